// Remplace Minecraft.
package net.minecraft.data.recipes;

import com.google.gson.*;

import net.minecraft.resources.*;

/**
 * Takes finished JSON here, where Minecraft's accept takes a recipe object and its advancement.
 */
public interface RecipeOutput {
    void accept(ResourceLocation id, JsonObject recipe);
}
