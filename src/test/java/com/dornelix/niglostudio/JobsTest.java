/*
 * Checks each feature of the mod against a headless game. The static block loads the mod once for
 * the whole class, and before each test a new server starts in a fresh temporary folder with one
 * player named Dev. Tests that stop the server and call login again reuse the same folder, so
 * saved data survives that restart. The helpers at the end place blocks, press keys, tick the
 * server and client together, read chat packets, render the HUD as text lines and print container
 * ranges. Most assertions compare whole lists or strings built from these helpers.
 */
package com.dornelix.niglostudio;

import static com.dornelix.niglostudio.DornelixStudioMod.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.dornelix.niglostudio.client.DurabilityHandler;
import com.dornelix.niglostudio.handler.*;
import com.dornelix.niglostudio.network.BlockDataPacket;
import com.dornelix.niglostudio.world.*;

import java.nio.file.*;
import java.util.*;
import java.util.stream.IntStream;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer.ClientboundSystemChatPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// Chaque job par le jeu remplaçant : le mod est chargé une fois ; chaque test a un serveur neuf et le joueur "Dev"
class JobsTest {
    /**
     * A single client is shared by every test, so its screen and key states carry over between
     * tests unless login and releaseV reset them.
     */
    static final Minecraft MC = Minecraft.getInstance();

