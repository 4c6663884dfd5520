// Remplace Minecraft : le lanceur (voir README.md).
package net.minecraft.client.main;

import com.mojang.logging.*;

import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

import net.minecraft.client.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.neoforged.fml.*;

public class Main {
    /**
     * Opens no window, unlike Minecraft's launcher: a server with one player, Dev, ticks in a loop
     * with a 50 ms sleep. It takes commands or chat lines from standard input.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "run"), new Random().nextLong());
        server.start();
        ServerPlayer player = new ServerPlayer(server, server.overworld(), "Dev");
        server.getPlayerList().placeNewPlayer(player);
        LogUtils.getLogger().info("Dev joined the game");
        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread console = new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().forEach(input::add);
            input.add("/stop");
        });
        console.setDaemon(true);
        console.start();
        for (int shown = 0; ; Thread.sleep(50)) {
            String line = input.poll();
            if ("/stop".equals(line)) {
                server.stopServer();
                LogUtils.getLogger().info("Stopped at {}, world saved", player.blockPosition());
                System.exit(0);
            } else if (line != null && line.startsWith("/")) {
                server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
            } else if (line != null) {
                player.sendSystemMessage(Component.literal("<Dev> " + line));
            }
            server.tickServer();
            Minecraft.getInstance().tick();
            for (; shown < player.connection.received.size(); shown++) System.out.println(player.connection.received.get(shown).toString().replaceAll("§.", ""));
        }
    }
}
