// Remplace Minecraft.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class ContainerHelper {
    /**
     * Items go in a compound keyed by slot index, not Minecraft's list with Slot bytes.
     */
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        CompoundTag list = new CompoundTag();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isEmpty()) list.put(String.valueOf(i), items.get(i).save(registries));
        }
        tag.put("Items", list);
        return tag;
    }

    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        CompoundTag list = tag.getCompound("Items");
        list.getAllKeys().forEach(slot -> items.set(Integer.parseInt(slot), ItemStack.parseOptional(registries, list.getCompound(slot))));
    }
}
