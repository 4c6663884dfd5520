/*
 * Presents 54 slots of a crafting station block entity's inventory as a separate Container by
 * shifting each index up by nine. Index 0 here is slot 9 there, so the first nine slots cannot be
 * reached through this view. Every read and write goes straight to that shared inventory.
 */
package com.dornelix.niglostudio.world;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CraftingStationStorageWrapper implements Container {
    private final CraftingStationBlockEntity be;

    public CraftingStationStorageWrapper(CraftingStationBlockEntity be) {
        this.be = be;
    }

    @Override
    public int getContainerSize() { return 54; }

    /**
     * Checks the entire backing inventory, including the nine slots the offset hides.
     */
    @Override
    public boolean isEmpty() { return be.inventory.isEmpty(); }

    @Override
    public ItemStack getItem(int pIndex) {
        // Indices 0 to 53 map to backing slots 9 to 62.
        return be.inventory.getItem(pIndex + 9);
    }

    @Override
    public ItemStack removeItem(int pIndex, int pCount) {
        return be.inventory.removeItem(pIndex + 9, pCount);
    }

    @Override
    public ItemStack removeItemNoUpdate(int pIndex) {
        return be.inventory.removeItemNoUpdate(pIndex + 9);
    }

    @Override
    public void setItem(int pIndex, ItemStack pStack) {
        be.inventory.setItem(pIndex + 9, pStack);
    }

    @Override
    public void setChanged() { be.inventory.setChanged(); }

    @Override
    public boolean stillValid(Player pPlayer) { return true; }

    @Override
    public void clearContent() {
        // Clears only the 54 mapped slots, going through setItem so the offset applies, and slots
        // 0 to 8 of the backing inventory keep their items.
        for (int i = 0; i < 54; i++) {
            this.setItem(i, ItemStack.EMPTY);
        }
    }
}
