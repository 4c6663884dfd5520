// Remplace NeoForge.
package net.neoforged.neoforge.network;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.registration.*;

public class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) { deliver(payload, Minecraft.getInstance().player); }
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { deliver(payload, player); }

    @SuppressWarnings("unchecked")
    private static void deliver(CustomPacketPayload payload, Player player) {
        var registration = (PayloadRegistrar.Registration<CustomPacketPayload>) PayloadRegistrar.PAYLOADS.get(payload.type());
        if (registration == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        registration.codec().encode(buf, payload);
        registration.handler().accept(registration.codec().decode(buf), () -> player);
    }
}
