// Remplace Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.properties.*;

public class EndPortalFrameBlock extends Block {
    public static final Property<Direction> FACING = DoorBlock.FACING;
    public EndPortalFrameBlock(Properties properties) { super(properties); }
}
