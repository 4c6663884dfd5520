// Remplace NeoForge.
package net.neoforged.neoforge.client.event;

import java.util.function.ToIntBiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class RegisterColorHandlersEvent {
    public static class Item extends Event {
        private final Minecraft.ItemColors itemColors;
        public Item(Minecraft.ItemColors itemColors) { this.itemColors = itemColors; }
        public void register(ToIntBiFunction<ItemStack, Integer> itemColor, ItemLike... items) { itemColors.register(itemColor, items); }
    }
}
