// Remplace Minecraft.
package net.minecraft.server.level;

import java.nio.charset.*;
import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.*;
import net.minecraft.server.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level);
        this.server = server;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this); }

    public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yRot, float xRot) {
        setLevel(newLevel);
        moveTo(x, y, z, yRot, xRot);
    }

    public void sendSystemMessage(Component message) { displayClientMessage(message, false); }

    @Override
    public void displayClientMessage(Component message, boolean overlay) { connection.send(new ClientboundSystemChatPacket(message, overlay)); }

    // Un seul processus : l'écran du client s'ouvre autour du menu du serveur
    @Override
    public void openMenu(MenuProvider provider) {
        containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
        Minecraft.getInstance().setScreen(MenuScreens.create(containerMenu, getInventory(), provider.getDisplayName()));
    }
}
