// Remplace Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.properties.*;

public class DoorBlock extends Block {
    /**
     * Only half and facing exist here; Minecraft doors also have open, hinge and powered.
     */
    public static final Property<DoubleBlockHalf> HALF = new Property<>("half");
    public static final Property<Direction> FACING = new Property<>("facing");

    public DoorBlock(Properties properties) { super(properties); }
}
