// Remplace Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
    public <T> BlockState setValue(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) { return (T) values.get(property); }
    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }
    public boolean is(Block block) { return getBlock == block; }
    public boolean is(TagKey<Block> tag) { return tag.values().contains(getBlock); }
    public boolean isAir() { return getBlock == Blocks.AIR; }
    public int getLightEmission() { return getBlock.properties.lightEmission.applyAsInt(this); }

    /**
     * Position and direction are ignored; Minecraft checks the face's shape.
     */
    public boolean isFaceSturdy(Level level, BlockPos pos, Direction direction) { return getBlock.properties.hasCollision && getBlock.properties.canOcclude; }

    /**
     * Always divides by 30, ignoring the correct-tool rule (100 in Minecraft) and player effects.
     */
    public float getDestroyProgress(Player player, Level level, BlockPos pos) {
        float hardness = getBlock.properties.destroyTime;
        return hardness < 0 ? 0 : hardness == 0 ? 1 : player.getMainHandItem().getDestroySpeed(this) / hardness / 30;
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
        return getBlock.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
    }
}
