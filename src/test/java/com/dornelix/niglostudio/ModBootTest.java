package com.dornelix.niglostudio;

import static com.dornelix.niglostudio.DornelixStudioMod.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dornelix.niglostudio.handler.KeyBindingHandler;
import com.dornelix.niglostudio.world.CraftingStationMenu;
import com.dornelix.niglostudio.world.CraftingStationScreen;
import com.dornelix.niglostudio.world.ModTiers;

import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

class ModBootTest extends GameTest {

    @Test
    void bootRegistersContentPayloadsKeysScreenAndTints() {
        for (String id : List.of("crafting_station", "copper_sword", "copper_pickaxe", "copper_axe", "copper_shovel", "copper_hoe",
                "emerald_sword", "emerald_pickaxe", "emerald_axe", "emerald_shovel", "emerald_hoe")) {
            assertNotNull(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(MODID, id)), id);
        }
        ResourceLocation station = ResourceLocation.fromNamespaceAndPath(MODID, "crafting_station");
        assertSame(CRAFTING_STATION.get(), BuiltInRegistries.BLOCK.get(station));
        assertSame(CRAFTING_STATION_BE.get(), BuiltInRegistries.BLOCK_ENTITY_TYPE.get(station));
        assertSame(CRAFTING_STATION_MENU.get(), BuiltInRegistries.MENU.get(station));
        assertEquals(3, PayloadRegistrar.PAYLOADS.keySet().stream().filter(type -> type.id().getNamespace().equals(MODID)).count());
        assertTrue(MC.options.keyMappings.containsAll(List.of(KeyBindingHandler.VEIN_MINER_KEY, KeyBindingHandler.SPAWN_OVERLAY_KEY)));
        CraftingStationMenu menu = new CraftingStationMenu(1, player.getInventory(), new SimpleContainer(63));
        assertInstanceOf(CraftingStationScreen.class, MenuScreens.create(menu, player.getInventory(), Component.literal("")));
        assertEquals(0xFFB46E4B, MC.getItemColors().getColor(new ItemStack(COPPER_HOE.get()), 0));
        assertEquals(0xFFFFFFFF, MC.getItemColors().getColor(new ItemStack(COPPER_HOE.get()), 1));
        assertEquals(0xFF4DDF8F, MC.getItemColors().getColor(new ItemStack(EMERALD_SWORD.get()), 0));
    }

    @Test
    void creativeTabsHoldTheModItems() {
        assertEquals("Île de NigloStudio V2", EXAMPLE_TAB.get().getDisplayName().getString());
        assertSame(CRAFTING_STATION_ITEM.get(), EXAMPLE_TAB.get().getIconItem().getItem());
        assertEquals(11, EXAMPLE_TAB.get().getDisplayItems().size());
        assertEquals(4, BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.COMBAT.location()).getDisplayItems().size());
        assertEquals(8, BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.TOOLS_AND_UTILITIES.location()).getDisplayItems().size());
    }

    @Test
    void toolsTakeTheirTierAndWearAsTheyAreUsed() {
        ItemStack pickaxe = new ItemStack(COPPER_PICKAXE.get());
        assertEquals(ModTiers.COPPER.getUses(), pickaxe.getMaxDamage());
        assertEquals(ModTiers.EMERALD.getUses(), new ItemStack(EMERALD_AXE.get()).getMaxDamage());
        assertTrue(131 < ModTiers.COPPER.getUses() && ModTiers.COPPER.getUses() < 250 && 250 < ModTiers.EMERALD.getUses() && ModTiers.EMERALD.getUses() < 1561);
        assertEquals(ModTiers.COPPER.getSpeed(), pickaxe.getDestroySpeed(Blocks.STONE.defaultBlockState()));
        assertEquals(1.0f, pickaxe.getDestroySpeed(Blocks.DIRT.defaultBlockState()));
        assertEquals(3 + ModTiers.COPPER.getAttackDamageBonus(), new ItemStack(COPPER_SWORD.get()).getAttributeModifiers().attackDamage(), 1e-6);
        assertTrue(COPPER_PICKAXE.get().isValidRepairItem(pickaxe, new ItemStack(Items.COPPER_INGOT)));
        assertFalse(COPPER_PICKAXE.get().isValidRepairItem(pickaxe, new ItemStack(Items.EMERALD)));
        assertTrue(EMERALD_PICKAXE.get().isValidRepairItem(pickaxe, new ItemStack(Items.EMERALD)));

        player.getInventory().setItem(0, pickaxe);
        BlockPos stone = new BlockPos(1000, 100, 0);
        set(stone, Blocks.STONE);
        player.gameMode.destroyBlock(stone);
        assertEquals(1, pickaxe.getDamageValue());
    }
}
