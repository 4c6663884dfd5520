// Remplace Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.*;

public class LeavesBlock extends Block {
    public static final Property<Integer> DISTANCE = new Property<>("distance");
    public static final Property<Boolean> PERSISTENT = new Property<>("persistent");

    public LeavesBlock(Properties properties) {
        super(properties);
        // No waterlogged property is set here, unlike Minecraft's leaves.
        registerDefaultState(defaultBlockState().setValue(DISTANCE, 7).setValue(PERSISTENT, false));
    }
}
