package com.dornelix.niglostudio.handler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber(modid = "ile_de_niglostudio_v2")
public class FastLeafDecayHandler {

    // Position -> tours restants : la distance vanilla monte d'un cran par tick
    private static final Map<BlockPos, Integer> toCheck = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getLevel() instanceof ServerLevel)) return;

        BlockState state = event.getState();
        // On déclenche la vérification si on casse une buche ou une feuille
        if (state.is(BlockTags.LOGS) || state.is(BlockTags.LEAVES)) {
            BlockPos pos = event.getPos();
            for (Direction dir : Direction.values()) {
                // Each neighbour gets 20 rounds. A later break next to the same spot overwrites
                // the count and resets it to 20.
                toCheck.put(pos.relative(dir), 20);
            }
        }
    }

    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (toCheck.isEmpty()) return;

        // --- OPTIMISATION : On copie et on vide la liste de travail ---
        Map<BlockPos, Integer> currentBatch = new HashMap<>(toCheck);
        // The map is copied and then cleared, so positions added during the loop (by breaks) run
        // next tick and not inside this batch.
        toCheck.clear();

        // Limite de blocs cassés pour éviter les freezes (ajustable)
        int maxPerTick = 150;
        // Only leaves that are actually destroyed count toward the cap. Plain checks never do.
        int brokenCount = 0;

        for (Map.Entry<BlockPos, Integer> entry : currentBatch.entrySet()) {
            BlockPos pos = entry.getKey();
            // Si on a atteint la limite de cassage pour ce tick, on voit le reste plus tard
            if (brokenCount >= maxPerTick) {
                // Over the cap, the entry keeps its count. putIfAbsent leaves in place a fresh 20
                // that a break this tick may already have set.
                toCheck.putIfAbsent(pos, entry.getValue());
                continue;
            }

            BlockState state = level.getBlockState(pos);

            // Si c'est une feuille
            if (state.is(BlockTags.LEAVES)) {
                // On vérifie les propriétés vanilla
                if (state.hasProperty(LeavesBlock.DISTANCE) && state.hasProperty(LeavesBlock.PERSISTENT)) {

                    // Si la feuille est isolée (Distance 7) et pas posée par le joueur
                    if (!state.getValue(LeavesBlock.PERSISTENT) && state.getValue(LeavesBlock.DISTANCE) == 7) {

                        // 1. On casse la feuille (avec drops)
                        level.destroyBlock(pos, true);
                        brokenCount++;

                        // 2. On ajoute ses voisins à la liste des prochains tours
                        // (Pour propager la mort en "domino")
                        for (Direction dir : Direction.values()) {
                            toCheck.put(pos.relative(dir), 20);
                        }
                    } else if (!state.getValue(LeavesBlock.PERSISTENT) && entry.getValue() > 1) {
                        // Non-persistent leaves not yet at distance 7 are checked again next tick
                        // with one round fewer. At 1 they drop out, and persistent leaves or
                        // non-leaves drop at once.
                        toCheck.putIfAbsent(pos, entry.getValue() - 1);
                    }
                }
            }
        }
    }
}
