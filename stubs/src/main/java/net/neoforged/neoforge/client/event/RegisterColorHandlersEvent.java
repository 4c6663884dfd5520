// Remplaçant de NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.color.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class RegisterColorHandlersEvent {
    public static class Item extends Event {
        private final ItemColors itemColors;

        public Item(ItemColors itemColors) { this.itemColors = itemColors; }

        public void register(ItemColor itemColor, ItemLike... items) { itemColors.register(itemColor, items); }
    }
}
