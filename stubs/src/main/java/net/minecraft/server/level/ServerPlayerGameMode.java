// Remplace Minecraft : actions du joueur sur les blocs.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.level.*;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    // L'événement d'abord, puis le bloc disparaît et l'outil tenu s'use d'un cran
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.level();
        NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), player));
        level.destroyBlock(pos, true, player);
        player.getMainHandItem().hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
        return true;
    }

    public InteractionResult useItemOn(BlockHitResult hitResult) {
        return player.level().getBlockState(hitResult.getBlockPos()).useWithoutItem(player.level(), player, hitResult);
    }
}
