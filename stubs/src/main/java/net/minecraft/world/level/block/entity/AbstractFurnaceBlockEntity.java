// Remplace Minecraft : four.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.block.state.*;

public class AbstractFurnaceBlockEntity extends BaseContainerBlockEntity {
    private int litTime, litDuration, cookingProgress, cookingTotalTime;
    private final ContainerData data = index -> new int[] { litTime, litDuration, cookingProgress, cookingTotalTime }[index];
    public AbstractFurnaceBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.FURNACE, pos, state, 3); }

    // Avec un objet à cuire et du combustible, la cuisson avance d'un cran par tick jusqu'à 200
    public static void serverTick(AbstractFurnaceBlockEntity furnace) {
        if (furnace.litTime > 0) furnace.litTime--;
        furnace.cookingTotalTime = furnace.getItem(0).isEmpty() ? 0 : 200;
        if (furnace.litTime == 0 && furnace.cookingTotalTime > 0 && !furnace.removeItem(1, 1).isEmpty()) furnace.litTime = furnace.litDuration = 1600;
        if (furnace.litTime > 0 && furnace.cookingProgress < furnace.cookingTotalTime) furnace.cookingProgress++;
    }
}