    static {
        try {
            // If loading fails, it is wrapped in an unchecked exception so that class
            // initialisation fails and every test errors.
            ModLoader.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * JUnit gives each test its own folder; login after stopServer starts the new server on this
     * same folder.
     */
    @TempDir
    Path world;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void login() throws Exception {
        server = new MinecraftServer(world, 42);
        server.start();
        level = server.overworld();
        player = new ServerPlayer(server, level, "Dev");
        server.getPlayerList().placeNewPlayer(player);
        // Closes any screen that an earlier test left open on the shared client.
        MC.setScreen(null);
    }

    @Test
    void bootRegistersTheContentAndFillsTheTabs() {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(MODID, "crafting_station");
        // Expects block, block entity and menu under one id, then the tab title and icon, 11 mod
        // items in the tab, 4 items in combat, 8 in tools, and 3 payloads in the mod namespace.
        assertEquals(List.of(CRAFTING_STATION.get(), CRAFTING_STATION_BE.get(), CRAFTING_STATION_MENU.get(), "Île de NigloStudio V2", CRAFTING_STATION_ITEM.get(), 11L, 4, 8, 3L),
                List.of(BuiltInRegistries.BLOCK.get(id), BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id), BuiltInRegistries.MENU.get(id), EXAMPLE_TAB.get().getDisplayName().getString(),
                        EXAMPLE_TAB.get().getIconItem().getItem(), EXAMPLE_TAB.get().getDisplayItems().stream().filter(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getNamespace().equals(MODID)).count(),
                        BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.COMBAT.location()).getDisplayItems().size(),
                        BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.TOOLS_AND_UTILITIES.location()).getDisplayItems().size(),
                        PayloadRegistrar.PAYLOADS.keySet().stream().filter(type -> type.id().getNamespace().equals(MODID)).count()));
        assertTrue(MC.options.keyMappings.containsAll(List.of(KeyBindingHandler.VEIN_MINER_KEY, KeyBindingHandler.SPAWN_OVERLAY_KEY)));
        var colors = MC.getItemColors();
        // Compares tint 0 and 1 of the copper hoe and tint 0 of the emerald sword.
        assertEquals(List.of(0xFFB46E4B, 0xFFFFFFFF, 0xFF4DDF8F), List.of(colors.getColor(new ItemStack(COPPER_HOE.get()), 0),
                colors.getColor(new ItemStack(COPPER_HOE.get()), 1), colors.getColor(new ItemStack(EMERALD_SWORD.get()), 0)));
    }

    @Test
    void toolsTakeTheirTierAndWearAsTheyAreUsed() {
        // hold returns the same stack it puts in hotbar case 0, so wear from later actions shows
        // on it.
        ItemStack pickaxe = hold(0);
        assertEquals(List.of(ModTiers.COPPER.getUses(), ModTiers.EMERALD.getUses(), ModTiers.COPPER.getSpeed(), 3 + ModTiers.COPPER.getAttackDamageBonus(), true),
                List.of(pickaxe.getMaxDamage(), new ItemStack(EMERALD_AXE.get()).getMaxDamage(), pickaxe.getDestroySpeed(Blocks.STONE.defaultBlockState()),
                        (float) new ItemStack(COPPER_SWORD.get()).getAttributeModifiers().attackDamage(), pickaxe.getItem().isValidRepairItem(pickaxe, new ItemStack(Items.COPPER_INGOT))));
        set(new BlockPos(1000, 100, 0), Blocks.STONE);
        player.gameMode.destroyBlock(new BlockPos(1000, 100, 0));
        // Breaking one stone block costs one point of durability.
        assertEquals(1, pickaxe.getDamageValue());
    }

    @Test
    void dataGenerationWritesOneRecipePerSaveInThe1211Format() throws Exception {
        // The generator writes into this test's temporary folder, so the folder's recipe count is
        // only what the mod produced.
        DataGenerator generator = new DataGenerator(world);
        ModLoader.postEvent(new GatherDataEvent(generator));
        generator.run();
        Path recipes = world.resolve("data/ile_de_niglostudio_v2/recipe");
        try (var files = Files.list(recipes)) {
            assertEquals(18, files.count());
        }
        // json removes line breaks with their indentation and spaces after colons, so the file
        // compares against this compact text.
        assertEquals("{\"type\":\"minecraft:crafting_shaped\",\"category\":\"equipment\",\"key\":{\"#\":{\"item\":\"minecraft:copper_ingot\"},\"|\":{\"item\":\"minecraft:stick\"}},"
                + "\"pattern\":[\"###\",\" | \",\" | \"],\"result\":{\"count\":1,\"id\":\"ile_de_niglostudio_v2:copper_pickaxe\"}}", json(recipes.resolve("copper_pickaxe_craft.json")));
        assertTrue(json(recipes.resolve("sticks_from_logs_shapeless.json")).endsWith("[{\"tag\":\"minecraft:logs\"},{\"tag\":\"minecraft:logs\"}],\"result\":{\"count\":16,\"id\":\"minecraft:stick\"}}"));
    }

    @Test
    void theStationOpensCraftsByTheRecipesAndKeepsItsStorage() {
        // openStation places the station at (5000, 100, 0), right-clicks it and returns the open
        // menu.
        CraftingStationMenu menu = openStation();
        Item ingot = Items.COPPER_INGOT, stick = Items.STICK, log = Items.OAK_LOG;
        // Three ingots across the top and two sticks down the middle make the copper pickaxe.
        grid(menu, ingot, ingot, ingot, null, stick, null, null, stick, null);
        // Picking up the result consumes one item from each grid case, so slots 0 to 9 are empty
        // afterwards.
        menu.clicked(0, 0, AbstractContainerMenu.ClickType.PICKUP, player);
        assertSame(COPPER_PICKAXE.get(), menu.getCarried().getItem());
        assertTrue(menu.slots.subList(0, 10).stream().noneMatch(Slot::hasItem));
        // Hache à gauche, retournée à droite ; deux bûches n'importe où ; une de trop ; rien
        assertEquals("[1 ile_de_niglostudio_v2:copper_axe, 1 ile_de_niglostudio_v2:copper_axe, 16 minecraft:stick, 0 minecraft:air, 0 minecraft:air]", List.of(
                grid(menu, ingot, ingot, null, ingot, stick, null, null, stick, null), grid(menu, null, ingot, ingot, null, stick, ingot, null, stick, null),
                grid(menu, null, null, log, null, null, null, log, null, null), grid(menu, null, null, log, null, log, null, log, null, null), grid(menu, stick, null, null, null, null, null, null, null, null)).toString());
        // The emerald axe pattern uses menu slots 1, 2, 4, 5 and 8, the same cases the next line
        // grows to two each.
        grid(menu, Items.EMERALD, Items.EMERALD, null, Items.EMERALD, stick, null, null, stick, null);
        for (int slot : new int[] { 1, 2, 4, 5, 8 }) menu.slots.get(slot).getItem().grow(1);
        // Quick-moving the result with two full sets makes two axes.
        menu.clicked(0, 0, AbstractContainerMenu.ClickType.QUICK_MOVE, player);
        // Inventory case 9 is menu slot 64, so the next click moves the bread into storage.
        player.getInventory().setItem(9, new ItemStack(Items.BREAD, 10));
        menu.clicked(64, 0, AbstractContainerMenu.ClickType.QUICK_MOVE, player);
        // The text is captured before the bread is sent back to the player.
        String inStorage = menu.slots.get(10).getItem().toString();
        menu.clicked(10, 0, AbstractContainerMenu.ClickType.QUICK_MOVE, player);
        // Filling from slot 99 downwards puts the axes in hotbar cases 8 and 7 and the returning
        // bread in 6.
        assertEquals("[10 minecraft:bread, 1 ile_de_niglostudio_v2:emerald_axe, 1 ile_de_niglostudio_v2:emerald_axe]10 minecraft:bread", contents(player.getInventory(), 6, 9) + inStorage);
        // The station placed by openStation; the second object exists only to receive saved data.
        CraftingStationBlockEntity station = (CraftingStationBlockEntity) level.getBlockEntity(new BlockPos(5000, 100, 0)), loaded = new CraftingStationBlockEntity(null, null);
        station.inventory.setItem(0, new ItemStack(stick, 5));
        station.inventory.setItem(20, new ItemStack(log, 7));
        // A save and load round trip keeps a grid case (0) and a storage case (20).
        loaded.loadWithComponents(station.saveWithoutMetadata(HolderLookup.Provider.REGISTRIES), HolderLookup.Provider.REGISTRIES);
        assertEquals("[5 minecraft:stick][7 minecraft:oak_log]", contents(loaded.inventory, 0, 1) + contents(loaded.inventory, 20, 21));
        // After closing, the listener is removed, so a valid two-log grid no longer changes the
        // result.
        player.closeContainer();
        assertEquals("0 minecraft:air", grid(menu, null, null, log, null, null, null, log, null, null));
    }

    @Test
    void homesAreSetListedUsedAndDeletedAcrossARestart() throws Exception {
        // The position and yaw checked after the restart.
        player.moveTo(10.5, 70, -3.5, 90, 10);
        // Names are stored in lower case, so delhome base removes Base; the second delete fails
        // and a quoted name keeps its space.
        for (String line : List.of("/sethome Base", "/listhomes", "/home nowhere", "/delhome base", "/delhome base", "/listhomes", "/sethome \"Mon Île\"")) command(line);
        assertEquals(List.of("Home 'Base' enregistré !", "Homes : base", "Erreur : Le home 'nowhere' n'existe pas.", "Home supprimé.", "Introuvable.", "Aucun home.",
                "Home 'Mon Île' enregistré !"), messages());
        // Stopping and logging in again reuses the same world folder, so homes must come from
        // saved data.
        server.stopServer();
        login();
        command("/listhomes");
        command("/home \"mon île\"");
        // blockPosition floors -3.5 to -4, and the yaw of 90 is restored.
        assertEquals(List.of("Homes : mon île", "Téléportation...", new BlockPos(10, 70, -4), 90f), List.of(messages().get(0), messages().get(1), player.blockPosition(), player.getYRot()));
        // Reaches the saved homes directly to add one in another dimension.
        var data = level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(HomeHandler.HomeSavedData::new, HomeHandler.HomeSavedData::load), "niglostudio_homes");
        data.homes.get(player.getUUID()).put("nether", new HomeHandler.HomeData(5, 80, 6, 0, 0, "minecraft:the_nether"));
        command("/home nether");
        assertEquals(List.of(new BlockPos(5, 80, 6), level), List.of(player.blockPosition(), player.level()));
    }

    @Test
    void welcomeTitleComesASecondAfterTheFirstLoginOnly() throws Exception {
        // A tick right after login sends nothing.
        ticks(1);
        assertEquals(List.of(), player.connection.received);
        // Only one tick separates the two checks, so the delay is measured in wall-clock time.
        Thread.sleep(1100);
        ticks(1);
        assertEquals("[ClientboundSetTitlesAnimationPacket[fadeIn=20, stay=140, fadeOut=20], ClientboundSetSubtitleTextPacket[text=§fvous souhaite la bienvenue sur "
                + "l'île de §eDornelixStudio V2], ClientboundSetTitleTextPacket[text=§6DornelixStudio]]", player.connection.received.toString());
        // After a restart the same player is not new, so no title follows.
        server.stopServer();
        login();
        Thread.sleep(1100);
        ticks(1);
        assertEquals(List.of(), player.connection.received);
    }

    @Test
    void aNewOverworldGetsTheTenIslandsOnce() {
        assertEquals(new BlockPos(0, 64, 0), level.getLevelData().spawnPos);
        assertEquals("[2 minecraft:ice, 16 minecraft:bread, 1 minecraft:lava_bucket]", contents((Container) level.getBlockEntity(new BlockPos(-2, 64, 2)), 0, 3));
        for (EntityType<?> type : List.of(EntityType.VILLAGER, EntityType.COW, EntityType.SHEEP, EntityType.PIG, EntityType.CHICKEN)) {
            assertEquals(2, level.getAllEntities().stream().filter(entity -> entity.getType() == type).count());
        }
        // In the 5x5 area at y 60, the ring without its corners is 16 - 4 = 12 frames around a 3x3
        // middle.
        assertEquals(12, IntStream.range(0, 25).filter(i -> level.getBlockState(new BlockPos(i % 5 - 2, 60, 298 + i / 5)).is(Blocks.END_PORTAL_FRAME)).count());
    }

    @Test
    void lavaMeetingWaterMakesAnOreFortyPercentOfTheTime() {
        List<Block> ores = List.of(Blocks.DIAMOND_ORE, Blocks.EMERALD_ORE, Blocks.GOLD_ORE, Blocks.REDSTONE_ORE, Blocks.LAPIS_ORE, Blocks.COAL_ORE, Blocks.IRON_ORE, Blocks.COPPER_ORE);
        int made = 0;
        for (int i = 0; i < 200; i++) {
            // Pairs are 3 blocks apart on x, with water at y 100 and lava above; even i places
            // water first and odd i places lava first.
            BlockPos water = new BlockPos(2000 + 3 * i, 100, 0), lava = water.above();
            set(i % 2 == 0 ? water : lava, i % 2 == 0 ? Blocks.WATER : Blocks.LAVA);
            set(i % 2 == 0 ? lava : water, i % 2 == 0 ? Blocks.LAVA : Blocks.WATER);
            // Whatever the order, the result is read at the lava position.
            Block block = level.getBlockState(lava).getBlock();
            if (ores.contains(block)) made++;
            else assertSame(Blocks.COBBLESTONE, block);
        }
        // Out of 200 tries at 40 percent, about 80 are expected; the range 50 to 110 allows for
        // chance.
        assertTrue(made >= 50 && made <= 110, made + " ores");
    }

    @Test
    void leavesWithoutALogFallWithinAFewTicks() {
        BlockPos trunk = new BlockPos(3000, 100, 0);
        // Five logs with one leaf on top at y 5.
        for (int y = 0; y < 6; y++) set(trunk.above(y), y < 5 ? Blocks.OAK_LOG : Blocks.OAK_LEAVES);
        // Une branche de 12 feuilles jusqu'à une autre bûche, et une feuille posée par le joueur
        for (int x = 1; x <= 13; x++) set(trunk.offset(x, 4, 0), x < 13 ? Blocks.OAK_LEAVES : Blocks.OAK_LOG);
        // A player-placed leaf is persistent, so it must survive.
        level.setBlockAndUpdate(trunk.offset(-1, 4, 0), Blocks.OAK_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true));
        for (int y = 0; y < 5; y++) player.gameMode.destroyBlock(trunk.above(y));
        ticks(10);
        StringBuilder leaves = new StringBuilder();
        for (int x = -1; x <= 12; x++) leaves.append(level.getBlockState(trunk.offset(x, 4, 0)).is(Blocks.OAK_LEAVES) ? 'f' : '.');
        // x -1 stays; x 0 to 6 (the trunk and branch leaves 7 to 12 blocks from the far log) are
        // gone; x 7 to 12, within 6 of the log at x 13, remain.
        assertEquals("f.......ffffff true", leaves + " " + level.getBlockState(trunk.above(5)).isAir());
    }

    @Test
    void veinMinerBreaksTheConnectedBlocksOfOneKindWhileVIsHeld() {
        ItemStack pickaxe = hold(0);
        // key also ticks the client so handlers see V held.
        key(GLFW_KEY_V, GLFW_PRESS);
        set(new BlockPos(4004, 100, 0), Blocks.IRON_ORE);
        set(new BlockPos(4300, 100, 0), Blocks.STONE);
        set(new BlockPos(4301, 100, 0), Blocks.STONE);
        // The 12 coal blocks and the stone at 4300 cost 13 durability; the adjacent iron ore is
        // another kind and stays.
        player.gameMode.destroyBlock(coalVein(4000));
        // The stone next to it at 4301 stays, so breaking stone does not spread.
        player.gameMode.destroyBlock(new BlockPos(4300, 100, 0));
        // A fresh pickaxe with 3 uses left replaces the first one in hotbar case 0.
        ItemStack worn = hold(pickaxe.getMaxDamage() - 3);
        // The vein stops when this pickaxe wears out, leaving 8 of 12 blocks and an empty stack.
        player.gameMode.destroyBlock(coalVein(4200));
        key(GLFW_KEY_V, GLFW_RELEASE);
        // With V released, only the targeted block breaks, leaving 11.
        player.gameMode.destroyBlock(coalVein(4400));
        assertEquals(List.of(0, 13, Blocks.IRON_ORE, Blocks.STONE, 8, true, 11), List.of(coal(4000), pickaxe.getDamageValue(), level.getBlockState(new BlockPos(4004, 100, 0)).getBlock(),
                level.getBlockState(new BlockPos(4301, 100, 0)).getBlock(), coal(4200), worn.isEmpty(), coal(4400)));
    }

    @Test
    void hudShowsTheLookedAtBlockItsContentsProgressAndTheToolsDurability() {
        // ahead puts the block at (x, 101, 2), straight ahead of the player facing +z.
        BlockPos chest = ahead(6000, Blocks.CHEST);
        // 14 filled cases: 1 coal, 2 iron ingots, then sticks with counts 3 to 14.
        for (int i = 0; i < 14; i++) ((Container) level.getBlockEntity(chest)).setItem(i, new ItemStack(i == 0 ? Items.COAL : i == 1 ? Items.IRON_INGOT : Items.STICK, i + 1));
        // A copper pickaxe with 100 damage out of 190 has 90 left, matching the durability line.
        hold(100);
        // A few ticks let the block data arrive; only 10 of the 14 stacks are cached.
        ticks(5);
        assertEquals(10, BlockDataPacket.itemCache.get(chest).size());
        List<String> lines = gui(), items = lines.stream().filter(line -> line.startsWith("item ")).toList();
        String durability = String.format("#%08X 90 / 190", DurabilityHandler.getDurabilityHexColor(90 / 190f));
        assertTrue(lines.stream().anyMatch(line -> line.endsWith("block.minecraft.chest")) && lines.stream().anyMatch(line -> line.endsWith("Minecraft"))
                && lines.stream().anyMatch(line -> line.endsWith(durability)), lines.toString());
        assertEquals(List.of(10, 2L), List.of(items.size(), items.stream().map(line -> line.split(" ")[2]).distinct().count()));
        // With the GUI hidden, nothing is drawn.
        MC.options.hideGui = true;
        assertEquals(List.of(), gui());
        MC.options.hideGui = false;

        BlockPos furnace = ahead(6100, Blocks.FURNACE);
        Container oven = (Container) level.getBlockEntity(furnace);
        oven.setItem(0, new ItemStack(Items.COBBLESTONE));
        oven.setItem(1, new ItemStack(Items.COAL));
        // 100 ticks is halfway through a standard 200-tick smelt, so the orange bar is half the
        // grey one.
        ticks(100);
        assertEquals(bar("#FF444444") / 2, bar("#FFFFAA00"));
        assertTrue(bar("#FFFFAA00") > 0);
        // Starting to break the furnace adds the cyan progress bar.
        MC.gameMode.continueDestroyBlock(furnace, Direction.UP);
        assertTrue(bar("#FF00FFFF") > 0);
        set(furnace, Blocks.AIR);
        assertEquals(List.of(), gui());
    }

    @Test
    void tooltipShowsDurabilityInItsColour() {
        ItemStack sword = new ItemStack(COPPER_SWORD.get());
        sword.setDamageValue(19);
        Component green = sword.getTooltipLines(player).get(1);
        sword.setDamageValue(185);
        Component red = sword.getTooltipLines(player).get(1);
        assertEquals(List.of("Durabilité : 171 / 190", 0x55FF55, "Durabilité : 5 / 190", 0xFF5555, 1), List.of(green.getString(), green.getSiblings().get(0).getStyle().getColor(),
                red.getString(), red.getSiblings().get(0).getStyle().getColor(), new ItemStack(Items.STICK).getTooltipLines(player).size()));
    }

    @Test
    void middleClickSortsAndKeysMoveTheMainInventoryLeavingTheGridAlone() {
        // Right-clicking the chest opens its menu: chest slots 0 to 26, then main inventory from
        // slot 27.
        player.gameMode.useItemOn(new BlockHitResult(ahead(8000, Blocks.CHEST), false));
        Container chest = player.containerMenu.slots.get(0).container, inventory = player.getInventory();
        chest.setItem(3, new ItemStack(Items.COAL, 5));
        chest.setItem(10, new ItemStack(Items.STICK, 20));
        chest.setItem(20, new ItemStack(Items.COAL, 60));
        inventory.setItem(0, new ItemStack(Items.BREAD, 3));
        inventory.setItem(20, new ItemStack(Items.BREAD, 2));
        inventory.setItem(9, new ItemStack(Items.COAL, 1));
        // A middle click on slot 20 sorts the chest, merging 5 + 60 coal into 64 and 1; on slot 27
        // it sorts the main inventory and leaves hotbar case 0 alone.
        click(20, 2);
        click(27, 2);
        assertEquals("[20 minecraft:stick, 64 minecraft:coal, 1 minecraft:coal][1 minecraft:coal, 2 minecraft:bread, 0 minecraft:air][3 minecraft:bread]",
                contents(chest, 0, 3) + contents(inventory, 9, 12) + contents(inventory, 0, 1));
        MC.keyPress(GLFW_KEY_SPACE, GLFW_PRESS);
        // With space held, button 1 on a main inventory case moves its stacks into the chest.
        click(27, 1);
        MC.keyPress(GLFW_KEY_SPACE, GLFW_RELEASE);
        assertEquals("[20 minecraft:stick, 64 minecraft:coal, 2 minecraft:coal, 2 minecraft:bread]", contents(chest, 0, 4));
        // Rangées 2 et 3 et barre pleines, rangée du haut vide : le coffre se vide dans la rangée du haut
        for (int slot = 0; slot < 36; slot++) inventory.setItem(slot, slot < 9 || slot >= 18 ? new ItemStack(Items.BREAD, 64) : ItemStack.EMPTY);
        // The screen is open, so keyPress goes to it directly; A fills the top row from the chest.
        MC.keyPress(GLFW_KEY_A, GLFW_PRESS);
        assertEquals("[20 minecraft:stick, 64 minecraft:coal, 2 minecraft:coal, 2 minecraft:bread]", contents(inventory, 9, 13));
        // Z sends the main inventory back to the chest, leaving case 9 empty.
        MC.keyPress(GLFW_KEY_Z, GLFW_PRESS);
        assertEquals("[20 minecraft:stick][0 minecraft:air]", contents(chest, 0, 1) + contents(inventory, 9, 10));
        // La station : tri, A et Z laissent la grille
        Container station = openStation().slots.get(1).container;
        // Case 0 is in the grid and case 12 is in storage (menu slot 13).
        station.setItem(0, new ItemStack(Items.STICK, 3));
        station.setItem(12, new ItemStack(Items.STICK, 2));
        // Sorting storage moves the 2 sticks to case 9, and A then Z sends them out and back; the
        // 3 sticks in the grid stay put.
        click(20, 2);
        MC.keyPress(GLFW_KEY_A, GLFW_PRESS);
        MC.keyPress(GLFW_KEY_Z, GLFW_PRESS);
        assertEquals("[3 minecraft:stick, 0 minecraft:air][2 minecraft:stick]", contents(station, 0, 2) + contents(station, 9, 10));
    }

    @Test
    void f7TogglesTheSpawnOverlayOnDarkFloors() {
        player.moveTo(7000.5, 101, 0.5, 0, 0);
        // 33 stone floors, from x 6984 to 7016.
        for (int x = -16; x <= 16; x++) set(new BlockPos(7000 + x, 100, 0), Blocks.STONE);
        key(GLFW_KEY_F7, GLFW_PRESS);
        key(GLFW_KEY_F7, GLFW_RELEASE);
        MC.levelRenderer.renderLevel();
        // One flat red box per dark floor, so 33.
        assertTrue(KeyBindingHandler.showSpawnOverlay && LevelRenderer.BOXES.size() == 33
                && LevelRenderer.BOXES.stream().allMatch(box -> box.red() == 1 && box.green() == 0 && box.maxY() - box.minY() < 0.1));
        set(new BlockPos(6984, 101, 0), Blocks.TORCH);
        MC.levelRenderer.renderLevel();
        // Torch light of 14, dropping by one per block, lights x 6984 to 6997, leaving 33 - 14 =
        // 19 dark floors.
        assertEquals(19, LevelRenderer.BOXES.size());
        key(GLFW_KEY_F7, GLFW_PRESS);
        key(GLFW_KEY_F7, GLFW_RELEASE);
        MC.levelRenderer.renderLevel();
        // A second toggle clears the boxes; each toggle sends one chat line.
        assertEquals(List.of(List.of(), "[Dornelix] Overlay de Spawn: Activé", "[Dornelix] Overlay de Spawn: Désactivé"), List.of(LevelRenderer.BOXES, messages().get(0), messages().get(1)));
    }

    @AfterEach
    void releaseV() {
        // Key states live on the shared client, so V is released here even when a test fails.
        key(GLFW_KEY_V, GLFW_RELEASE);
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            // Each step ticks the server, then the client.
            server.tickServer();
            MC.tick();
        }
    }

    void command(String line) {
        server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
    }

    List<String> messages() {
        // Assumes every received packet is a system chat packet; § colour codes are removed before
        // comparing.
        return player.connection.received.stream().map(packet -> ((ClientboundSystemChatPacket) packet).content().getString().replaceAll("§.", "")).toList();
    }

    void set(BlockPos pos, Block block) {
        level.setBlockAndUpdate(pos, block.defaultBlockState());
    }

    BlockPos ahead(int x, Block block) {
        // Standing at (x + 0.5, 100, 0.5) with yaw 0, the player looks toward z 2 at eye height,
        // inside the 4.5-block pick range.
        player.moveTo(x + 0.5, 100, 0.5, 0, 0);
        set(new BlockPos(x, 101, 2), block);
        return new BlockPos(x, 101, 2);
    }

    ItemStack hold(int damage) {
        ItemStack pickaxe = new ItemStack(COPPER_PICKAXE.get());
        pickaxe.setDamageValue(damage);
        player.getInventory().setItem(0, pickaxe);
        return pickaxe;
    }

    void key(int key, int action) {
        MC.keyPress(key, action);
        // One client tick lets key handlers see the change.
        MC.tick();
    }

    BlockPos coalVein(int x) {
        // A block 4 wide and 3 high: i = 5 gives (x + 1, 101).
        for (int i = 0; i < 12; i++) set(new BlockPos(x + i % 4, 100 + i / 4, 0), Blocks.COAL_ORE);
        return new BlockPos(x, 100, 0);
    }

    int coal(int x) {
        // Counts the coal left in the same 4 by 3 shape.
        return (int) IntStream.range(0, 12).filter(i -> level.getBlockState(new BlockPos(x + i % 4, 100 + i / 4, 0)).is(Blocks.COAL_ORE)).count();
    }

    CraftingStationMenu openStation() {
        set(new BlockPos(5000, 100, 0), CRAFTING_STATION.get());
        player.gameMode.useItemOn(new BlockHitResult(new BlockPos(5000, 100, 0), false));
        assertInstanceOf(CraftingStationScreen.class, MC.screen);
        return (CraftingStationMenu) player.containerMenu;
    }

    String grid(CraftingStationMenu menu, Item... items) {
        // Setting each grid slot changes the container, so the listener refills slot 0 before it
        // is read; exactly nine items are needed.
        for (int i = 0; i < 9; i++) menu.slots.get(1 + i).set(items[i] == null ? ItemStack.EMPTY : new ItemStack(items[i]));
        return menu.slots.get(0).getItem().toString();
    }

    void click(int slotIndex, int button) {
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) MC.screen;
        Slot slot = player.containerMenu.slots.get(slotIndex);
        // Adding 8 aims at the middle of the 16-pixel slot.
        screen.mouseClicked(screen.getGuiLeft() + slot.x + 8, screen.getGuiTop() + slot.y + 8, button);
    }

    List<String> gui() {
        // A tick first refreshes the hit result and tick handlers; the render then records drawn
        // lines as text.
        MC.tick();
        GuiGraphics graphics = new GuiGraphics();
        MC.gui.render(graphics);
        return graphics.lines;
    }

    int bar(String color) {
        // Reads the first fill line of that colour and returns its width as field 3 minus field 1,
        // or 0 if there is none.
        return gui().stream().filter(line -> line.startsWith("fill") && line.endsWith(color))
                .mapToInt(line -> Integer.parseInt(line.split(" ")[3]) - Integer.parseInt(line.split(" ")[1])).findFirst().orElse(0);
    }

    static String json(Path file) throws Exception {
        // Removes each newline with the whitespace around it, and any space that follows a colon.
        return Files.readString(file).replaceAll("\\s*\n\\s*|(?<=:) ", "");
    }

    static String contents(Container container, int from, int to) {
        // The range runs from from up to but not including to.
        return IntStream.range(from, to).mapToObj(container::getItem).toList().toString();
    }
}
