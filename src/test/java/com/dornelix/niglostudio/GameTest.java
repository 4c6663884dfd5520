package com.dornelix.niglostudio;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// Le jeu remplaçant avec le mod chargé une fois, un monde neuf et le joueur "Dev" connecté pour chaque test
abstract class GameTest {
    static final Minecraft MC = Minecraft.getInstance();

    static {
        try {
            ModLoader.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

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
        MC.setScreen(null);
    }

    void restart() throws Exception {
        server.stopServer();
        login();
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tickServer();
            MC.tick();
        }
    }

    void command(String line) {
        server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
    }

    // Messages reçus, sans les codes de couleur
    List<String> messages() {
        return player.connection.received.stream().filter(p -> p instanceof ClientboundSystemChatPacket)
                .map(p -> ((ClientboundSystemChatPacket) p).content().getString().replaceAll("§.", "")).toList();
    }

    // Le joueur regarde vers le sud, à hauteur des yeux : le bloc visé est à distance blocs devant lui
    BlockPos lookAhead(int x, int distance) {
        player.moveTo(x + 0.5, 100, 0.5, 0, 0);
        return new BlockPos(x, 101, distance);
    }

    void set(BlockPos pos, Block block) {
        level.setBlockAndUpdate(pos, block.defaultBlockState());
    }

    void open(BlockPos pos) {
        player.gameMode.useItemOn(new BlockHitResult(pos, false));
    }

    List<String> renderGui() {
        MC.tick();
        GuiGraphics graphics = new GuiGraphics();
        MC.gui.render(graphics);
        return graphics.lines;
    }
}
