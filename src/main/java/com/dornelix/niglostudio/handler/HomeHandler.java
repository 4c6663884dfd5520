/*
 * Gives players named teleport points ("homes") through the chat commands sethome, home, listhomes
 * and delhome, and keeps them across server restarts. Each command handler fetches the one
 * HomeSavedData instance through getOrCreateData. It then reads or edits that instance's nested
 * map, keyed first by player UUID and then by lowercased home name, and calls setDirty after any
 * change so the game writes the data out. Persistence goes through save and load, which mirror
 * each other on an NBT layout of playerHomes, then UUID string, then home name, then the position
 * fields.
 */
package com.dornelix.niglostudio.handler;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "ile_de_niglostudio_v2")
public class HomeHandler {

    // --- STOCKAGE (SavedData) ---

    public record HomeData(double x, double y, double z, float yaw, float pitch, String dimension) {}

    /**
     * World-saved container for every player's homes. The command handlers edit its map in place,
     * so they must mark it dirty afterwards or the change is not written.
     */
    public static class HomeSavedData extends SavedData {
        /**
         * The inner map is created lazily by setHome, so a player who never set a home has no
         * entry at all rather than an empty map.
         */
        public final Map<UUID, Map<String, HomeData>> homes = new HashMap<>();

        /**
         * Rebuilds the map from the tag written by save. A missing playerHomes compound reads as
         * an empty compound and so gives an empty store.
         */
        public static HomeSavedData load(CompoundTag tag, HolderLookup.Provider provider) {
            HomeSavedData data = new HomeSavedData();
            CompoundTag allHomesTag = tag.getCompound("playerHomes");
            for (String uuidStr : allHomesTag.getAllKeys()) {
                // A top-level key that UUID.fromString rejects throws IllegalArgumentException,
                // which drops that whole player entry while the other players still load.
                try {
                    UUID uuid = UUID.fromString(uuidStr);
                    Map<String, HomeData> playerMap = new HashMap<>();
                    CompoundTag playerTag = allHomesTag.getCompound(uuidStr);
                    for (String homeName : playerTag.getAllKeys()) {
                        CompoundTag h = playerTag.getCompound(homeName);
                        // Reads the same field names that save writes: x, y, z, yaw, pitch and
                        // dim.
                        playerMap.put(homeName, new HomeData(
                                h.getDouble("x"), h.getDouble("y"), h.getDouble("z"),
                                h.getFloat("yaw"), h.getFloat("pitch"), h.getString("dim")
                        ));
                    }
                    data.homes.put(uuid, playerMap);
                } catch (IllegalArgumentException ignored) {}
            }
            return data;
        }

