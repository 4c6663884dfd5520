// Remplace Minecraft.
package net.minecraft.world.item.crafting;

public class RecipeType<T> {
    public static final RecipeType<RecipeManager.CraftingRecipe> CRAFTING = new RecipeType<>();
}
