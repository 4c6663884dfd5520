// Remplace Minecraft : les joueurs connectés.
package net.minecraft.server.players;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public class PlayerList {
    private final Path playerDataFolder;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(Path playerDataFolder) { this.playerDataFolder = playerDataFolder; }
    public List<ServerPlayer> getPlayers() { return players; }

    // Le joueur arrive au point d'apparition ; partie solo : il est aussi le joueur du client
    public void placeNewPlayer(ServerPlayer player) throws Exception {
        Path file = playerDataFolder.resolve(player.getUUID() + ".dat");
        if (Files.exists(file)) player.getTags().addAll(CompoundTag.read(file).getAllKeys());
        BlockPos spawn = player.serverLevel().getLevelData().spawnPos;
        player.moveTo(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, player.serverLevel().getLevelData().spawnAngle, 0);
        players.add(player);
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().level = player.level();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void saveAll() throws IOException {
        for (ServerPlayer player : players) {
            CompoundTag tags = new CompoundTag();
            player.getTags().forEach(tag -> tags.putString(tag, ""));
            CompoundTag.write(tags, playerDataFolder.resolve(player.getUUID() + ".dat"));
        }
    }
}
