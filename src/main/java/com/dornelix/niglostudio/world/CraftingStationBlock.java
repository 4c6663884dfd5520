/*
 * Block that owns a CraftingStationBlockEntity. When used without an item, it opens that entity's
 * menu on the server side.
 */
package com.dornelix.niglostudio.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class CraftingStationBlock extends Block implements EntityBlock {

    public CraftingStationBlock(Properties properties) {
        super(properties);
    }

    /**
     * The entity made here is the one useWithoutItem later looks up at the same position.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CraftingStationBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Le menu s'ouvre côté serveur
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof CraftingStationBlockEntity station) {
            player.openMenu(station);
        }
        // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
        // server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
