// Remplace Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.level.*;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    /**
     * Always false here, so callers always take the server path; in Minecraft this is true on a
     * client's level.
     */
    public final boolean isClientSide = false;
    private final ResourceKey<Level> dimension;
    protected final LevelData levelData;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Set<BlockPos> lightSources = new HashSet<>();
    protected final List<Entity> entities = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, LevelData levelData) {
        this.dimension = dimension;
        this.levelData = levelData;
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public LevelData getLevelData() { return levelData; }
    public long getGameTime() { return levelData.gameTime; }
    public HolderLookup.Provider registryAccess() { return HolderLookup.Provider.REGISTRIES; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

    /**
     * Flags are ignored and true is always returned, while Minecraft uses flags for neighbour and
     * client updates and returns false when nothing changed.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = blocks.put(pos, state);
        if (old == null || old.getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        if (state.getLightEmission() > 0) lightSources.add(pos);
        else lightSources.remove(pos);
        updateLeaves(pos);
        meltLava(pos, state);
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) { return destroyBlock(pos, dropBlock, null); }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity) {
        return !getBlockState(pos).isAir() && setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    /**
     * The layer is ignored: light is the brightest emission minus Manhattan distance, unblocked,
     * where Minecraft stops light at opaque blocks; emission 14 at distance 3 gives 11.
     */
    public int getBrightness(LightLayer layer, BlockPos pos) {
        int light = 0;
        for (BlockPos source : lightSources) {
            int distance = Math.abs(source.getX() - pos.getX()) + Math.abs(source.getY() - pos.getY()) + Math.abs(source.getZ() - pos.getZ());
            light = Math.max(light, getBlockState(source).getLightEmission() - distance);
        }
        return light;
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public void tickBlockEntities() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            if (blockEntity instanceof AbstractFurnaceBlockEntity furnace) AbstractFurnaceBlockEntity.serverTick(furnace);
        }
    }

    public static class LevelData {
        public long gameTime;
        public BlockPos spawnPos = new BlockPos(0, 0, 0);
        public float spawnAngle;
    }

    private void updateLeaves(BlockPos changed) {
        Deque<BlockPos> queue = new ArrayDeque<>(List.of(changed));
        for (Direction direction : Direction.values()) queue.add(changed.relative(direction));
        while (!queue.isEmpty()) {
            BlockPos pos = queue.poll();
            BlockState state = getBlockState(pos);
            if (!state.hasProperty(LeavesBlock.DISTANCE)) continue;
            int distance = 7;
            for (Direction direction : Direction.values()) {
                BlockState next = getBlockState(pos.relative(direction));
                if (next.is(BlockTags.LOGS)) distance = 1;
                else if (next.hasProperty(LeavesBlock.DISTANCE)) distance = Math.min(distance, next.getValue(LeavesBlock.DISTANCE) + 1);
            }
            if (distance != state.getValue(LeavesBlock.DISTANCE)) {
                blocks.put(pos, state.setValue(LeavesBlock.DISTANCE, distance));
                for (Direction direction : Direction.values()) queue.add(pos.relative(direction));
            }
        }
    }

    /**
     * Lava touching water always becomes cobblestone unless the event changes it; Minecraft turns
     * still lava into obsidian.
     */
    private void meltLava(BlockPos pos, BlockState state) {
        for (Direction direction : Direction.values()) {
            BlockPos next = pos.relative(direction);
            BlockPos lava = state.is(Blocks.LAVA) && getBlockState(next).is(Blocks.WATER) ? pos
                    : state.is(Blocks.WATER) && getBlockState(next).is(Blocks.LAVA) ? next : null;
            if (lava == null) continue;
            setBlock(lava, NeoForge.EVENT_BUS.post(new BlockEvent.FluidPlaceBlockEvent(this, lava, Blocks.COBBLESTONE.defaultBlockState())).getNewState(), 3);
            if (lava == pos) return;
        }
    }
}
