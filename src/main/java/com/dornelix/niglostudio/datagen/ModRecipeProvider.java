/*
 * Generates crafting recipes during data generation, all saved under the namespace
 * ile_de_niglostudio_v2. buildRecipes writes three standalone recipes, then calls addToolRecipes
 * once per material and addSlabToBlock once per slab type. Every recipe gets an explicit id and an
 * unlock condition based on owning its key ingredient. Because recipe ids must be unique in one
 * output, the helpers build ids from the material name or the slab's registry path.
 */
package com.dornelix.niglostudio.datagen;

import com.dornelix.niglostudio.DornelixStudioMod;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ModRecipeProvider extends RecipeProvider {
    public ModRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> pRegistries) {
        super(output, pRegistries);
    }

    /**
     * Standalone recipes: a crafting table becomes the mod's crafting station, any two logs from
     * the log tag give 16 sticks, and a 2x2 square of magma blocks gives obsidian.
     */
    @Override
    protected void buildRecipes(RecipeOutput output) {
        // Crafting Station
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, DornelixStudioMod.CRAFTING_STATION_ITEM.get())
                .requires(Items.CRAFTING_TABLE)
                .unlockedBy("has_crafting_table", has(Items.CRAFTING_TABLE))
                .save(output, ResourceLocation.fromNamespaceAndPath("ile_de_niglostudio_v2", "crafting_station_recipe"));

        // Custom Sticks from Logs (Shapeless - 16 sticks)
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, Items.STICK, 16)
                .requires(ItemTags.LOGS)
                .requires(ItemTags.LOGS)
                .unlockedBy("has_logs", has(ItemTags.LOGS))
                .save(output, ResourceLocation.fromNamespaceAndPath("ile_de_niglostudio_v2", "sticks_from_logs_shapeless"));

        // Custom recipe example: Magma to Obsidian (Shaped)
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, Items.OBSIDIAN)
                .define('#', Items.MAGMA_BLOCK)
                .pattern("##")
                .pattern("##")
                .unlockedBy("has_magma", has(Items.MAGMA_BLOCK))
                .save(output, ResourceLocation.fromNamespaceAndPath("ile_de_niglostudio_v2", "obsidian_from_magma"));

        // Tools
        addToolRecipes(output, DornelixStudioMod.COPPER_SWORD, DornelixStudioMod.COPPER_PICKAXE, DornelixStudioMod.COPPER_AXE, DornelixStudioMod.COPPER_SHOVEL, DornelixStudioMod.COPPER_HOE, Items.COPPER_INGOT, "copper");
        // Same five tool shapes as copper, with emerald as the head material; the "emerald" prefix
        // keeps these ids apart from the copper ones.
        addToolRecipes(output, DornelixStudioMod.EMERALD_SWORD, DornelixStudioMod.EMERALD_PICKAXE, DornelixStudioMod.EMERALD_AXE, DornelixStudioMod.EMERALD_SHOVEL, DornelixStudioMod.EMERALD_HOE, Items.EMERALD, "emerald");

        // Slab to Block (Shapeless example)
        addSlabToBlock(output, Items.OAK_SLAB, Items.OAK_PLANKS);
        // Each pair of slabs turns back into one full block, with the id taken from the slab's
        // registry path.
        addSlabToBlock(output, Items.STONE_SLAB, Items.STONE);
        addSlabToBlock(output, Items.COBBLESTONE_SLAB, Items.COBBLESTONE);
        addSlabToBlock(output, Items.SMOOTH_STONE_SLAB, Items.SMOOTH_STONE);
        addSlabToBlock(output, Items.STONE_BRICK_SLAB, Items.STONE_BRICKS);
    }

    /**
     * Writes one shaped recipe each for sword, pickaxe, axe, shovel and hoe, with '#' as the
     * material and '|' as a stick; the ids follow name plus "_sword_craft" and so on, for example
     * "copper" gives ile_de_niglostudio_v2:copper_pickaxe_craft. The suppliers are only resolved
     * here, so the registered items must already exist when data generation runs.
     */
    private void addToolRecipes(RecipeOutput output, Supplier<? extends Item> sword, Supplier<? extends Item> pickaxe, Supplier<? extends Item> axe, Supplier<? extends Item> shovel, Supplier<? extends Item> hoe, Item material, String name) {
        // The sword sits in the COMBAT category, while the other four tools use TOOLS.
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, sword.get())
                .define('#', material)
                .define('|', Items.STICK)
                .pattern("#")
                .pattern("#")
                .pattern("|")
                .unlockedBy("has_" + name, has(material))
                .save(output, ResourceLocation.fromNamespaceAndPath("ile_de_niglostudio_v2", name + "_sword_craft"));

        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, pickaxe.get())
                .define('#', material)
                .define('|', Items.STICK)
                .pattern("###")
                .pattern(" | ")
                .pattern(" | ")
                .unlockedBy("has_" + name, has(material))
                .save(output, ResourceLocation.fromNamespaceAndPath("ile_de_niglostudio_v2", name + "_pickaxe_craft"));

        // The axe head fills the top row and the left of the middle row, with the stick handle
        // down the right column.
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, axe.get())
                .define('#', material)
                .define('|', Items.STICK)
                .pattern("##")
                .pattern("#|")
                .pattern(" |")
                .unlockedBy("has_" + name, has(material))
                .save(output, ResourceLocation.fromNamespaceAndPath("ile_de_niglostudio_v2", name + "_axe_craft"));

        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, shovel.get())
                .define('#', material)
                .define('|', Items.STICK)
                .pattern("#")
                .pattern("|")
                .pattern("|")
                .unlockedBy("has_" + name, has(material))
                .save(output, ResourceLocation.fromNamespaceAndPath("ile_de_niglostudio_v2", name + "_shovel_craft"));

        // The hoe differs from the axe only by leaving the middle-left cell empty, so a single
        // material at the top right with two sticks below it matches neither tool.
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, hoe.get())
                .define('#', material)
                .define('|', Items.STICK)
                .pattern("##")
                .pattern(" |")
                .pattern(" |")
                .unlockedBy("has_" + name, has(material))
                .save(output, ResourceLocation.fromNamespaceAndPath("ile_de_niglostudio_v2", name + "_hoe_craft"));
    }

    private void addSlabToBlock(RecipeOutput output, Item slab, Item block) {
        // The registry path names both the unlock criterion and the recipe id, for example
        // Items.OAK_SLAB gives "has_oak_slab" and "full_block_from_oak_slab".
        String slabId = BuiltInRegistries.ITEM.getKey(slab).getPath();
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, block)
                .requires(slab)
                .requires(slab)
                .unlockedBy("has_" + slabId, has(slab))
                .save(output, ResourceLocation.fromNamespaceAndPath("ile_de_niglostudio_v2", "full_block_from_" + slabId));
    }
}
