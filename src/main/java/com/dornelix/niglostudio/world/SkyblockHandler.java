/*
 * Builds ten floating islands around the overworld origin when a new overworld loads on the
 * server. onLevelLoad checks that the level is a fresh overworld and sets the spawn point.
 * generateEverything then calls one builder per island at fixed offsets, all sharing one Random
 * seeded from the world seed. Each builder first calls buildBase to lay a round, layered platform
 * just below its centre, then places decorations, a chest, fences or mobs at the centre's height.
 * Villagers and animals are spawned as fresh entities in the same pass.
 */
package com.dornelix.niglostudio.world;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.EndPortalFrameBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.storage.DerivedLevelData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.LevelEvent;

@EventBusSubscriber(modid = "ile_de_niglostudio_v2")
public class SkyblockHandler {

    // -------------------------------------------------------------------------
    // 1. GÉNÉRATION AUTOMATIQUE DU SKYBLOCK (Overworld)
    // -------------------------------------------------------------------------
    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        // Only server-side loads of the overworld are handled, and levels whose data is a
        // DerivedLevelData are skipped.
        if (event.getLevel() instanceof ServerLevel level) {
            if (level.dimension() == Level.OVERWORLD) {
                if (level.getLevelData() instanceof DerivedLevelData) return;

                BlockPos spawnPos = new BlockPos(0, 64, 0);

                // This passes only on a new world: before tick 20 and while (0, 63, 0) is air.
                // Generation puts grass there, so later loads of the same world skip it.
                if (level.getGameTime() < 20 && level.getBlockState(spawnPos.below()).isAir()) {
                    level.setDefaultSpawnPos(spawnPos, 0.0f);

                    // On génère toutes les îles
                    generateEverything(level, spawnPos);
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // 2. MÉGA-GÉNÉRATEUR DE LA BASE (Les 10 îles)
    // -------------------------------------------------------------------------
    private static void generateEverything(ServerLevel level, BlockPos startPos) {
        // Seeding with the world seed makes the random details repeat for the same seed, as long
        // as the builders run in this order and draw the same number of values.
        Random random = new Random(level.getSeed());

        // ÎLE 0 : L'Île de Départ
        generateStartingIsland(level, startPos, random);

        // ÎLE 1 : Le Village (Sud)
        generateVillageIsland(level, new BlockPos(0, 64, 150), random);

        // ÎLE 2 : L'Île de Cristal d'Amethyst (Est)
        generateCrystalIsland(level, new BlockPos(150, 70, 0), random);

        // ÎLE 3 : Le Volcan (Ouest)
        generateVolcanicIsland(level, new BlockPos(-150, 64, 0), random);

        // ÎLE 4 : Les Ruines de Pierre (Nord)
        generateRuinedIsland(level, new BlockPos(0, 64, -150), random);

        // ÎLES 5 à 8 : Les îles d'animaux (Coins)
        generateAnimalIsland(level, new BlockPos(150, 64, 150), EntityType.COW, random);
        // The four animal islands sit on the diagonals, 150 blocks from the origin along both X
        // and Z.
        generateAnimalIsland(level, new BlockPos(-150, 64, 150), EntityType.SHEEP, random);
        generateAnimalIsland(level, new BlockPos(150, 64, -150), EntityType.PIG, random);
        generateAnimalIsland(level, new BlockPos(-150, 64, -150), EntityType.CHICKEN, random);

        // ÎLE 9 : L'Île de l'End avec le cadre de portail (plus loin)
        generateEndIsland(level, new BlockPos(0, 60, 300), random);
    }

    // --- TYPES DE STRUCTURES ---

    private static void generateStartingIsland(ServerLevel level, BlockPos pos, Random rand) {
        // Radius-6 platform; the oak trunk then runs five blocks up from the centre's height, y+0
        // to y+4.
        buildBase(level, pos, Blocks.GRASS_BLOCK.defaultBlockState(), Blocks.DIRT.defaultBlockState(), 6, rand);
        for (int y = 0; y < 5; y++) level.setBlock(pos.above(y), Blocks.OAK_LOG.defaultBlockState(), Block.UPDATE_ALL);
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) for (int y = 3; y <= 4; y++) {
            // Leaves fill a 5x5 square at heights 3 and 4 except its four corners, where both |x|
            // and |z| are 2. The air check keeps the trunk logs.
            if (Math.abs(x) < 2 || Math.abs(z) < 2) {
                if (level.getBlockState(pos.offset(x, y, z)).isAir()) level.setBlock(pos.offset(x, y, z), Blocks.OAK_LEAVES.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        // A single leaf block caps the trunk at y+5.
        level.setBlock(pos.above(5), Blocks.OAK_LEAVES.defaultBlockState(), Block.UPDATE_ALL);
        level.setBlockAndUpdate(pos.offset(2, 0, 2), Blocks.TORCH.defaultBlockState());
        BlockPos chestPos = pos.offset(-2, 0, 2);
        // setBlockAndUpdate runs first so the chest's block entity exists for the lookup below; if
        // it is not a ChestBlockEntity, the chest stays empty.
        level.setBlockAndUpdate(chestPos, Blocks.CHEST.defaultBlockState());
        if (level.getBlockEntity(chestPos) instanceof ChestBlockEntity chest) {
            chest.setItem(0, new ItemStack(Items.ICE, 2));
            chest.setItem(1, new ItemStack(Items.BREAD, 16));
            chest.setItem(2, new ItemStack(Items.LAVA_BUCKET));
        }
    }

    private static void generateVillageIsland(ServerLevel level, BlockPos pos, Random rand) {
        // The house walls are a 5x5 ring three blocks high: logs at the corners where both |x| and
        // |z| are 2, planks on the rest of the edge, and the inside left untouched.
        buildBase(level, pos, Blocks.GRASS_BLOCK.defaultBlockState(), Blocks.DIRT.defaultBlockState(), 8, rand);
        // Petite maison de village
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                for (int y = 0; y < 3; y++) {
                    if (Math.abs(x) == 2 && Math.abs(z) == 2) {
                        level.setBlock(pos.offset(x, y, z), Blocks.OAK_LOG.defaultBlockState(), Block.UPDATE_ALL);
                    } else if (Math.abs(x) == 2 || Math.abs(z) == 2) {
                        level.setBlock(pos.offset(x, y, z), Blocks.OAK_PLANKS.defaultBlockState(), Block.UPDATE_ALL);
                    }
                }
            }
        }
        // The roof at y+3 covers the full 5x5 square.
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) level.setBlock(pos.offset(x, 3, z), Blocks.OAK_PLANKS.defaultBlockState(), Block.UPDATE_ALL);
        BlockPos doorPos = pos.offset(0, 0, 2);
        // Both door halves are set separately with the same facing; the lower half replaces the
        // plank in the south wall at z+2.
        level.setBlockAndUpdate(doorPos, Blocks.OAK_DOOR.defaultBlockState().setValue(DoorBlock.HALF, DoubleBlockHalf.LOWER).setValue(DoorBlock.FACING, Direction.SOUTH));
        level.setBlockAndUpdate(doorPos.above(), Blocks.OAK_DOOR.defaultBlockState().setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER).setValue(DoorBlock.FACING, Direction.SOUTH));
        level.setBlockAndUpdate(pos.offset(1, 0, 1), Blocks.TORCH.defaultBlockState());
        level.setBlockAndUpdate(pos.offset(5, 0, 5), Blocks.TORCH.defaultBlockState());
        level.setBlockAndUpdate(pos.offset(-5, 0, -5), Blocks.TORCH.defaultBlockState());
        // Spawn Villageois
        for (int i = 0; i < 2; i++) {
            Villager villager = EntityType.VILLAGER.create(level);
            if (villager != null) {
                villager.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, rand.nextFloat() * 360, 0);
                level.addFreshEntity(villager);
            }
        }
    }

