package com.dornelix.niglostudio;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.dornelix.niglostudio.client.DurabilityHandler;
import com.dornelix.niglostudio.handler.KeyBindingHandler;
import com.dornelix.niglostudio.network.BlockDataPacket;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ClientFeaturesTest extends GameTest {

    @Test
    void hudShowsTheLookedAtChestWithTheHeldToolsDurability() {
        BlockPos pos = lookAhead(6000, 2);
        set(pos, Blocks.CHEST);
        fill((Container) level.getBlockEntity(pos), Items.COAL, Items.IRON_INGOT, Items.STICK, Items.STICK, Items.STICK, Items.STICK, Items.STICK,
                Items.STICK, Items.STICK, Items.STICK, Items.STICK, Items.STICK, Items.STICK, Items.STICK);
        ItemStack pickaxe = new ItemStack(DornelixStudioMod.COPPER_PICKAXE.get());
        pickaxe.setDamageValue(100);
        player.getInventory().setItem(0, pickaxe);
        ticks(5);
        assertEquals(10, BlockDataPacket.itemCache.get(pos).size());
        List<String> lines = renderGui();
        String durability = String.format("#%08X 90 / 190", DurabilityHandler.getDurabilityHexColor(90 / 190f));
        assertTrue(lines.stream().anyMatch(line -> line.endsWith("block.minecraft.chest")) && lines.stream().anyMatch(line -> line.endsWith("Minecraft"))
                && lines.stream().anyMatch(line -> line.endsWith(durability)), lines.toString());
        List<String> items = lines.stream().filter(line -> line.startsWith("item ")).toList();
        assertEquals(10, items.size());
        assertEquals(2, items.stream().map(line -> line.split(" ")[2]).distinct().count());
    }

    @Test
    void hudShowsFurnaceProgressInOrangeAndMiningInCyan() {
        BlockPos pos = lookAhead(6100, 2);
        set(pos, Blocks.FURNACE);
        fill((Container) level.getBlockEntity(pos), Items.COBBLESTONE, Items.COAL);
        ticks(100);
        assertEquals(0.5f, BlockDataPacket.progressCache.get(pos));
        assertEquals(bar(renderGui(), "#FF444444") / 2, bar(renderGui(), "#FFFFAA00"));
        MC.gameMode.continueDestroyBlock(pos, Direction.UP);
        assertTrue(bar(renderGui(), "#FF00FFFF") > 0);
    }

    @Test
    void nothingIsSentOrDrawnForAirEmptyOrFarContainersOrAHiddenGui() {
        BlockPos empty = lookAhead(6200, 2), far = new BlockPos(6300, 101, 9);
        set(empty, Blocks.CHEST);
        ticks(5);
        assertFalse(BlockDataPacket.itemCache.containsKey(empty));
        set(empty, Blocks.AIR);
        assertEquals(List.of(), renderGui());
        lookAhead(6300, 9);
        set(far, Blocks.CHEST);
        fill((Container) level.getBlockEntity(far), Items.COAL);
        ticks(5);
        assertFalse(BlockDataPacket.itemCache.containsKey(far));
        set(lookAhead(6400, 2), Blocks.STONE);
        MC.options.hideGui = true;
        assertEquals(List.of(), renderGui());
        MC.options.hideGui = false;
    }

    @Test
    void tooltipShowsDurabilityInItsColour() {
        ItemStack sword = new ItemStack(DornelixStudioMod.COPPER_SWORD.get());
        sword.setDamageValue(19);
        assertTooltip(sword, "Durabilité : 171 / 190", ChatFormatting.GREEN);
        sword.setDamageValue(185);
        assertTooltip(sword, "Durabilité : 5 / 190", ChatFormatting.RED);
        assertEquals(1, new ItemStack(Items.STICK).getTooltipLines(player).size());
    }

    @Test
    void middleClickSortsTheContainerOrTheMainInventory() {
        BlockPos pos = lookAhead(6500, 2);
        set(pos, Blocks.CHEST);
        Container chest = (Container) level.getBlockEntity(pos);
        chest.setItem(0, new ItemStack(Items.COAL, 5));
        chest.setItem(4, new ItemStack(Items.STICK, 10));
        chest.setItem(9, new ItemStack(Items.COAL, 60));
        chest.setItem(20, new ItemStack(Items.STICK, 20));
        player.getInventory().setItem(0, new ItemStack(Items.BREAD, 3));
        player.getInventory().setItem(20, new ItemStack(Items.BREAD, 2));
        player.getInventory().setItem(9, new ItemStack(Items.COAL, 1));
        open(pos);
        click(0, 2);
        assertEquals("[30 minecraft:stick, 64 minecraft:coal, 1 minecraft:coal, 0 minecraft:air]", contents(chest, 0, 4));
        assertEquals("[1 minecraft:coal, 2 minecraft:bread]", List.of(player.getInventory().getItem(9), player.getInventory().getItem(20)).toString());
        click(27 + 5, 2);
        assertEquals("[1 minecraft:coal, 2 minecraft:bread, 0 minecraft:air]", contents(player.getInventory(), 9, 12));
        assertEquals("3 minecraft:bread", player.getInventory().getItem(0).toString());
    }

    @Test
    void spaceRightClickAndTheKeysMoveTheMainInventoryAcross() {
        BlockPos pos = lookAhead(6600, 2);
        set(pos, Blocks.CHEST);
        Container chest = (Container) level.getBlockEntity(pos);
        player.getInventory().setItem(12, new ItemStack(Items.COAL, 4));
        player.getInventory().setItem(30, new ItemStack(Items.BREAD, 6));
        player.getInventory().setItem(0, new ItemStack(Items.STICK));
        open(pos);
        MC.keyPress(GLFW_KEY_SPACE, GLFW_PRESS);
        click(40, 1);
        MC.keyPress(GLFW_KEY_SPACE, GLFW_RELEASE);
        assertEquals("[4 minecraft:coal, 6 minecraft:bread, 1 minecraft:stick]", List.of(chest.getItem(0), chest.getItem(1), player.getInventory().getItem(0)).toString());

        // Rangées 2 et 3 et barre pleines, rangée du haut vide : le coffre se vide dans la rangée du haut
        for (int slot = 0; slot < 36; slot++) player.getInventory().setItem(slot, slot < 9 || slot >= 18 ? new ItemStack(Items.COBBLESTONE, 64) : ItemStack.EMPTY);
        MC.keyPress(GLFW_KEY_A, GLFW_PRESS);
        assertEquals("[4 minecraft:coal, 6 minecraft:bread]", contents(player.getInventory(), 9, 11));
        assertTrue(chest.isEmpty());
        MC.keyPress(GLFW_KEY_Z, GLFW_PRESS);
        assertEquals("[4 minecraft:coal, 6 minecraft:bread, 64 minecraft:cobblestone]", contents(chest, 0, 3));
        assertEquals("64 minecraft:cobblestone", player.getInventory().getItem(0).toString());
    }

    @Test
    void stationGridAndResultAreLeftAloneBySortAndTransfer() {
        BlockPos pos = lookAhead(6700, 2);
        level.setBlockAndUpdate(pos, DornelixStudioMod.CRAFTING_STATION.get().defaultBlockState());
        Container station = ((com.dornelix.niglostudio.world.CraftingStationBlockEntity) level.getBlockEntity(pos)).inventory;
        station.setItem(0, new ItemStack(Items.STICK, 3));
        station.setItem(12, new ItemStack(Items.COAL, 5));
        station.setItem(30, new ItemStack(Items.COAL, 2));
        open(pos);
        click(20, 2);
        assertEquals("[3 minecraft:stick, 7 minecraft:coal]", List.of(station.getItem(0), station.getItem(9)).toString());
        MC.keyPress(GLFW_KEY_A, GLFW_PRESS);
        assertEquals("[3 minecraft:stick, 0 minecraft:air, 7 minecraft:coal]", List.of(station.getItem(0), station.getItem(9), player.getInventory().getItem(9)).toString());
    }

    @Test
    void f7TogglesTheSpawnOverlayOnDarkFloors() {
        player.moveTo(7000.5, 101, 0.5, 0, 0);
        for (int x = -16; x <= 16; x++) set(new BlockPos(7000 + x, 100, 0), Blocks.STONE);
        f7();
        assertTrue(KeyBindingHandler.showSpawnOverlay);
        MC.levelRenderer.renderLevel();
        assertEquals(33, LevelRenderer.BOXES.size());
        assertTrue(LevelRenderer.BOXES.stream().allMatch(box -> box.red() == 1 && box.green() == 0 && box.maxY() - box.minY() < 0.1));
        set(new BlockPos(6984, 101, 0), Blocks.TORCH);
        MC.levelRenderer.renderLevel();
        assertEquals(19, LevelRenderer.BOXES.size());
        f7();
        MC.levelRenderer.renderLevel();
        assertEquals(List.of(), LevelRenderer.BOXES);
        assertEquals(List.of("[Dornelix] Overlay de Spawn: Activé", "[Dornelix] Overlay de Spawn: Désactivé"), messages());
    }

    private void f7() {
        MC.keyPress(GLFW_KEY_F7, GLFW_PRESS);
        MC.keyPress(GLFW_KEY_F7, GLFW_RELEASE);
        MC.tick();
    }

    // Clic sur une case de l'écran ouvert (2 : bouton du milieu, 1 : droit)
    private void click(int slotIndex, int button) {
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) MC.screen;
        Slot slot = player.containerMenu.slots.get(slotIndex);
        screen.mouseClicked(screen.getGuiLeft() + slot.x + 8, screen.getGuiTop() + slot.y + 8, button);
    }

    private static void fill(Container container, Item... items) {
        for (int i = 0; i < items.length; i++) container.setItem(i, new ItemStack(items[i], i + 1));
    }

    private static String contents(Container container, int from, int to) {
        return IntStream.range(from, to).mapToObj(container::getItem).toList().toString();
    }

    private static int bar(List<String> lines, String color) {
        return lines.stream().filter(line -> line.startsWith("fill") && line.endsWith(color))
                .mapToInt(line -> Integer.parseInt(line.split(" ")[3]) - Integer.parseInt(line.split(" ")[1])).findFirst().orElse(0);
    }

    private void assertTooltip(ItemStack stack, String text, ChatFormatting color) {
        Component line = stack.getTooltipLines(player).get(1);
        assertEquals(text, line.getString());
        assertEquals(color.getColor(), line.getSiblings().get(0).getStyle().getColor());
    }
}
