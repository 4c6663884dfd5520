/*
 * Draws a container screen wider than the standard 54-slot chest view. The chest texture is
 * shifted 71 pixels right, and a 70-pixel bevelled panel with a hand-drawn 3x3 slot grid fills the
 * left side. Slots, labels and tooltips come from the superclass render path after the background
 * is painted.
 */
package com.dornelix.niglostudio.world;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class CraftingStationScreen extends AbstractContainerScreen<CraftingStationMenu> {
    private static final ResourceLocation GENERIC_54 = ResourceLocation.withDefaultNamespace("textures/gui/container/generic_54.png");

    public CraftingStationScreen(CraftingStationMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Width is the 176-pixel texture plus 72 for the left panel; height is the 114-pixel frame
        // plus six 18-pixel slot rows, giving 248 by 222.
        this.imageWidth = 176 + 72;
        this.imageHeight = 114 + 6 * 18;
        this.inventoryLabelX = 72;
        // With height 222 the inventory label sits at y 128, and labels start at x 72 to line up
        // with the shifted texture.
        this.inventoryLabelY = this.imageHeight - 94;
        this.titleLabelX = 72;
    }
    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = this.leftPos;
        int y = this.topPos;
        // The texture is blitted in two pieces, the top 125 rows and then the lower 96 rows from
        // source row 126, so screen and source row 125 are skipped.
        guiGraphics.blit(GENERIC_54, x + 71, y, 0, 0, 176, 125);
        guiGraphics.blit(GENERIC_54, x + 71, y + 126, 0, 126, 176, 96);
        // The left panel is a grey fill with one-pixel white top and left edges and dark right and
        // bottom edges, giving a raised bevel.
        guiGraphics.fill(x, y, x + 70, y + 125, 0xFFC6C6C6);
        guiGraphics.fill(x, y,x + 70, y + 1, 0xFFFFFFFF);
        guiGraphics.fill(x, y,x + 1, y + 125, 0xFFFFFFFF);
        guiGraphics.fill(x + 69, y, x + 70, y + 125, 0xFF555555);
        guiGraphics.fill(x, y + 124, x + 70, y + 125, 0xFF555555);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // The grid origin is 7,17 with an 18-pixel pitch, so row 1, col 2 starts at x+43,
                // y+35.
                int slotX = x + 7 + col * 18;
                int slotY = y + 17 + row * 18;
                // Each slot is three layered fills: an 18-pixel dark square, a white square offset
                // by one pixel that leaves a dark top-left edge, then a 16-pixel dark inner square
                // so only the bottom and right edges stay white.
                guiGraphics.fill(slotX, slotY, slotX + 18, slotY + 18, 0xFF8B8B8B);
                guiGraphics.fill(slotX + 1, slotY + 1, slotX + 18, slotY + 18, 0xFFFFFFFF);
                guiGraphics.fill(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0xFF8B8B8B);
            }
        }

    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The dimmed backdrop is drawn first and super.render then draws renderBg, slots and
        // labels. The tooltip comes last so it sits on top.
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltip(guiGraphics, mouseX, mouseY);
    }
}