    private static void generateCrystalIsland(ServerLevel level, BlockPos pos, Random rand) {
        buildBase(level, pos, Blocks.AMETHYST_BLOCK.defaultBlockState(), Blocks.SMOOTH_QUARTZ.defaultBlockState(), 6, rand);
        // pos.above(0) is pos itself, so the lantern sits on the surface at the centre.
        level.setBlockAndUpdate(pos.above(0), Blocks.SEA_LANTERN.defaultBlockState());
        level.setBlockAndUpdate(pos.offset(4, 0, 4), Blocks.TORCH.defaultBlockState());
        level.setBlockAndUpdate(pos.offset(-4, 0, -4), Blocks.TORCH.defaultBlockState());
    }

    private static void generateVolcanicIsland(ServerLevel level, BlockPos pos, Random rand) {
        int radius = 10;
        buildBase(level, pos, Blocks.NETHERRACK.defaultBlockState(), Blocks.BASALT.defaultBlockState(), radius, rand);
        // The 3x3 lava pool sits on the surface at the centre, over the netherrack top layer.
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) level.setBlockAndUpdate(pos.offset(x, 0, z), Blocks.LAVA.defaultBlockState());
        for (int x = -radius; x <= radius; x++) for (int z = -radius; z <= radius; z++) {
            double d = Math.sqrt(x * x + z * z);
            // Magma replaces the top layer in the ring 2 < d < 9 with a 50% chance per cell.
            // Because of the && short-circuit, the random draw happens only inside that ring. For
            // example, (3,0) gives d = 3 and may turn to magma, while (2,0) gives d = 2 and keeps
            // netherrack.
            if (d < radius - 1 && d > 2 && rand.nextFloat() < 0.5f) level.setBlock(pos.offset(x, -1, z), Blocks.MAGMA_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
        }
        level.setBlockAndUpdate(pos.offset(radius-2, 0, radius-2), Blocks.TORCH.defaultBlockState());
        level.setBlockAndUpdate(pos.offset(-(radius-2), 0, -(radius-2)), Blocks.TORCH.defaultBlockState());
    }

