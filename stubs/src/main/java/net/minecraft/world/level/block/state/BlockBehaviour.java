// Remplace Minecraft.
package net.minecraft.world.level.block.state;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    // Le coffre : son bloc-entité donne le menu
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Every block opens a MenuProvider block entity here; in Minecraft the base method just
        // passes, and blocks such as the chest override it.
        if (!(level.getBlockEntity(pos) instanceof MenuProvider provider)) return InteractionResult.PASS;
        player.openMenu(provider);
        return InteractionResult.CONSUME;
    }

    public static class Properties {
        float destroyTime;
        boolean hasCollision = true, canOcclude = true;
        ToIntFunction<BlockState> lightEmission = state -> 0;

        public static Properties of() { return new Properties(); }

        public Properties mapColor(MapColor mapColor) { return this; }

        public Properties strength(float strength) {
            destroyTime = strength;
            return this;
        }

        public Properties noOcclusion() {
            canOcclude = false;
            return this;
        }

        public Properties noCollission() {
            hasCollision = false;
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }
    }
}
