/*
 * Client-only key handling. The outer class, on the mod bus, registers two key mappings: V for
 * vein mining and F7 for a spawn overlay. The nested ClientKeyEvents class then polls both keys
 * after every client tick. The vein-miner key's state is sent to the server as a VeinMinerPacket
 * only when it changes, and each F7 press flips the public showSpawnOverlay flag.
 */
package com.dornelix.niglostudio.handler;

import com.mojang.blaze3d.platform.InputConstants;
import com.dornelix.niglostudio.network.VeinMinerPacket;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "ile_de_niglostudio_v2", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class KeyBindingHandler {

    public static final KeyMapping VEIN_MINER_KEY = new KeyMapping(
            "key.ile_de_niglostudio_v2.vein_miner",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            "key.categories.ile_de_niglostudio_v2"
    );

    public static final KeyMapping SPAWN_OVERLAY_KEY = new KeyMapping(
            "key.ile_de_niglostudio_v2.spawn_overlay",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_F7, // Touche par défaut F7
            "key.categories.ile_de_niglostudio_v2"
    );

    /**
     * Changed only by the tick handler below, and not saved, so the overlay starts off every
     * session.
     */
    public static boolean showSpawnOverlay = false;

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(VEIN_MINER_KEY);
        event.register(SPAWN_OVERLAY_KEY);
    }

    /**
     * No bus is named here, so this class listens on the game bus, where ClientTickEvent fires,
     * unlike the outer mod-bus class.
     */
    @EventBusSubscriber(modid = "ile_de_niglostudio_v2", value = Dist.CLIENT)
    public static class ClientKeyEvents {
        /**
         * Starts false, so the first tick with the key held sends true and the release then sends
         * false.
         */
        private static boolean lastVeinState = false;

        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            Minecraft mc = Minecraft.getInstance();
            // Skips ticks before a world is joined, when there is no player to message or server
            // to send to.
            if (mc.player == null) return;

            // Gestion Vein Miner : on n'envoie que les changements d'état
            boolean veinState = VEIN_MINER_KEY.isDown();
            // Sends only on edges: holding V for 100 ticks sends one true packet when pressed and
            // one false packet when released.
            if (veinState != lastVeinState) {
                PacketDistributor.sendToServer(new VeinMinerPacket(veinState));
                lastVeinState = veinState;
            }

            // Gestion Overlay Spawn
            while (SPAWN_OVERLAY_KEY.consumeClick()) {
                showSpawnOverlay = !showSpawnOverlay;
                String status = showSpawnOverlay ? "§aActivé" : "§cDésactivé";
                mc.player.displayClientMessage(Component.literal("§7[Dornelix] Overlay de Spawn: " + status), true);
            }
        }
    }
}
