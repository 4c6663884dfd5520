// Remplace Minecraft : connexion d'un joueur.
package net.minecraft.server.network;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.network.protocol.*;

public class ServerGamePacketListenerImpl {
    public final List<Packet<?>> received = new CopyOnWriteArrayList<>();

    public void send(Packet<?> packet) { received.add(packet); }
}
