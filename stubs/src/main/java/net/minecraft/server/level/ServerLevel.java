// Remplace Minecraft.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, LevelData levelData) {
        super(dimension, levelData);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    public DimensionDataStorage getDataStorage() { return server.getDataStorage(); }
    public RecipeManager getRecipeManager() { return server.getRecipeManager(); }
    public long getSeed() { return server.getSeed(); }

    public void setDefaultSpawnPos(BlockPos pos, float angle) {
        levelData.spawnPos = pos;
        levelData.spawnAngle = angle;
    }

    public List<Entity> getAllEntities() { return entities; }
}
