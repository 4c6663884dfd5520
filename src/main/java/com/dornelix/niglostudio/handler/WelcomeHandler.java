/*
 * Greets each player once, about a second after their first login, with a title and subtitle. The
 * marker tag is added immediately on login, so later logins skip the greeting even if they come
 * before the delay ends. A Timer thread waits out the delay and then hands the packet sends to the
 * server thread, where the animation times, subtitle and title go out in that order.
 */
package com.dornelix.niglostudio.handler;

import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "ile_de_niglostudio_v2")
public class WelcomeHandler {

    private static final String FIRST_JOIN_TAG = "DornelixStudio_Welcome_Done";

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Entity tags are saved with the player, so the marker holds across relogs and server
            // restarts.
            if (!player.getTags().contains(FIRST_JOIN_TAG)) {
                player.addTag(FIRST_JOIN_TAG);

                // Show the welcome title shortly after the first login
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the timer's own thread, so the sends are queued
                        // onto the server thread instead of being made from the timer.
                        player.server.execute(() -> {
                            // 1. Set Title Times (Fade In: 20 ticks / 1s, Stay: 140 ticks / 7s, Fade Out: 20 ticks / 1s)
                            player.connection.send(new ClientboundSetTitlesAnimationPacket(20, 140, 20));

                            // 2. Send Subtitle first
                            player.connection.send(new ClientboundSetSubtitleTextPacket(
                                    Component.literal("§fvous souhaite la bienvenue sur l'île de §eDornelixStudio V2")));

                            // 3. Send Title (This triggers the overall display)
                            player.connection.send(new ClientboundSetTitleTextPacket(
                                    Component.literal("§6DornelixStudio")));
                        });
                    }
                }, 1000); // 1 second delay
            }
        }
    }
}
