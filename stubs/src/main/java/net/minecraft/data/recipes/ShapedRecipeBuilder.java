// Remplace Minecraft.
package net.minecraft.data.recipes;

import com.google.gson.*;

import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class ShapedRecipeBuilder extends RecipeBuilder<ShapedRecipeBuilder> {
    private final JsonObject key = new JsonObject();
    private final JsonArray pattern = new JsonArray();

    private ShapedRecipeBuilder(RecipeCategory category, ItemStack result) { super("minecraft:crafting_shaped", category, result); }
    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) { return new ShapedRecipeBuilder(category, new ItemStack(result)); }

    public ShapedRecipeBuilder define(char symbol, ItemLike item) {
        key.add(String.valueOf(symbol), Ingredient.of(item).toJson());
        return this;
    }

    public ShapedRecipeBuilder pattern(String row) {
        pattern.add(row);
        return this;
    }

    @Override
    void addIngredients(JsonObject json) {
        json.add("key", key);
        json.add("pattern", pattern);
    }
}
