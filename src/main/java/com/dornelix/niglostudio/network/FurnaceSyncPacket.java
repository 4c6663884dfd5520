/*
 * Carries a block position with a progress count and a total, and on handling turns them into a
 * completed fraction stored per position in the static clientCache map.
 */
package com.dornelix.niglostudio.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record FurnaceSyncPacket(BlockPos pos, int progress, int total) implements CustomPacketPayload {
    public static final Type<FurnaceSyncPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("ile_de_niglostudio_v2", "furnace_sync"));

    public static final StreamCodec<FriendlyByteBuf, FurnaceSyncPacket> STREAM_CODEC = StreamCodec.of(
            (buf, val) -> {
                buf.writeBlockPos(val.pos);
                buf.writeInt(val.progress);
                buf.writeInt(val.total);
            },
            buf -> new FurnaceSyncPacket(
                    buf.readBlockPos(),
                    buf.readInt(),
                    buf.readInt()));

    /**
     * One fraction per position; for example progress 50 with total 200 stores 0.25.
     */
    public static final Map<BlockPos, Float> clientCache = new HashMap<>();

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final FurnaceSyncPacket data, final IPayloadContext context) {
        // The map is changed in queued work rather than directly on the network thread.
        context.enqueueWork(() -> {
            // A total of zero or less removes the entry instead, which also avoids dividing by
            // zero.
            if (data.total > 0) {
                clientCache.put(data.pos, (float) data.progress / data.total);
            } else {
                clientCache.remove(data.pos);
            }
        });
    }
}
