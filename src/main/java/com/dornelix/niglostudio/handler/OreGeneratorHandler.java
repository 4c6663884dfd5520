/*
 * Turns some of the blocks formed when fluids meet into ores. Whenever a fluid places cobblestone,
 * stone or basalt, a 40% roll swaps that block for one chosen by getRandomOre. Both the placement
 * roll and the ore choice draw from one shared Random.
 */
package com.dornelix.niglostudio.handler;

import java.util.Random;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "ile_de_niglostudio_v2")
public class OreGeneratorHandler {

    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.FluidPlaceBlockEvent event) {
        BlockState newState = event.getNewState();

        // On vérifie si on a créé de la Cobblestone, de la Stone ou du Basalt
        // Et on tire un "dé" (40% de chance, ajustable)
        if (newState.is(Blocks.COBBLESTONE) || newState.is(Blocks.STONE) || newState.is(Blocks.BASALT)) {
            // Overall odds per generated block: diamond 0.4 × 0.12 × 8/12 = 3.2%, emerald 1.6%,
            // gold, redstone and lapis about 2.7% each, coal, iron and copper about 9.1% each; the
            // remaining 60% stay as placed.
            if (RANDOM.nextInt(100) < 40) { // 40% de chance d'apparition
                BlockState oreState = getRandomOre();
                if (oreState != null) {
                    event.setNewState(oreState);
                }
            }
        }
    }

    /**
     * Picks a tier from a single roll of 0 to 99, then uses a second, independent roll to pick an
     * ore within that tier.
     */
    private static BlockState getRandomOre() {
        int chance = RANDOM.nextInt(100);

        // Distribution : 12% rare, 20% peu commun, 68% commun
        if (chance < 12) return RANDOM.nextInt(12) < 8 ? Blocks.DIAMOND_ORE.defaultBlockState() : Blocks.EMERALD_ORE.defaultBlockState();
        // Reached only for rolls 12 to 31, which is 20 of the 100 values.
        if (chance < 32) {
            return switch (RANDOM.nextInt(3)) {
                case 0 -> Blocks.GOLD_ORE.defaultBlockState();
                case 1 -> Blocks.REDSTONE_ORE.defaultBlockState();
                default -> Blocks.LAPIS_ORE.defaultBlockState();
            };
        }

        // Commun
        return switch (RANDOM.nextInt(3)) {
            case 0 -> Blocks.COAL_ORE.defaultBlockState();
            case 1 -> Blocks.IRON_ORE.defaultBlockState();
            default -> Blocks.COPPER_ORE.defaultBlockState();
        };
    }
}
