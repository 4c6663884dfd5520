/*
 * Sends a block position, a progress value and an item list over the network, and the handler
 * records them in two static maps keyed by position. The codec writes position, float, then item
 * list, and decoding reads them back in that same order. The handler queues its map updates with
 * enqueueWork, so they run on the game's main thread and not on the network thread.
 */
package com.dornelix.niglostudio.network;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record BlockDataPacket(BlockPos pos, float progress, List<ItemStack> items) implements CustomPacketPayload {
    public static final Type<BlockDataPacket> TYPE = new Type<>(ResourceLocation
            .fromNamespaceAndPath("ile_de_niglostudio_v2", "block_data"));

    /**
     * Encoder and decoder must keep the same field order, or every later field reads misaligned
     * bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, BlockDataPacket> STREAM_CODEC = StreamCodec.of(
            (buf, val) -> {
                buf.writeBlockPos(val.pos);
                buf.writeFloat(val.progress);
                ItemStack.OPTIONAL_LIST_STREAM_CODEC.encode(buf, val.items);
            },
            buf -> new BlockDataPacket(
                    buf.readBlockPos(),
                    buf.readFloat(),
                    ItemStack.OPTIONAL_LIST_STREAM_CODEC.decode(buf)));

    // Client-side caches
    public static final Map<BlockPos, Float> progressCache = new HashMap<>();
    /**
     * Entries persist until a packet for the same position clears them.
     */
    public static final Map<BlockPos, List<ItemStack>> itemCache = new HashMap<>();

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final BlockDataPacket data, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // Negative progress acts as a clear signal: -1 removes the entry, while 0 is still
            // stored.
            if (data.progress >= 0) {
                progressCache.put(data.pos, data.progress);
            } else {
                progressCache.remove(data.pos);
            }

            // The decoded list is stored as is, and an empty list removes the cached items.
            if (!data.items.isEmpty()) {
                itemCache.put(data.pos, data.items);
            } else {
                itemCache.remove(data.pos);
            }
        });
    }
}
