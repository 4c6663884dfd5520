// Remplace Minecraft.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.*;

public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet<ClientGamePacketListener> {}
