// Remplace Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public class BlockTags {
    public static final TagKey<Block> LOGS = create("logs"), LEAVES = create("leaves"), COAL_ORES = create("coal_ores");
    public static final TagKey<Block> IRON_ORES = create("iron_ores"), GOLD_ORES = create("gold_ores"), DIAMOND_ORES = create("diamond_ores");
    public static final TagKey<Block> COPPER_ORES = create("copper_ores"), LAPIS_ORES = create("lapis_ores"), REDSTONE_ORES = create("redstone_ores");
    public static final TagKey<Block> EMERALD_ORES = create("emerald_ores"), INCORRECT_FOR_STONE_TOOL = create("incorrect_for_stone_tool");
    public static final TagKey<Block> INCORRECT_FOR_IRON_TOOL = create("incorrect_for_iron_tool");

    private static TagKey<Block> create(String name) { return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name)); }
}
