package com.dornelix.niglostudio;

import static org.junit.jupiter.api.Assertions.*;

import com.dornelix.niglostudio.world.*;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.data.event.GatherDataEvent;

import org.junit.jupiter.api.Test;

class CraftingStationTest extends GameTest {

    @Test
    void dataGenerationWritesOneRecipeFilePerSaveInThe1211Format() throws Exception {
        DataGenerator generator = new DataGenerator(world.resolve("generated"));
        ModLoader.postEvent(new GatherDataEvent(generator));
        generator.run();
        Path recipes = world.resolve("generated/data/ile_de_niglostudio_v2/recipe");
        try (var files = Files.list(recipes)) {
            assertEquals(18, files.count());
        }
        assertEquals("{\"type\":\"minecraft:crafting_shaped\",\"category\":\"equipment\",\"key\":{\"#\":{\"item\":\"minecraft:copper_ingot\"},"
                + "\"|\":{\"item\":\"minecraft:stick\"}},\"pattern\":[\"###\",\" | \",\" | \"],\"result\":{\"count\":1,\"id\":\"ile_de_niglostudio_v2:copper_pickaxe\"}}",
                read(recipes.resolve("copper_pickaxe_craft.json")).toString());
        assertEquals("{\"type\":\"minecraft:crafting_shapeless\",\"category\":\"misc\",\"ingredients\":[{\"tag\":\"minecraft:logs\"},{\"tag\":\"minecraft:logs\"}],"
                + "\"result\":{\"count\":16,\"id\":\"minecraft:stick\"}}", read(recipes.resolve("sticks_from_logs_shapeless.json")).toString());
    }

    @Test
    void rightClickOpensTheStationWhoseGridCraftsByTheRecipes() {
        CraftingStationMenu menu = openStation();
        assertInstanceOf(CraftingStationScreen.class, MC.screen);
        GuiGraphics graphics = new GuiGraphics();
        MC.screen.render(graphics, 0, 0, 0);
        assertEquals(2, graphics.lines.stream().filter(line -> line.startsWith("blit")).count());
        assertEquals(18, graphics.lines.stream().filter(line -> line.endsWith("#FF8B8B8B")).count());

        assertSame(DornelixStudioMod.COPPER_PICKAXE.get(), craft(menu, Items.COPPER_INGOT, Items.COPPER_INGOT, Items.COPPER_INGOT, null, Items.STICK, null, null, Items.STICK, null));
        assertTrue(menu.slots.subList(0, 10).stream().noneMatch(slot -> slot.hasItem()));
        // La hache retournée, dans les deux colonnes de droite
        assertSame(DornelixStudioMod.COPPER_AXE.get(), craft(menu, null, Items.COPPER_INGOT, Items.COPPER_INGOT, null, Items.STICK, Items.COPPER_INGOT, null, Items.STICK, null));
        assertEquals("16 minecraft:stick", result(menu, null, null, Items.OAK_LOG, null, null, null, Items.OAK_LOG, null, null));
        assertEquals("0 minecraft:air", result(menu, null, null, Items.OAK_LOG, null, Items.OAK_LOG, null, Items.OAK_LOG, null, null));
        assertEquals("0 minecraft:air", result(menu, Items.STICK, null, null, null, null, null, null, null, null));
    }

    @Test
    void shiftClickingTheResultCraftsUntilTheGridRunsOut() {
        CraftingStationMenu menu = openStation();
        result(menu, Items.EMERALD, Items.EMERALD, null, Items.EMERALD, Items.STICK, null, null, Items.STICK, null);
        for (int slot : new int[] { 1, 2, 4, 5, 8 }) menu.slots.get(slot).getItem().grow(1);
        menu.clicked(0, 0, ClickType.QUICK_MOVE, player);
        assertEquals("2 ile_de_niglostudio_v2:emerald_axe", player.getInventory().items.stream().filter(stack -> !stack.isEmpty()).toList().size()
                + " " + player.getInventory().getItem(8).getItem());
        assertTrue(menu.slots.subList(0, 10).stream().noneMatch(slot -> slot.hasItem()));
    }

    @Test
    void storageSurvivesSaveAndLoadAndShiftClickMovesBetweenAreas() {
        CraftingStationMenu menu = openStation();
        CraftingStationBlockEntity station = (CraftingStationBlockEntity) level.getBlockEntity(new BlockPos(5000, 100, 0));
        station.inventory.setItem(0, new ItemStack(Items.STICK, 5));
        station.inventory.setItem(20, new ItemStack(Items.COBBLESTONE, 7));
        CraftingStationBlockEntity loaded = new CraftingStationBlockEntity(station.getBlockPos(), station.getBlockState());
        loaded.loadWithComponents(station.saveWithoutMetadata(HolderLookup.Provider.REGISTRIES), HolderLookup.Provider.REGISTRIES);
        assertEquals("[5 minecraft:stick, 7 minecraft:cobblestone]", List.of(loaded.inventory.getItem(0), loaded.inventory.getItem(20)).toString());

        player.getInventory().setItem(9, new ItemStack(Items.BREAD, 10));
        menu.clicked(64, 0, ClickType.QUICK_MOVE, player);
        assertEquals("10 minecraft:bread", station.inventory.getItem(9).toString());
        menu.clicked(10, 0, ClickType.QUICK_MOVE, player);
        assertEquals("10 minecraft:bread", player.getInventory().getItem(8).toString());
        assertTrue(station.inventory.getItem(9).isEmpty());
    }

    private CraftingStationMenu openStation() {
        BlockPos pos = new BlockPos(5000, 100, 0);
        level.setBlockAndUpdate(pos, DornelixStudioMod.CRAFTING_STATION.get().defaultBlockState());
        open(pos);
        return (CraftingStationMenu) player.containerMenu;
    }

    // Pose les objets dans la grille (rangée par rangée) ; rend ce que montre la case résultat
    private String result(CraftingStationMenu menu, Item... grid) {
        for (int i = 0; i < 9; i++) menu.slots.get(1 + i).set(grid[i] == null ? ItemStack.EMPTY : new ItemStack(grid[i]));
        return menu.slots.get(0).getItem().toString();
    }

    // Prend le résultat et le pose dans l'inventaire du joueur ; rend l'objet pris
    private Item craft(CraftingStationMenu menu, Item... grid) {
        result(menu, grid);
        menu.clicked(0, 0, ClickType.PICKUP, player);
        Item taken = menu.getCarried().getItem();
        for (int slot = 64; !menu.getCarried().isEmpty(); slot++) menu.clicked(slot, 0, ClickType.PICKUP, player);
        return taken;
    }

    private static JsonObject read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }
}
