package com.dornelix.niglostudio;

import static org.junit.jupiter.api.Assertions.*;

import com.dornelix.niglostudio.handler.HomeHandler;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;

import org.junit.jupiter.api.Test;

class HomesWelcomeSkyblockTest extends GameTest {

    @Test
    void homesAreSetListedUsedAndDeletedAcrossARestart() throws Exception {
        player.moveTo(10.5, 70, -3.5, 90, 10);
        for (String line : List.of("/sethome Base", "/listhomes", "/home nowhere", "/delhome base", "/delhome base", "/listhomes",
                "/sethome \"Mon Île\"", "/sethome Mon Île", "/homes", "/home")) {
            command(line);
        }
        assertEquals(List.of("Home 'Base' enregistré !", "Homes : base", "Erreur : Le home 'nowhere' n'existe pas.", "Home supprimé.",
                "Introuvable.", "Aucun home.", "Home 'Mon Île' enregistré !", "Incorrect argument for command",
                "Unknown or incomplete command, see below for error", "Unknown or incomplete command, see below for error"), messages());

        restart();
        command("/listhomes");
        command("/home \"mon île\"");
        assertEquals(List.of("Homes : mon île", "Téléportation..."), messages());
        assertEquals(List.of(10.5, 70.0, -3.5, 90f, 10f), List.of(player.position().x, player.position().y, player.position().z, player.getYRot(), player.getXRot()));
    }

    @Test
    void aHomeInAMissingDimensionLeadsToTheOverworld() {
        HomeHandler.HomeSavedData data = level.getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(HomeHandler.HomeSavedData::new, HomeHandler.HomeSavedData::load), "niglostudio_homes");
        data.homes.put(player.getUUID(), new java.util.HashMap<>(Map.of("nether", new HomeHandler.HomeData(5, 80, 6, 0, 0, "minecraft:the_nether"))));
        command("/home nether");
        assertEquals(List.of("Téléportation..."), messages());
        assertSame(level, player.level());
        assertEquals(new BlockPos(5, 80, 6), player.blockPosition());
    }

    @Test
    void welcomeTitleComesASecondAfterTheFirstLoginOnly() throws Exception {
        ticks(1);
        assertTrue(player.connection.received.isEmpty());
        Thread.sleep(1200);
        ticks(1);
        assertEquals("[ClientboundSetTitlesAnimationPacket[fadeIn=20, stay=140, fadeOut=20], "
                + "ClientboundSetSubtitleTextPacket[text=§fvous souhaite la bienvenue sur l'île de §eDornelixStudio V2], "
                + "ClientboundSetTitleTextPacket[text=§6DornelixStudio]]", player.connection.received.toString());

        restart();
        Thread.sleep(1200);
        ticks(1);
        assertTrue(player.connection.received.isEmpty());
    }

    @Test
    void aNewOverworldGetsTheTenIslandsOnce() throws Exception {
        assertEquals(new BlockPos(0, 64, 0), level.getLevelData().spawnPos);
        ChestBlockEntity chest = (ChestBlockEntity) level.getBlockEntity(new BlockPos(-2, 64, 2));
        assertEquals("[2 minecraft:ice, 16 minecraft:bread, 1 minecraft:lava_bucket]", List.of(chest.getItem(0), chest.getItem(1), chest.getItem(2)).toString());
        assertTrue(level.getBlockState(new BlockPos(0, 68, 0)).is(Blocks.OAK_LOG) && level.getBlockState(new BlockPos(2, 64, 2)).is(Blocks.TORCH));
        for (EntityType<?> type : List.of(EntityType.VILLAGER, EntityType.COW, EntityType.SHEEP, EntityType.PIG, EntityType.CHICKEN)) {
            assertEquals(2, level.getAllEntities().stream().filter(entity -> entity.getType() == type).count());
        }
        int frames = 0;
        for (int x = -2; x <= 2; x++) {
            for (int z = 298; z <= 302; z++) frames += level.getBlockState(new BlockPos(x, 60, z)).is(Blocks.END_PORTAL_FRAME) ? 1 : 0;
        }
        assertEquals(12, frames);

        NeoForge.EVENT_BUS.post(new LevelEvent.Load(level));
        assertEquals(10, level.getAllEntities().size());
        ticks(20);
        restart();
        assertTrue(level.getBlockState(new BlockPos(0, 63, 0)).isAir());
        assertTrue(level.getAllEntities().isEmpty());
    }
}
