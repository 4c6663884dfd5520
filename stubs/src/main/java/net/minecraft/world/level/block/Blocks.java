// Remplace Minecraft.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    /**
     * Fences, slabs, water, lava and the sea lantern get no strength, so their destroy time is 0,
     * unlike Minecraft, where each has a positive hardness; slabs are plain blocks without slab
     * shape or state, water and lava are plain non-colliding blocks rather than fluids, and the
     * furnace never emits light, while Minecraft's furnace gives 13 while lit.
     */
    public static final Block AIR = register("air", Properties.of().noCollission()), STONE = register("stone", 1.5f), GRASS_BLOCK = register("grass_block", 0.6f),
            DIRT = register("dirt", 0.5f), COBBLESTONE = register("cobblestone", 2f), OAK_PLANKS = register("oak_planks", 2f), OAK_LOG = register("oak_log", 2f),
            OAK_LEAVES = register("oak_leaves", new LeavesBlock(Properties.of().strength(0.2f).noOcclusion())), WATER = register("water", Properties.of().noCollission()),
            LAVA = register("lava", Properties.of().noCollission().lightLevel(s -> 15)), TORCH = register("torch", Properties.of().noCollission().lightLevel(s -> 14)),
            SOUL_TORCH = register("soul_torch", Properties.of().noCollission().lightLevel(s -> 10)),
            CHEST = register("chest", new BaseEntityBlock(Properties.of().strength(2.5f).noOcclusion(), ChestBlockEntity::new)),
            FURNACE = register("furnace", new BaseEntityBlock(Properties.of().strength(3.5f), AbstractFurnaceBlockEntity::new)), CRAFTING_TABLE = register("crafting_table", 2.5f),
            OAK_DOOR = register("oak_door", new DoorBlock(Properties.of().strength(3f).noOcclusion())), OAK_FENCE = register("oak_fence", Properties.of().noOcclusion()),
            AMETHYST_BLOCK = register("amethyst_block", 1.5f), SMOOTH_QUARTZ = register("smooth_quartz", 2f), SEA_LANTERN = register("sea_lantern", Properties.of().lightLevel(s -> 15)),
            NETHERRACK = register("netherrack", 0.4f), BASALT = register("basalt", 1.25f), MAGMA_BLOCK = register("magma_block", Properties.of().strength(0.5f).lightLevel(s -> 3)),
            MOSSY_STONE_BRICKS = register("mossy_stone_bricks", 1.5f), STONE_BRICKS = register("stone_bricks", 1.5f), END_STONE = register("end_stone", 3f),
            END_PORTAL_FRAME = register("end_portal_frame", new EndPortalFrameBlock(Properties.of().strength(-1f).lightLevel(s -> 1))),
            CRYING_OBSIDIAN = register("crying_obsidian", Properties.of().strength(50f).lightLevel(s -> 10)), OBSIDIAN = register("obsidian", 50f), ICE = register("ice", 0.5f),
            SMOOTH_STONE = register("smooth_stone", 2f), OAK_SLAB = register("oak_slab", Properties.of().noOcclusion()), STONE_SLAB = register("stone_slab", Properties.of().noOcclusion()),
            COBBLESTONE_SLAB = register("cobblestone_slab", Properties.of().noOcclusion()), SMOOTH_STONE_SLAB = register("smooth_stone_slab", Properties.of().noOcclusion()),
            STONE_BRICK_SLAB = register("stone_brick_slab", Properties.of().noOcclusion()), COAL_ORE = register("coal_ore", 3f), IRON_ORE = register("iron_ore", 3f),
            COPPER_ORE = register("copper_ore", 3f), GOLD_ORE = register("gold_ore", 3f), REDSTONE_ORE = register("redstone_ore", 3f), LAPIS_ORE = register("lapis_ore", 3f),
            DIAMOND_ORE = register("diamond_ore", 3f), EMERALD_ORE = register("emerald_ore", 3f);

    static {
        // Each tag gets one block, added in code; Minecraft fills tags from data, with more
        // members such as deepslate ores and other woods' logs.
        tag(BlockTags.LOGS, OAK_LOG);
        tag(BlockTags.LEAVES, OAK_LEAVES);
        tag(BlockTags.COAL_ORES, COAL_ORE);
        tag(BlockTags.IRON_ORES, IRON_ORE);
        tag(BlockTags.COPPER_ORES, COPPER_ORE);
        tag(BlockTags.GOLD_ORES, GOLD_ORE);
        tag(BlockTags.REDSTONE_ORES, REDSTONE_ORE);
        tag(BlockTags.LAPIS_ORES, LAPIS_ORE);
        tag(BlockTags.DIAMOND_ORES, DIAMOND_ORE);
        tag(BlockTags.EMERALD_ORES, EMERALD_ORE);
    }

    private static Block register(String name, float strength) { return register(name, Properties.of().strength(strength)); }

    private static Block register(String name, Properties properties) { return register(name, new Block(properties)); }

    private static Block register(String name, Block block) { return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block); }

    private static void tag(TagKey<Block> tag, Block... blocks) { tag.values().addAll(List.of(blocks)); }

    private static class BaseEntityBlock extends Block implements EntityBlock {
        private final BiFunction<BlockPos, BlockState, BlockEntity> factory;

        BaseEntityBlock(Properties properties, BiFunction<BlockPos, BlockState, BlockEntity> factory) {
            super(properties);
            this.factory = factory;
        }

        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return factory.apply(pos, state); }
    }
}
