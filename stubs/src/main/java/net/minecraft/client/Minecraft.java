// Remplace Minecraft : le client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;

import net.minecraft.client.color.item.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;

import org.lwjgl.glfw.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public Level level;
    public Screen screen;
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
    public RenderBuffers renderBuffers() { return new RenderBuffers(); }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    // Touche appuyée ou lâchée : état GLFW, puis l'écran ouvert, sinon les touches inscrites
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

    // Le regard porte à 4,5 blocs
    public void tick() {
        if (player != null) hitResult = player.pick(4.5, 1.0f, false);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
