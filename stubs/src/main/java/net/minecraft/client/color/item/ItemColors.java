// Remplace Minecraft.
package net.minecraft.client.color.item;

import java.util.*;
import java.util.function.ToIntBiFunction;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemColors {
    private final Map<Item, ToIntBiFunction<ItemStack, Integer>> colors = new HashMap<>();

    public void register(ToIntBiFunction<ItemStack, Integer> color, ItemLike... items) {
        for (ItemLike item : items) colors.put(item.asItem(), color);
    }

    public int getColor(ItemStack stack, int tintIndex) { return colors.containsKey(stack.getItem()) ? colors.get(stack.getItem()).applyAsInt(stack, tintIndex) : -1; }
}
