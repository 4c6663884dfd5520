// Remplace Minecraft.
package net.minecraft.server;

import com.mojang.logging.*;

import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.*;
import net.neoforged.neoforge.event.tick.*;

public class MinecraftServer {
    private final Path worldFolder;
    private final long seed;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final PlayerList playerList;
    private final DimensionDataStorage dataStorage;
    private final RecipeManager recipeManager = new RecipeManager();
    private final Commands commands = new Commands();
    private final ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD, new Level.LevelData());

    public MinecraftServer(Path worldFolder, long seed) {
        this.worldFolder = worldFolder;
        this.seed = seed;
        this.playerList = new PlayerList(worldFolder.resolve("playerdata"));
        this.dataStorage = new DimensionDataStorage(worldFolder.resolve("data"));
    }

    // Les blocs ne sont pas sauvés : chaque démarrage charge un Overworld neuf
    public void start() throws Exception {
        LogUtils.getLogger().info("Preparing level \"{}\"", worldFolder);
        recipeManager.load();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
        NeoForge.EVENT_BUS.post(new LevelEvent.Load(overworld));
    }

    public void tickServer() {
        overworld.getLevelData().gameTime++;
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        overworld.tickBlockEntities();
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(overworld));
        for (ServerPlayer player : playerList.getPlayers()) {
            player.tickCount++;
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        }
    }

    public void execute(Runnable task) { tasks.add(task); }

    public void stopServer() throws Exception {
        dataStorage.save();
        playerList.saveAll();
    }

    public ServerLevel overworld() { return overworld; }
    /**
     * Only the overworld exists here, so any other dimension key gives null, while Minecraft also
     * loads the nether and the end.
     */
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return dimension.equals(Level.OVERWORLD) ? overworld : null; }
    public long getSeed() { return seed; }
    public PlayerList getPlayerList() { return playerList; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public Commands getCommands() { return commands; }

    // Les joueurs connectés ; leurs tags sont gardés dans <monde>/playerdata
    public static class PlayerList {
        private final Path playerDataFolder;
        private final List<ServerPlayer> players = new ArrayList<>();

        PlayerList(Path playerDataFolder) { this.playerDataFolder = playerDataFolder; }

        public List<ServerPlayer> getPlayers() { return players; }

        public void placeNewPlayer(ServerPlayer player) throws Exception {
            Path file = playerDataFolder.resolve(player.getUUID() + ".dat");
            // Only tag names are read back, and the position is always reset to the world spawn,
            // where Minecraft restores the whole saved player.
            if (Files.exists(file)) player.getTags().addAll(CompoundTag.read(file).getAllKeys());
            Level.LevelData data = player.serverLevel().getLevelData();
            player.moveTo(data.spawnPos.getX() + 0.5, data.spawnPos.getY(), data.spawnPos.getZ() + 0.5, data.spawnAngle, 0);
            players.add(player);
            // The client is given the server's own player and level objects, where Minecraft's
            // client builds its own copies from packets.
            Minecraft.getInstance().player = player;
            Minecraft.getInstance().level = player.level();
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        }

        /**
         * Only the tags are written, each as a key holding an empty string, where Minecraft saves
         * the whole player entity.
         */
        void saveAll() throws Exception {
            for (ServerPlayer player : players) {
                CompoundTag tags = new CompoundTag();
                player.getTags().forEach(tag -> tags.putString(tag, ""));
                CompoundTag.write(tags, playerDataFolder.resolve(player.getUUID() + ".dat"));
            }
        }
    }
}
