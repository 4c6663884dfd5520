// Remplace Minecraft.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    private static final Map<MenuType<?>, ScreenConstructor<?>> SCREENS = new HashMap<>();
    protected final T menu;
    protected final Component title;
    protected Minecraft.Font font;
    public int width, height;
    protected int imageWidth = 176, imageHeight = 166;
    protected int titleLabelX, inventoryLabelX, inventoryLabelY;
    protected int leftPos, topPos;
    private Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        this.menu = menu;
        this.title = title;
    }

    public static <M extends AbstractContainerMenu> void register(MenuType<? extends M> type, ScreenConstructor<M> factory) { SCREENS.put(type, factory); }

    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> AbstractContainerScreen<?> create(M menu, Inventory playerInventory, Component title) {
        // Le coffre : un écran sans fond
        return ((ScreenConstructor<M>) SCREENS.getOrDefault(menu.getType(), AbstractContainerScreen::new)).create(menu, playerInventory, title);
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    public int getGuiLeft() { return leftPos; }
    public int getGuiTop() { return topPos; }

    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {}

    /**
     * Only renderBg and the hovered-slot lookup run here; Minecraft also draws the slots, their
     * items, the labels and the carried stack.
     */
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBg(guiGraphics, partialTick, mouseX, mouseY);
        hoveredSlot = findSlot(mouseX, mouseY);
    }

    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { guiGraphics.fill(0, 0, width, height, 0xC0101010); }

    protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (hoveredSlot != null && hoveredSlot.hasItem()) guiGraphics.drawString(font, hoveredSlot.getItem().getHoverName(), mouseX, mouseY, 0xFFFFFFFF);
    }

    public Slot getSlotUnderMouse() { return hoveredSlot; }

    private Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : menu.slots) {
            double x = mouseX - leftPos - slot.x, y = mouseY - topPos - slot.y;
            if (x >= -1 && x < 17 && y >= -1 && y < 17) return slot;
        }
        return null;
    }

    /**
     * No slot click reaches the menu here, unlike Minecraft, where a click picks up or places
     * items.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        hoveredSlot = findSlot(mouseX, mouseY);
        NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Post(this, button));
        return true;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        NeoForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Post(this, keyCode));
        return true;
    }

    public interface ScreenConstructor<M extends AbstractContainerMenu> {
        AbstractContainerScreen<?> create(M menu, Inventory playerInventory, Component title);
    }
}
