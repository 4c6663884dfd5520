/*
 * Extends block breaking into vein mining: when a server player breaks a log, leaves or ore block
 * while VeinMinerPacket records their key as held, the handler spreads through touching blocks of
 * the exact same block and breaks them too. onBlockBreak filters the event and sets a per-thread
 * flag around the work. findAndBreakVein collects up to 64 extra positions breadth-first, then
 * destroys them with drops, wearing the main-hand tool one point per block.
 */
package com.dornelix.niglostudio.handler;

import com.dornelix.niglostudio.DornelixStudioMod;
import com.dornelix.niglostudio.network.VeinMinerPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "ile_de_niglostudio_v2")
public class VeinMinerHandler {

    /**
     * Set only while a vein is being broken, so any break event raised on this thread during that
     * work is ignored instead of starting another vein.
     */
    private static final ThreadLocal<Boolean> isVeinMining = ThreadLocal.withInitial(() -> false);

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (isVeinMining.get()) return;
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        if (!VeinMinerPacket.isPressed(player.getUUID())) return;

        BlockState state = event.getState();
        if (isVeinMineable(state)) {
            isVeinMining.set(true);
            try {
                findAndBreakVein(player, (Level) event.getLevel(), event.getPos(), state.getBlock());
            } catch (Exception e) {
                DornelixStudioMod.LOGGER.error("Vein Miner Error", e);
            } finally {
                // Cleared in finally so a failure partway through a vein cannot leave the flag
                // stuck and block vein mining from then on.
                isVeinMining.set(false);
            }
        }
    }

    private static boolean isVeinMineable(BlockState state) {
        return state.is(BlockTags.LOGS) || state.is(BlockTags.LEAVES) ||
                state.is(BlockTags.COAL_ORES) || state.is(BlockTags.IRON_ORES) ||
                state.is(BlockTags.GOLD_ORES) || state.is(BlockTags.DIAMOND_ORES) ||
                state.is(BlockTags.COPPER_ORES) || state.is(BlockTags.LAPIS_ORES) ||
                state.is(BlockTags.REDSTONE_ORES) || state.is(BlockTags.EMERALD_ORES);
    }

    private static void findAndBreakVein(ServerPlayer player, Level level, BlockPos startPos, Block targetBlock) {
        List<BlockPos> toBreak = new ArrayList<>();
        List<BlockPos> queue = new ArrayList<>();
        List<BlockPos> checked = new ArrayList<>();

        queue.add(startPos);
        int maxBlocks = 64;

        // The cap counts only the extra blocks, so one break removes at most 65 blocks: the
        // clicked one plus 64.
        while (!queue.isEmpty() && toBreak.size() < maxBlocks) {
            BlockPos pos = queue.remove(0);
            // A position is queued once per matching neighbour, up to 26 times, so repeats are
            // dropped here.
            if (checked.contains(pos)) continue;
            checked.add(pos);

            BlockState currentState = level.getBlockState(pos);
            // Matching is by exact block, not by tag, so an oak log vein stops at a birch log and
            // a deepslate ore does not join the stone ore beside it.
            if (currentState.is(targetBlock)) {
                // The start block is searched from but not listed, because the break event being
                // handled removes it.
                if (!pos.equals(startPos)) {
                    toBreak.add(pos);
                }

                // All 26 neighbours, diagonals included, are queued, so blocks touching only at an
                // edge or a corner still join the vein.
                for (int x = -1; x <= 1; x++) {
                    for (int y = -1; y <= 1; y++) {
                        for (int z = -1; z <= 1; z++) {
                            if (x == 0 && y == 0 && z == 0) continue;
                            queue.add(pos.offset(x, y, z));
                        }
                    }
                }
            }
        }

        ItemStack tool = player.getMainHandItem();
        for (BlockPos pos : toBreak) {
            // Re-checked because the world may have changed since the search.
            if (level.getBlockState(pos).is(targetBlock)) {
                level.destroyBlock(pos, true, player);
                // Creative players and empty hands take no wear; once the tool breaks its stack is
                // empty and the rest of the vein is left standing.
                if (!player.isCreative() && !tool.isEmpty()) {
                    tool.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
                    if (tool.isEmpty()) break;
                }
            }
        }
    }
}
