package com.dornelix.niglostudio;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WorldHandlersTest extends GameTest {

    @Test
    void lavaMeetingWaterMakesAnOreFortyPercentOfTheTime() {
        List<Block> ores = List.of(Blocks.DIAMOND_ORE, Blocks.EMERALD_ORE, Blocks.GOLD_ORE, Blocks.REDSTONE_ORE, Blocks.LAPIS_ORE,
                Blocks.COAL_ORE, Blocks.IRON_ORE, Blocks.COPPER_ORE);
        int made = 0;
        for (int i = 0; i < 200; i++) {
            BlockPos water = new BlockPos(2000 + 3 * i, 100, 0), lava = water.above();
            set(i % 2 == 0 ? water : lava, i % 2 == 0 ? Blocks.WATER : Blocks.LAVA);
            set(i % 2 == 0 ? lava : water, i % 2 == 0 ? Blocks.LAVA : Blocks.WATER);
            Block block = level.getBlockState(lava).getBlock();
            if (ores.contains(block)) made++;
            else assertSame(Blocks.COBBLESTONE, block);
        }
        assertTrue(made >= 50 && made <= 110, made + " ores");
    }

    @Test
    void leavesWithoutALogFallWithinAFewTicks() {
        BlockPos trunk = new BlockPos(3000, 100, 0);
        for (int y = 0; y < 5; y++) set(trunk.above(y), Blocks.OAK_LOG);
        set(trunk.above(5), Blocks.OAK_LEAVES);
        // Une branche de 12 feuilles jusqu'à une autre bûche, et une feuille posée par le joueur
        for (int x = 1; x <= 12; x++) set(trunk.offset(x, 4, 0), Blocks.OAK_LEAVES);
        set(trunk.offset(13, 4, 0), Blocks.OAK_LOG);
        level.setBlockAndUpdate(trunk.offset(-1, 4, 0), Blocks.OAK_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true));
        for (int y = 0; y < 5; y++) player.gameMode.destroyBlock(trunk.above(y));
        ticks(10);
        StringBuilder leaves = new StringBuilder();
        for (int x = -1; x <= 12; x++) leaves.append(level.getBlockState(trunk.offset(x, 4, 0)).is(Blocks.OAK_LEAVES) ? 'f' : '.');
        assertEquals("f.......ffffff", leaves.toString());
        assertTrue(level.getBlockState(trunk.above(5)).isAir());
    }

    @Test
    void veinMinerBreaksTheConnectedBlocksOfOneKindWhileVIsHeld() {
        ItemStack pickaxe = hold(0);
        veinMinerKey(GLFW_PRESS);
        BlockPos start = coalVein(4000, 12);
        set(start.offset(4, 0, 0), Blocks.IRON_ORE);
        player.gameMode.destroyBlock(start);
        assertEquals(0, coal(4000));
        assertTrue(level.getBlockState(start.offset(4, 0, 0)).is(Blocks.IRON_ORE));
        assertEquals(12, pickaxe.getDamageValue());

        coalVein(4100, 100);
        player.gameMode.destroyBlock(new BlockPos(4100, 100, 0));
        assertEquals(100 - 65, coal(4100));

        ItemStack worn = hold(pickaxe.getMaxDamage() - 3);
        player.gameMode.destroyBlock(coalVein(4200, 12));
        assertTrue(worn.isEmpty());
        assertEquals(12 - 4, coal(4200));

        for (int x = 0; x < 3; x++) set(new BlockPos(4300 + x, 100, 0), Blocks.STONE);
        player.gameMode.destroyBlock(new BlockPos(4300, 100, 0));
        assertTrue(level.getBlockState(new BlockPos(4301, 100, 0)).is(Blocks.STONE));

        veinMinerKey(GLFW_RELEASE);
        player.gameMode.destroyBlock(coalVein(4400, 12));
        assertEquals(11, coal(4400));
    }

    @AfterEach
    void releaseV() {
        veinMinerKey(GLFW_RELEASE);
    }

    private void veinMinerKey(int action) {
        MC.keyPress(GLFW_KEY_V, action);
        MC.tick();
    }

    private ItemStack hold(int damage) {
        ItemStack pickaxe = new ItemStack(DornelixStudioMod.COPPER_PICKAXE.get());
        pickaxe.setDamageValue(damage);
        player.getInventory().setItem(0, pickaxe);
        return pickaxe;
    }

    // Un filon de charbon : rangées de 4 blocs empilées
    private BlockPos coalVein(int x, int size) {
        for (int i = 0; i < size; i++) set(new BlockPos(x + i % 4, 100 + i / 4, 0), Blocks.COAL_ORE);
        return new BlockPos(x, 100, 0);
    }

    private int coal(int x) {
        int count = 0;
        for (int i = 0; i < 100; i++) count += level.getBlockState(new BlockPos(x + i % 4, 100 + i / 4, 0)).is(Blocks.COAL_ORE) ? 1 : 0;
        return count;
    }
}
