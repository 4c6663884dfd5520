// Remplace Minecraft : le joueur côté serveur ; sa connexion garde dans l'ordre les paquets reçus.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level);
        this.server = server;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this); }

    public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yRot, float xRot) {
        setLevel(newLevel);
        moveTo(x, y, z, yRot, xRot);
    }

    public void sendSystemMessage(Component message) { displayClientMessage(message, false); }

    @Override
    public void displayClientMessage(Component message, boolean overlay) { connection.send(new ClientboundSystemChatPacket(message, overlay)); }

    // Un seul processus : l'écran du client s'ouvre autour du menu du serveur
    @Override
    public void openMenu(MenuProvider provider) {
        // The id keeps counting up without limit, while Minecraft wraps container ids within 1 to
        // 100 and first closes any open menu.
        containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
        Minecraft.getInstance().setScreen(AbstractContainerScreen.create(containerMenu, getInventory(), provider.getDisplayName()));
    }

    public void closeContainer() {
        containerMenu.removed(this);
        // The menu becomes null here, while Minecraft falls back to the player's inventory menu.
        containerMenu = null;
    }

    public record ClientboundSystemChatPacket(Component content, boolean overlay) implements Packet<ClientGamePacketListener> {}

    public static class ServerGamePacketListenerImpl {
        public final List<Packet<?>> received = new CopyOnWriteArrayList<>();

        public void send(Packet<?> packet) { received.add(packet); }
    }

    public class ServerPlayerGameMode {
        public boolean destroyBlock(BlockPos pos) {
            Level level = level();
            // The break event is posted, but cancelling it changes nothing and true is always
            // returned, while Minecraft stops the break.
            NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), ServerPlayer.this));
            level.destroyBlock(pos, true, ServerPlayer.this);
            getMainHandItem().hurtAndBreak(1, ServerPlayer.this, EquipmentSlot.MAINHAND);
            return true;
        }

        public InteractionResult useItemOn(BlockHitResult hitResult) {
            return level().getBlockState(hitResult.getBlockPos()).useWithoutItem(level(), ServerPlayer.this, hitResult);
        }
    }
}
