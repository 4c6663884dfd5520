/*
 * Block entity for a crafting station holding a 63-slot container (9 + 54). It hands that
 * container to a CraftingStationMenu when opened, and keeps it saved and synced. Slot changes flow
 * into setChanged, which marks the block for saving and pushes an update to clients. The update
 * tag and packet reuse saveAdditional and loadAdditional, so clients receive the whole inventory
 * under the "StationInventory" key.
 */
package com.dornelix.niglostudio.world;

import com.dornelix.niglostudio.DornelixStudioMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class CraftingStationBlockEntity extends BlockEntity implements MenuProvider {

    // On initialise le simpleContainer (9 cases de craft + 54 cases de stockage)
    public final SimpleContainer inventory = new SimpleContainer(9 + 54) {
        @Override
        public void setChanged() {
            super.setChanged();
            CraftingStationBlockEntity.this.setChanged();
        }
    };

    public CraftingStationBlockEntity(BlockPos pos, BlockState blockState) {
        super(DornelixStudioMod.CRAFTING_STATION_BE.get(), pos, blockState);
    }

    @Override
    public Component getDisplayName() {
        return Component.literal("Station de Crafting");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int id, Inventory playerInv, Player player) {
        // The menu is given this station's own container object.
        return new CraftingStationMenu(id, playerInv, this.inventory);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        CompoundTag invTag = new CompoundTag();
        // Slots are copied into a list sized to the container so ContainerHelper can write them;
        // only non-empty stacks are stored, each with its slot index.
        NonNullList<ItemStack> list = NonNullList.withSize(9 + 54, ItemStack.EMPTY);
        for (int i = 0; i < list.size(); i++) {
            list.set(i, this.inventory.getItem(i));
        }
        ContainerHelper.saveAllItems(invTag, list, registries);
        tag.put("StationInventory", invTag);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        if (tag.contains("StationInventory")) {
            // Starting from an all-empty list means any slot absent from the saved tag ends up
            // empty, because all 63 slots are then overwritten.
            NonNullList<ItemStack> list = NonNullList.withSize(9 + 54, ItemStack.EMPTY);
            ContainerHelper.loadAllItems(tag.getCompound("StationInventory"), list, registries);
            for (int i = 0; i < list.size(); i++) {
                this.inventory.setItem(i, list.get(i));
            }
        }
    }
    @Override
    public void setChanged() {
        // Marque le bloc comme modifié pour la sauvegarde
        super.setChanged();
        // Envoie la mise à jour aux clients
        if (this.level != null) {
            // The unchanged state is passed as both old and new, so this only asks the level to
            // resend the block to watching clients.
            this.level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
        }
    }

    // permet de sauvegarder les données lors d'un synchronisation
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        // Reusing saveAdditional puts the full inventory in the tag sent with the chunk.
        this.saveAdditional(tag, registries);
        return tag;
    }

    // permet de charger les données reçues lors d'une synchronisation
    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
        this.loadAdditional(tag, registries);
    }

    @Nullable
    @Override
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> getUpdatePacket() {
        // create(this) builds the payload from getUpdateTag.
        return net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.create(this);
    }
}
