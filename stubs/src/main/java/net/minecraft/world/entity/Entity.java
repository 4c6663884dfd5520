// Remplace Minecraft.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private float yRot, xRot;
    public int tickCount;
    protected UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    protected void setLevel(Level level) { this.level = level; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public UUID getUUID() { return uuid; }
    public Set<String> getTags() { return tags; }
    public boolean addTag(String tag) { return tags.add(tag); }
    /**
     * Eye height is 1.62 for every entity type here; Minecraft uses each entity's own eye height.
     */
    public Vec3 getEyePosition() { return new Vec3(x, y + 1.62, z); }

    /**
     * partialTicks and hitFluids are ignored, and any non-air block counts as a hit, unlike
     * Minecraft's clip against block shapes.
     */
    public HitResult pick(double distance, float partialTicks, boolean hitFluids) {
        Vec3 eye = getEyePosition();
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        BlockPos pos = null;
        for (double t = 0; t <= distance; t += 0.01) {
            pos = BlockPos.containing(eye.x + dx * t, eye.y + dy * t, eye.z + dz * t);
            if (!level.getBlockState(pos).isAir()) return new BlockHitResult(pos, false);
        }
        return new BlockHitResult(pos, true);
    }
}
