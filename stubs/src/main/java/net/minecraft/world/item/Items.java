// Remplace Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public class Items {
    public static final Item AIR = registerBlock(Blocks.AIR), STONE = registerBlock(Blocks.STONE), COBBLESTONE = registerBlock(Blocks.COBBLESTONE);
    public static final Item OAK_PLANKS = registerBlock(Blocks.OAK_PLANKS), OAK_LOG = registerBlock(Blocks.OAK_LOG);
    public static final Item CRAFTING_TABLE = registerBlock(Blocks.CRAFTING_TABLE), MAGMA_BLOCK = registerBlock(Blocks.MAGMA_BLOCK);
    public static final Item OBSIDIAN = registerBlock(Blocks.OBSIDIAN), ICE = registerBlock(Blocks.ICE);
    public static final Item SMOOTH_STONE = registerBlock(Blocks.SMOOTH_STONE), STONE_BRICKS = registerBlock(Blocks.STONE_BRICKS);
    public static final Item OAK_SLAB = registerBlock(Blocks.OAK_SLAB), STONE_SLAB = registerBlock(Blocks.STONE_SLAB);
    public static final Item COBBLESTONE_SLAB = registerBlock(Blocks.COBBLESTONE_SLAB), SMOOTH_STONE_SLAB = registerBlock(Blocks.SMOOTH_STONE_SLAB);
    public static final Item STONE_BRICK_SLAB = registerBlock(Blocks.STONE_BRICK_SLAB), STICK = register("stick", 64), COAL = register("coal", 64);
    public static final Item IRON_INGOT = register("iron_ingot", 64), COPPER_INGOT = register("copper_ingot", 64), EMERALD = register("emerald", 64);
    /**
     * Bread and the lava bucket are plain items here, without Minecraft's food or bucket behavior.
     */
    public static final Item BREAD = register("bread", 64), LAVA_BUCKET = register("lava_bucket", 1);

    static {
        // Tag members are added in code here; Minecraft loads them from data packs.
        ItemTags.LOGS.values().add(OAK_LOG);
    }

    private static Item registerBlock(Block block) { return BuiltInRegistries.ITEM.register(BuiltInRegistries.BLOCK.getKey(block), new BlockItem(block, new Item.Properties())); }

    private static Item register(String name, int maxStackSize) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties().stacksTo(maxStackSize)));
    }
}
