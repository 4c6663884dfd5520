// Remplace Minecraft.
package net.minecraft.world.level.storage;

import net.minecraft.core.*;

public class LevelData {
    public long gameTime;
    public BlockPos spawnPos = new BlockPos(0, 0, 0);
    public float spawnAngle;
}