        /**
         * Writes all homes under one playerHomes compound. The dimension is stored as its full
         * location string, such as minecraft:the_nether.
         */
        public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
            CompoundTag allHomesTag = new CompoundTag();
            homes.forEach((uuid, playerMap) -> {
                CompoundTag playerTag = new CompoundTag();
                playerMap.forEach((name, data) -> {
                    CompoundTag h = new CompoundTag();
                    h.putDouble("x", data.x);
                    h.putDouble("y", data.y);
                    h.putDouble("z", data.z);
                    h.putFloat("yaw", data.yaw);
                    h.putFloat("pitch", data.pitch);
                    h.putString("dim", data.dimension);
                    playerTag.put(name, h);
                });
                allHomesTag.put(uuid.toString(), playerTag);
            });
            tag.put("playerHomes", allHomesTag);
            return tag;
        }
    }

    /**
     * Always uses the overworld's storage, whatever dimension the player is in, so every dimension
     * shares one niglostudio_homes file and one instance. The factory builds an empty store when
     * no file exists and calls load otherwise.
     */
    private static HomeSavedData getOrCreateData(ServerLevel level) {
        DimensionDataStorage storage = level.getServer().overworld().getDataStorage();
        return storage.computeIfAbsent(new SavedData.Factory<>(
                HomeSavedData::new,
                HomeSavedData::load
        ), "niglostudio_homes");
    }

    // --- COMMANDES ---

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Each command needs a player source; getPlayerOrException makes the command fail when it
        // is run from the console or a command block.
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // StringArgumentType.string() accepts one unquoted word or a quoted phrase, so a home name
        // containing spaces must be typed in quotes.
        dispatcher.register(Commands.literal("sethome")
                .then(Commands.argument("name", StringArgumentType.string())
                        .executes(context -> setHome(context.getSource().getPlayerOrException(), StringArgumentType.getString(context, "name")))));

        dispatcher.register(Commands.literal("home")
                .then(Commands.argument("name", StringArgumentType.string())
                        .executes(context -> teleportToHome(context.getSource().getPlayerOrException(), StringArgumentType.getString(context, "name")))));

        dispatcher.register(Commands.literal("listhomes")
                .executes(context -> listHomes(context.getSource().getPlayerOrException())));

        dispatcher.register(Commands.literal("delhome")
                .then(Commands.argument("name", StringArgumentType.string())
                        .executes(context -> delHome(context.getSource().getPlayerOrException(), StringArgumentType.getString(context, "name")))));
    }

    /**
     * Silently overwrites an existing home of the same name, ignoring case because the key is
     * lowercased, while the confirmation echoes the name as typed.
     */
    private static int setHome(ServerPlayer player, String name) {
        HomeSavedData data = getOrCreateData(player.serverLevel());
        Map<String, HomeData> homes = data.homes.computeIfAbsent(player.getUUID(), k -> new HashMap<>());

        Vec3 pos = player.position();
        // Yaw comes from getYRot and pitch from getXRot, which is the same order teleportTo takes
        // them in.
        homes.put(name.toLowerCase(), new HomeData(pos.x, pos.y, pos.z, player.getYRot(), player.getXRot(), player.level().dimension().location().toString()));
        // Marks the shared store as changed; without this the new home stays only in memory.
        data.setDirty();

        player.sendSystemMessage(Component.literal("§aHome '§e" + name + "§a' enregistré !"));
        // Brigadier treats the returned value as the command's result count, so 1 reports success.
        return 1;
    }

    /**
     * Looks up the home under the lowercased name, so "Base" and "base" find the same entry.
     */
    private static int teleportToHome(ServerPlayer player, String name) {
        HomeSavedData data = getOrCreateData(player.serverLevel());
        Map<String, HomeData> homes = data.homes.get(player.getUUID());

        if (homes != null && homes.containsKey(name.toLowerCase())) {
            HomeData h = homes.get(name.toLowerCase());
            // Rebuilds the dimension key from the stored string. If the server has no level under
            // that key, the player is sent to the overworld at the saved coordinates instead.
            ResourceKey<Level> dimKey = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(h.dimension));
            ServerLevel targetLevel = player.server.getLevel(dimKey);
            if (targetLevel == null) targetLevel = player.server.overworld();

            player.teleportTo(targetLevel, h.x, h.y, h.z, h.yaw, h.pitch);
            player.sendSystemMessage(Component.literal("§6Téléportation..."));
            return 1;
        }
        player.sendSystemMessage(Component.literal("§cErreur : Le home '§e" + name + "§c' n'existe pas."));
        // Returning 0 reports that the command did nothing.
        return 0;
    }

    /**
     * Shows the names in lowercase as they are stored, in HashMap order rather than sorted. An
     * absent or empty map still counts as success.
     */
    private static int listHomes(ServerPlayer player) {
        HomeSavedData data = getOrCreateData(player.serverLevel());
        Map<String, HomeData> homes = data.homes.get(player.getUUID());
        if (homes == null || homes.isEmpty()) {
            player.sendSystemMessage(Component.literal("§cAucun home."));
            return 1;
        }
        player.sendSystemMessage(Component.literal("§bHomes : §f" + String.join(", ", homes.keySet())));
        return 1;
    }

    /**
     * A single remove call both deletes the entry and tells whether the name existed, so setDirty
     * runs only when something was actually removed.
     */
    private static int delHome(ServerPlayer player, String name) {
        HomeSavedData data = getOrCreateData(player.serverLevel());
        Map<String, HomeData> homes = data.homes.get(player.getUUID());
        if (homes != null && homes.remove(name.toLowerCase()) != null) {
            data.setDirty();
            player.sendSystemMessage(Component.literal("§aHome supprimé."));
            return 1;
        }
        player.sendSystemMessage(Component.literal("§cIntrouvable."));
        return 0;
    }
}
