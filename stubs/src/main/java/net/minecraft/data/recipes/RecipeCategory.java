// Remplace Minecraft.
package net.minecraft.data.recipes;

/**
 * Only four of Minecraft's categories exist here; FOOD or REDSTONE, for example, are absent.
 */
public enum RecipeCategory {
    BUILDING_BLOCKS("building"), TOOLS("equipment"), COMBAT("equipment"), MISC("misc");

    final String bookCategory;
    RecipeCategory(String bookCategory) { this.bookCategory = bookCategory; }
}
