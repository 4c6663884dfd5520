// Remplace Minecraft.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noCollission())), STONE = register("stone", 1.5f);
    public static final Block GRASS_BLOCK = register("grass_block", 0.6f), DIRT = register("dirt", 0.5f), COBBLESTONE = register("cobblestone", 2f);
    public static final Block OAK_PLANKS = register("oak_planks", 2f), OAK_LOG = register("oak_log", 2f);
    public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(Properties.of().strength(0.2f).noOcclusion()));
    public static final Block WATER = register("water", new Block(Properties.of().noCollission().strength(100f)));
    public static final Block LAVA = register("lava", new Block(Properties.of().noCollission().strength(100f).lightLevel(s -> 15)));
    public static final Block TORCH = register("torch", new Block(Properties.of().noCollission().lightLevel(s -> 14)));
    public static final Block SOUL_TORCH = register("soul_torch", new Block(Properties.of().noCollission().lightLevel(s -> 10)));
    public static final Block CHEST = register("chest", new BaseEntityBlock(Properties.of().strength(2.5f).noOcclusion(), ChestBlockEntity::new));
    public static final Block FURNACE = register("furnace", new BaseEntityBlock(Properties.of().strength(3.5f), AbstractFurnaceBlockEntity::new));
    public static final Block CRAFTING_TABLE = register("crafting_table", 2.5f);
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(Properties.of().strength(3f).noOcclusion()));
    public static final Block OAK_FENCE = thin("oak_fence"), AMETHYST_BLOCK = register("amethyst_block", 1.5f);
    public static final Block SMOOTH_QUARTZ = register("smooth_quartz", 2f);
    public static final Block SEA_LANTERN = register("sea_lantern", new Block(Properties.of().strength(0.3f).lightLevel(s -> 15)));
    public static final Block NETHERRACK = register("netherrack", 0.4f), BASALT = register("basalt", 1.25f);
    public static final Block MAGMA_BLOCK = register("magma_block", new Block(Properties.of().strength(0.5f).lightLevel(s -> 3)));
    public static final Block MOSSY_STONE_BRICKS = register("mossy_stone_bricks", 1.5f), STONE_BRICKS = register("stone_bricks", 1.5f);
    public static final Block END_STONE = register("end_stone", 3f);
    public static final Block END_PORTAL_FRAME = register("end_portal_frame", new EndPortalFrameBlock(Properties.of().strength(-1f).lightLevel(s -> 1)));
    public static final Block CRYING_OBSIDIAN = register("crying_obsidian", new Block(Properties.of().strength(50f).lightLevel(s -> 10)));
    public static final Block OBSIDIAN = register("obsidian", 50f), ICE = register("ice", 0.5f), SMOOTH_STONE = register("smooth_stone", 2f);
    public static final Block OAK_SLAB = thin("oak_slab"), STONE_SLAB = thin("stone_slab"), COBBLESTONE_SLAB = thin("cobblestone_slab");
    public static final Block SMOOTH_STONE_SLAB = thin("smooth_stone_slab"), STONE_BRICK_SLAB = thin("stone_brick_slab");
    public static final Block COAL_ORE = register("coal_ore", 3f), IRON_ORE = register("iron_ore", 3f), COPPER_ORE = register("copper_ore", 3f);
    public static final Block GOLD_ORE = register("gold_ore", 3f), REDSTONE_ORE = register("redstone_ore", 3f), LAPIS_ORE = register("lapis_ore", 3f);
    public static final Block DIAMOND_ORE = register("diamond_ore", 3f), EMERALD_ORE = register("emerald_ore", 3f);

    static {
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

    private static Block thin(String name) { return register(name, new Block(Properties.of().strength(2f).noOcclusion())); }
    private static Block register(String name, float strength) { return register(name, new Block(Properties.of().strength(strength))); }
    private static Block register(String name, Block block) { return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block); }
    private static void tag(TagKey<Block> tag, Block... blocks) { tag.values().addAll(List.of(blocks)); }
}
