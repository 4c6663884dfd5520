/*
 * Carries whether a player's vein-miner key is held and keeps the latest value per player UUID,
 * which VeinMinerHandler reads when a block is broken.
 */
package com.dornelix.niglostudio.network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record VeinMinerPacket(boolean isPressed) implements CustomPacketPayload {
    public static final Type<VeinMinerPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("ile_de_niglostudio_v2", "vein_miner_packet"));

    public static final StreamCodec<FriendlyByteBuf, VeinMinerPacket> STREAM_CODEC = StreamCodec.of(
            (buf, val) -> buf.writeBoolean(val.isPressed),
            buf -> new VeinMinerPacket(buf.readBoolean())
    );

    /**
     * A player with no packet received counts as not pressing, through the default in isPressed.
     */
    private static final Map<UUID, Boolean> pressedByPlayer = new HashMap<>();

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static boolean isPressed(UUID playerUUID) {
        return pressedByPlayer.getOrDefault(playerUUID, false);
    }

    public static void handle(final VeinMinerPacket data, final IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                // Each packet overwrites the previous state, so the map holds only the latest
                // press or release; the write runs in queued work on the game thread, the same
                // thread that reads it while blocks are broken.
                pressedByPlayer.put(player.getUUID(), data.isPressed);
            }
        });
    }
}
