/*
 * Applies inventory button actions from a client to the server player's open menu: sorting either
 * the player's main inventory or the container side, or moving every stack one way between the
 * two. handle decodes the action and dispatches on the game thread. sortContainer pulls stacks out
 * of the chosen slots, orders and merges them, and writes them back from the first slot on.
 * transferAll picks source slots, and moveStackToOtherArea pushes each into the other area with
 * the menu's own moveItemStackTo. Player slots are found by their container being an Inventory,
 * with container indices 9 to 35 as the main grid and 0 to 8 as the hotbar.
 */
package com.dornelix.niglostudio.network;

import com.dornelix.niglostudio.world.CraftingStationMenu;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record InventoryActionPacket(Action action, boolean targetPlayer) implements CustomPacketPayload {
    public static final Type<InventoryActionPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("ile_de_niglostudio_v2", "inventory_action"));

    public static final StreamCodec<FriendlyByteBuf, InventoryActionPacket> STREAM_CODEC = StreamCodec.of(
            (buf, val) -> {
                // Only the action and the flag are sent; targetPlayer matters only for SORT.
                buf.writeEnum(val.action);
                buf.writeBoolean(val.targetPlayer);
            },
            buf -> new InventoryActionPacket(buf.readEnum(Action.class), buf.readBoolean()));

    public enum Action {
        SORT,
        TRANSFER_TO_CONTAINER,
        TRANSFER_TO_PLAYER
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final InventoryActionPacket data, final IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                // The packet does not name a menu; whatever menu the player has open on the server
                // is the one acted on.
                AbstractContainerMenu menu = player.containerMenu;
                if (menu == null)
                    return;

                switch (data.action) {
                    case SORT -> sortContainer(menu, data.targetPlayer);
                    case TRANSFER_TO_CONTAINER -> transferAll(menu, true);
                    case TRANSFER_TO_PLAYER -> transferAll(menu, false);
                }
            }
        });
    }

    private static void sortContainer(AbstractContainerMenu menu, boolean targetPlayer) {
        List<Slot> targetSlots = new ArrayList<>();
        boolean isCraftingStation = menu instanceof CraftingStationMenu;

        for (int i = 0; i < menu.slots.size(); i++) {
            Slot slot = menu.slots.get(i);
            boolean isPlayerInv = slot.container instanceof Inventory;

            if (targetPlayer) {
                // Target only player's main inventory (indices 9-35)
                if (isPlayerInv && slot.getContainerSlot() >= 9 && slot.getContainerSlot() < 36) {
                    targetSlots.add(slot);
                }
            } else {
                // Target container slots only
                if (!isPlayerInv) {
                    // Skip the crafting station's first 10 menu slots
                    if (isCraftingStation && i < 10)
                        continue;
                    targetSlots.add(slot);
                }
            }
        }

        // Keeps only slots that accept every item now in the candidate slots, so restricted slots
        // neither give up nor receive items and any collected stack can be written into any kept
        // slot.
        targetSlots.removeIf(slot -> targetSlots.stream().anyMatch(other -> other.hasItem() && !slot.mayPlace(other.getItem())));
        if (targetSlots.isEmpty())
            return;

        // Collect items into a list
        List<ItemStack> stacks = new ArrayList<>();
        for (Slot slot : targetSlots) {
            if (!slot.getItem().isEmpty()) {
                // Copies are kept and the slots emptied, so until they are written back the items
                // exist only in this list.
                stacks.add(slot.getItem().copy());
                slot.set(ItemStack.EMPTY);
            }
        }

        // Sort list by item name, then by count, both descending
        stacks.sort(Comparator.comparing((ItemStack s) -> s.getItem().toString())
                .thenComparingInt(ItemStack::getCount)
                .reversed());

        // Merge identical stacks after sorting
        for (int i = 0; i < stacks.size(); i++) {
            // Because equal items sit together after sorting, each stack tops up from later
            // identical ones; for example, stone stacks of 40 then 30 with a maximum of 64 become
            // 64 and 6.
            ItemStack s1 = stacks.get(i);
            if (s1.isEmpty())
                continue;

            for (int j = i + 1; j < stacks.size(); j++) {
                ItemStack s2 = stacks.get(j);
                if (ItemStack.isSameItemSameComponents(s1, s2)) {
                    // Moves only what fits into s1, so a full s1 takes nothing and s2 keeps its
                    // count.
                    int move = Math.min(s2.getCount(), s1.getMaxStackSize() - s1.getCount());
                    s1.grow(move);
                    s2.shrink(move);
                }
            }
        }

        // Clean up empty stacks
        stacks.removeIf(ItemStack::isEmpty);

        // Re-assign back to slots
        int slotIndex = 0;
        for (ItemStack stack : stacks) {
            // Merging only empties stacks, so there are never more stacks than kept slots and this
            // check never skips one.
            if (slotIndex < targetSlots.size()) {
                targetSlots.get(slotIndex).set(stack);
                slotIndex++;
            }
        }
    }

    private static void transferAll(AbstractContainerMenu menu, boolean toContainer) {
        boolean isCraftingStation = menu instanceof CraftingStationMenu;

        for (int i = 0; i < menu.slots.size(); i++) {
            Slot slot = menu.slots.get(i);
            ItemStack stack = slot.getItem();
            if (stack.isEmpty())
                continue;

            boolean isPlayerInv = slot.container instanceof Inventory;

            if (toContainer && isPlayerInv) {
                // Move from Inventory to Container
                int invPos = slot.getContainerSlot();
                if (invPos >= 9 && invPos < 36) { // Main inventory only
                    moveStackToOtherArea(menu, slot, false, isCraftingStation);
                }
            } else if (!toContainer && !isPlayerInv) {
                // Move from Container to Inventory
                // Skip the crafting station's first 10 menu slots
                if (isCraftingStation && i < 10)
                    continue;
                moveStackToOtherArea(menu, slot, true, isCraftingStation);
            }
        }
    }

    private static void moveStackToOtherArea(AbstractContainerMenu menu, Slot sourceSlot, boolean toPlayer,
            boolean isCraftingStation) {
        ItemStack stack = sourceSlot.getItem();

        if (toPlayer) {
            // Move to Player: main inventory first, then hotbar
            int mainInvStart = menu.slots.size() - 36;
            int mainInvEnd = menu.slots.size() - 9;
            // moveItemStackTo shrinks the stack it is given, and writing it back leaves the
            // remainder in the source slot and flags the change.
            if (menu.moveItemStackTo(stack, mainInvStart, mainInvEnd, false)) {
                sourceSlot.set(stack);
            } else if (menu.moveItemStackTo(stack, mainInvEnd, menu.slots.size(), false)) {
                sourceSlot.set(stack);
            }
        } else {
            // Move to Container
            int targetStart = isCraftingStation ? 10 : 0; // Skip the crafting station's first 10 slots
            // Container slots are taken to be every menu slot before the player's 36.
            int targetEnd = menu.slots.size() - 36;
            if (menu.moveItemStackTo(stack, targetStart, targetEnd, false)) {
                sourceSlot.set(stack);
            }
        }
    }
}
