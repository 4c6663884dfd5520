// Remplace Minecraft : recette d'artisanat, en forme (motif n'importe où dans la grille, retourné ou non, le reste vide)
// ou sans forme (chaque ingrédient prend un objet de la grille, sans objet en trop).
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record CraftingRecipe(List<String> pattern, Map<Character, Ingredient> key, List<Ingredient> ingredients, ItemStack result) {
    public boolean matches(CraftingInput input, Level level) {
        if (pattern == null) {
            List<ItemStack> left = new ArrayList<>(input.items().stream().filter(stack -> !stack.isEmpty()).toList());
            for (Ingredient ingredient : ingredients) {
                int i = 0;
                while (i < left.size() && !ingredient.test(left.get(i))) i++;
                if (i == left.size()) return false;
                left.remove(i);
            }
            return left.isEmpty();
        }
        for (int dx = 0; dx <= input.width() - pattern.get(0).length(); dx++) {
            for (int dy = 0; dy <= input.height() - pattern.size(); dy++) {
                if (matches(input, dx, dy, false) || matches(input, dx, dy, true)) return true;
            }
        }
        return false;
    }

    private boolean matches(CraftingInput input, int dx, int dy, boolean mirrored) {
        int width = pattern.get(0).length();
        for (int x = 0; x < input.width(); x++) {
            for (int y = 0; y < input.height(); y++) {
                int px = x - dx, py = y - dy;
                char symbol = px >= 0 && px < width && py >= 0 && py < pattern.size() ? pattern.get(py).charAt(mirrored ? width - 1 - px : px) : ' ';
                ItemStack stack = input.getItem(x, y);
                if (symbol == ' ' ? !stack.isEmpty() : !key.get(symbol).test(stack)) return false;
            }
        }
        return true;
    }

    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return result.copy(); }
}
