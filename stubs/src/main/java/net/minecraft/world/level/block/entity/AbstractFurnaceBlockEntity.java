// Remplace Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.block.state.BlockState;

public class AbstractFurnaceBlockEntity extends BaseContainerBlockEntity {
    public static final int DATA_COOKING_PROGRESS = 2, DATA_COOKING_TOTAL_TIME = 3;
    private int cookingProgress, cookingTotalTime;
    protected final ContainerData dataAccess = index -> index == DATA_COOKING_PROGRESS ? cookingProgress : index == DATA_COOKING_TOTAL_TIME ? cookingTotalTime : 0;

    public AbstractFurnaceBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.FURNACE, pos, state, 3); }

    /**
     * Uses a fixed 200-tick total and no recipe, burns no fuel and never makes output, unlike
     * Minecraft.
     */
    public static void serverTick(AbstractFurnaceBlockEntity furnace) {
        furnace.cookingTotalTime = furnace.getItem(0).isEmpty() ? 0 : 200;
        if (!furnace.getItem(1).isEmpty() && furnace.cookingProgress < furnace.cookingTotalTime) furnace.cookingProgress++;
    }
}
