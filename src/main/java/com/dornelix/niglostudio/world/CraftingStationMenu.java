package com.dornelix.niglostudio.world;

import com.dornelix.niglostudio.DornelixStudioMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;

public class CraftingStationMenu extends AbstractContainerMenu {
    private final SimpleContainer container;
    private final SimpleContainer result = new SimpleContainer(1);
    private final Player player;

    // Côté client : un conteneur vierge (9 cases de craft + 54 cases de stockage)
    public CraftingStationMenu(int id, Inventory playerInv, RegistryFriendlyByteBuf buf) {
        this(id, playerInv, new SimpleContainer(9 + 54));
    }

    public CraftingStationMenu(int id, Inventory playerInv, SimpleContainer container) {
        super(DornelixStudioMod.CRAFTING_STATION_MENU.get(), id);
        this.container = container;
        this.player = playerInv.player;

        // Slot 0 : le résultat, sous la grille ; le prendre consomme un objet de chaque case de la grille
        this.addSlot(new Slot(result, 0, 26, 84) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                for (int i = 0; i < 9; i++) {
                    CraftingStationMenu.this.container.removeItem(i, 1);
                }
            }
        });
        // Slots 1-9 : la grille 3x3
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                this.addSlot(new Slot(container, col + row * 3, 8 + col * 18, 18 + row * 18));
            }
        }
        // Slots 10-63 : le stockage (6 rangées de 9)
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 9; col++) {
                this.addSlot(new Slot(container, 9 + col + row * 9, 79 + col * 18, 18 + row * 18));
            }
        }
        // Inventaire du joueur, puis sa barre d'accès rapide
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.addSlot(new Slot(playerInv, 9 + col + row * 9, 79 + col * 18, 139 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot(playerInv, col, 79 + col * 18, 197));
        }

        container.addListener(this::slotsChanged);
        this.slotsChanged(container);
    }

    // Côté serveur : la case résultat montre ce que fait la recette de la grille
    @Override
    public void slotsChanged(Container changed) {
        if (this.player.level() instanceof ServerLevel level) {
            List<ItemStack> grid = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                grid.add(this.container.getItem(i));
            }
            CraftingInput input = CraftingInput.of(3, 3, grid);
            this.result.setItem(0, level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level)
                    .map(recipe -> recipe.value().assemble(input, level.registryAccess()))
                    .orElse(ItemStack.EMPTY));
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        ItemStack stack = slot.getItem();
        if (stack.isEmpty()) return ItemStack.EMPTY;
        ItemStack original = stack.copy();

        if (index < 64) {
            // De la station vers le joueur
            if (!this.moveItemStackTo(stack, 64, 100, true)) return ItemStack.EMPTY;
        } else if (!this.moveItemStackTo(stack, 10, 64, false)) {
            // Du joueur vers le stockage
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        slot.onTake(player, stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.container.stillValid(player);
    }
}
