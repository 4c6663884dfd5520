/*
 * Runs the menu of a crafting station: a 3x3 grid and 54 storage cases share one 63-case
 * container, with a separate one-case result and the player's inventory and hotbar below. The menu
 * listens to that container, so any change makes the server look up a crafting recipe for the
 * first nine cases and show what it makes. Taking the result removes one item from every grid
 * case, which fires the listener again. Shift-clicking moves station cases to the player, and
 * player cases into storage only, never into the grid.
 */
package com.dornelix.niglostudio.world;

import com.dornelix.niglostudio.DornelixStudioMod;

import java.util.stream.IntStream;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;

public class CraftingStationMenu extends AbstractContainerMenu {
    /**
     * Cases 0 to 8 are the grid and 9 to 62 the storage; the client constructor creates an empty
     * container of this size.
     */
    private final SimpleContainer container;
    private final SimpleContainer result = new SimpleContainer(1);
    private final Player player;
    /**
     * Kept in a field because removeListener needs this same object; a second this::slotsChanged
     * would be a different instance.
     */
    private final ContainerListener listener = this::slotsChanged;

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
                // Each removal from a non-empty case changes the container, so the listener then
                // recomputes the result from what is left.
                for (int i = 0; i < 9; i++) CraftingStationMenu.this.container.removeItem(i, 1);
            }
        });
        // Slots 1-9 : la grille 3x3 ; slots 10-63 : le stockage (6 rangées de 9)
        for (int i = 0; i < 9; i++) this.addSlot(new Slot(container, i, 8 + i % 3 * 18, 18 + i / 3 * 18));
        // Storage case 9+i sits at column i%9, row i/9: i=10 gives x 97, y 36.
        for (int i = 0; i < 54; i++) this.addSlot(new Slot(container, 9 + i, 79 + i % 9 * 18, 18 + i / 9 * 18));
        // L'inventaire du joueur, puis sa barre d'accès rapide
        for (int i = 9; i < 36; i++) this.addSlot(new Slot(playerInv, i, 79 + i % 9 * 18, 121 + i / 9 * 18));
        for (int i = 0; i < 9; i++) this.addSlot(new Slot(playerInv, i, 79 + i * 18, 197));

        container.addListener(this.listener);
        // Computes the result for items already in the grid when the menu opens.
        this.slotsChanged(container);
    }

    // Côté serveur : la case résultat montre ce que fait la recette de la grille
    @Override
    public void slotsChanged(Container changed) {
        // Only the server looks up recipes; on the client the result case is left as it is.
        if (this.player.level() instanceof ServerLevel level) {
            CraftingInput input = CraftingInput.of(3, 3, IntStream.range(0, 9).mapToObj(this.container::getItem).toList());
            this.result.setItem(0, level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level)
                    .map(recipe -> recipe.value().assemble(input, level.registryAccess()))
                    .orElse(ItemStack.EMPTY));
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // De la station vers le joueur, du joueur vers le stockage
        boolean moved = index < 64 ? this.moveItemStackTo(stack, 64, 100, true) : this.moveItemStackTo(stack, 10, 64, false);
        // Returning EMPTY when nothing fits tells the caller to stop.
        if (!moved) return ItemStack.EMPTY;
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        slot.onTake(player, stack);
        return original;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        this.container.removeListener(this.listener);
    }

    @Override
    public boolean stillValid(Player player) {
        return this.container.stillValid(player);
    }
}