    private static void generateRuinedIsland(ServerLevel level, BlockPos pos, Random rand) {
        // Ruins get a mossy stone brick top over stone bricks at radius 7, with a soul torch at
        // the centre.
        buildBase(level, pos, Blocks.MOSSY_STONE_BRICKS.defaultBlockState(), Blocks.STONE_BRICKS.defaultBlockState(), 7, rand);
        level.setBlockAndUpdate(pos, Blocks.SOUL_TORCH.defaultBlockState());
        level.setBlockAndUpdate(pos.offset(4, 0, 4), Blocks.TORCH.defaultBlockState());
        level.setBlockAndUpdate(pos.offset(-4, 0, -4), Blocks.TORCH.defaultBlockState());
    }

    private static void generateAnimalIsland(ServerLevel level, BlockPos pos, EntityType<?> animalType, Random rand) {
        int radius = 5;
        buildBase(level, pos, Blocks.GRASS_BLOCK.defaultBlockState(), Blocks.DIRT.defaultBlockState(), radius, rand);
        for (int x = -radius; x <= radius; x++) for (int z = -radius; z <= radius; z++) {
            double d = Math.sqrt(x * x + z * z);
            // Fences go on cells with 4 < d <= 6 inside the 11x11 loop. For example, (5,0) at d =
            // 5 and (3,3) at d = 4.24 get fences, while (4,0) at d = 4 stays free and takes a
            // torch below.
            if (d > radius - 1 && d <= radius + 1) level.setBlockAndUpdate(pos.offset(x, 0, z), Blocks.OAK_FENCE.defaultBlockState());
        }
        level.setBlockAndUpdate(pos.offset(radius-1, 0, 0), Blocks.TORCH.defaultBlockState());
        level.setBlockAndUpdate(pos.offset(-(radius-1), 0, 0), Blocks.TORCH.defaultBlockState());
        // Spawn Animaux
        for (int i = 0; i < 2; i++) {
            // The cast expects the passed type to create a Mob, as the four types used here do; a
            // null result passes the cast and is skipped.
            Mob animal = (Mob) animalType.create(level);
            if (animal != null) {
                animal.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, rand.nextFloat() * 360, 0);
                level.addFreshEntity(animal);
            }
        }
    }

    private static void generateEndIsland(ServerLevel level, BlockPos pos, Random rand) {
        buildBase(level, pos, Blocks.END_STONE.defaultBlockState(), Blocks.END_STONE.defaultBlockState(), 7, rand);
        for (int i = -1; i <= 1; i++) {
            // Three frames go on each side of a 5x5 square, leaving the corners empty, and each
            // row faces the centre; for example, the row at z-2 faces south.
            level.setBlockAndUpdate(pos.offset(i, 0, -2), Blocks.END_PORTAL_FRAME.defaultBlockState().setValue(EndPortalFrameBlock.FACING, Direction.SOUTH));
            level.setBlockAndUpdate(pos.offset(i, 0, 2), Blocks.END_PORTAL_FRAME.defaultBlockState().setValue(EndPortalFrameBlock.FACING, Direction.NORTH));
            level.setBlockAndUpdate(pos.offset(2, 0, i), Blocks.END_PORTAL_FRAME.defaultBlockState().setValue(EndPortalFrameBlock.FACING, Direction.WEST));
            level.setBlockAndUpdate(pos.offset(-2, 0, i), Blocks.END_PORTAL_FRAME.defaultBlockState().setValue(EndPortalFrameBlock.FACING, Direction.EAST));
        }
        // Crying obsidian marks two opposite diagonal points at (5, 5) and (-5, -5).
        level.setBlockAndUpdate(pos.offset(5, 0, 5), Blocks.CRYING_OBSIDIAN.defaultBlockState());
        level.setBlockAndUpdate(pos.offset(-5, 0, -5), Blocks.CRYING_OBSIDIAN.defaultBlockState());
    }

    // --- FONDATION PROCEDURALE COMMUNE ---
    private static void buildBase(ServerLevel level, BlockPos pos, BlockState topBlock, BlockState dirtBlock, int radius, Random rand) {
        // Each cell of the square within radius of the centre becomes a column: top block at y-1,
        // filler at y-2 and stone at y-3. rand.nextInt(1) always returns 0, so the limit is
        // exactly radius, though each call still draws from the shared Random. With radius 6,
        // (4,4) at d = 5.66 is filled and (5,4) at d = 6.40 is not.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                double distance = Math.sqrt(x * x + z * z);
                if (distance <= radius + rand.nextInt(1)) {
                    // UPDATE_CLIENTS sends the change to clients without neighbour updates, so
                    // placing these blocks triggers none.
                    level.setBlock(pos.offset(x, -1, z), topBlock, Block.UPDATE_CLIENTS);
                    level.setBlock(pos.offset(x, -2, z), dirtBlock, Block.UPDATE_CLIENTS);
                    level.setBlock(pos.offset(x, -3, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
                    // A fourth stone layer at y-4 goes only under cells with d < radius - 2,
                    // narrowing the underside. With radius 6, (3,3) at d = 4.24 gets it and (4,3)
                    // at d = 5 does not.
                    if (distance < radius - 2) {
                        level.setBlock(pos.offset(x, -4, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }
    }
}
