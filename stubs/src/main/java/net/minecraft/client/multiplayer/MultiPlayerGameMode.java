// Remplace Minecraft.
package net.minecraft.client.multiplayer;

import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;

public class MultiPlayerGameMode {
    private BlockPos destroyBlockPos;
    private float destroyProgress;

    /**
     * Breaks the block directly through the server player, unlike Minecraft, which sends packets.
     */
    public boolean continueDestroyBlock(BlockPos pos, Direction direction) {
        Minecraft minecraft = Minecraft.getInstance();
        if (!pos.equals(destroyBlockPos)) destroyProgress = 0;
        destroyBlockPos = pos;
        destroyProgress += minecraft.level.getBlockState(pos).getDestroyProgress(minecraft.player, minecraft.level, pos);
        if (destroyProgress >= 1.0f) {
            ((ServerPlayer) minecraft.player).gameMode.destroyBlock(pos);
            destroyProgress = 0;
        }
        return true;
    }
}
