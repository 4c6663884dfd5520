// Remplace Minecraft : le client ; en solo, son joueur et son monde sont ceux du serveur. Rien n'est affiché.
package net.minecraft.client;

import java.util.*;
import java.util.function.ToIntBiFunction;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public Level level;
    public AbstractContainerScreen<?> screen;
    public HitResult hitResult;
    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public final LevelRenderer levelRenderer = new LevelRenderer();
    private final Window window = new Window();
    private final ItemColors itemColors = new ItemColors();

    public static Minecraft getInstance() { return INSTANCE; }
    public Window getWindow() { return window; }
    public ItemColors getItemColors() { return itemColors; }
    public LevelRenderer.BufferSource renderBuffers() { return new LevelRenderer.BufferSource(); }

    public void setScreen(AbstractContainerScreen<?> screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    /**
     * Minecraft itself has no keyPress; here key state is stored, and with a screen open only
     * presses reach the screen and mappings stay unchanged.
     */
    public void keyPress(int key, int action) {
        GLFW.KEY_STATES[key] = action;
        if (screen != null) {
            if (action == GLFW.GLFW_PRESS) screen.keyPressed(key, 0, 0);
            return;
        }
        for (KeyMapping mapping : options.keyMappings) {
            if (mapping.key != key) continue;
            mapping.isDown = action != GLFW.GLFW_RELEASE;
            if (action == GLFW.GLFW_PRESS) mapping.clickCount++;
        }
    }

    /**
     * Unlike the real tick, this only refreshes hitResult at 4.5 blocks and posts
     * ClientTickEvent.Post, never Pre.
     */
    public void tick() {
        if (player != null) hitResult = player.pick(4.5, 1.0f, false);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public static class Options {
        public boolean hideGui;
        public final List<KeyMapping> keyMappings = new ArrayList<>();
    }

    public static class Window {
        /**
         * Fixed handle and size, where Minecraft reads them from the GLFW window.
         */
        public long getWindow() { return 1L; }
        public int getGuiScaledWidth() { return 427; }
        public int getGuiScaledHeight() { return 240; }
    }

    // 6 pixels par caractère, codes de couleur § ignorés
    public static class Font {
        public int width(String text) { return text.replaceAll("§.", "").length() * 6; }
        public int width(Component text) { return width(text.getString()); }
    }

    public static class Gui {
        public void render(GuiGraphics guiGraphics) { NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(guiGraphics)); }
    }

    public static class ItemColors {
        private final Map<Item, ToIntBiFunction<ItemStack, Integer>> colors = new HashMap<>();

        public void register(ToIntBiFunction<ItemStack, Integer> color, ItemLike... items) {
            for (ItemLike item : items) colors.put(item.asItem(), color);
        }

        public int getColor(ItemStack stack, int tintIndex) { return colors.containsKey(stack.getItem()) ? colors.get(stack.getItem()).applyAsInt(stack, tintIndex) : -1; }
    }
}
