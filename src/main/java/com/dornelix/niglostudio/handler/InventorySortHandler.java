/*
 * On the client, turns mouse and key input on container screens into InventoryActionPacket
 * messages for the server to act on; no items are moved here. A middle click asks for a sort, and
 * its flag tells whether the hovered slot is in the player's inventory. A right click while Space
 * is held asks for a transfer away from the side the hovered slot belongs to. The A and Z keys ask
 * for a transfer to the player or to the container.
 */
package com.dornelix.niglostudio.handler;

import com.mojang.blaze3d.platform.InputConstants;
import com.dornelix.niglostudio.network.InventoryActionPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "ile_de_niglostudio_v2", value = Dist.CLIENT)
public class InventorySortHandler {

    @SubscribeEvent
    public static void onMouseClick(ScreenEvent.MouseButtonPressed.Post event) {
        // Screens without slots, such as menus, are ignored.
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;

        // Middle Click (Tri global)
        if (event.getButton() == 2) {
            // Null when the click is not over a slot, which makes the flag false and sorts the
            // non-player side.
            Slot slot = screen.getSlotUnderMouse();
            // On vérifie si on clique dans l'inventaire du joueur ou un coffre
            boolean targetPlayer = (slot != null && slot.container instanceof Inventory);
            PacketDistributor.sendToServer(new InventoryActionPacket(InventoryActionPacket.Action.SORT, targetPlayer));
        }

        // Right Click avec Espace (Transfert)
        if (event.getButton() == 1 && InputConstants.isKeyDown(Minecraft.getInstance().getWindow().getWindow(), GLFW.GLFW_KEY_SPACE)) {
            // Unlike the middle click, a right click away from any slot sends nothing.
            Slot slot = screen.getSlotUnderMouse();
            if (slot != null) {
                // Détection : Si le slot appartient au joueur, il va vers le conteneur, sinon vers le joueur
                boolean isPlayerSlot = slot.container instanceof Inventory;

                // Both transfer messages carry false, since the action itself already names the
                // direction.
                if (isPlayerSlot) {
                    PacketDistributor.sendToServer(new InventoryActionPacket(InventoryActionPacket.Action.TRANSFER_TO_CONTAINER, false));
                } else {
                    PacketDistributor.sendToServer(new InventoryActionPacket(InventoryActionPacket.Action.TRANSFER_TO_PLAYER, false));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onKeyPressed(ScreenEvent.KeyPressed.Post event) {
        // These run after the screen has handled the key, and the event is not cancelled, so the
        // screen's own handling of A or Z still happens.
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;

        // Touche A (code GLFW) : Vers Joueur
        if (event.getKeyCode() == GLFW.GLFW_KEY_A) {
            PacketDistributor.sendToServer(new InventoryActionPacket(InventoryActionPacket.Action.TRANSFER_TO_PLAYER, false));
        }
        // Touche Z (code GLFW) : Vers Conteneur
        if (event.getKeyCode() == GLFW.GLFW_KEY_Z) {
            PacketDistributor.sendToServer(new InventoryActionPacket(InventoryActionPacket.Action.TRANSFER_TO_CONTAINER, false));
        }
    }
}
