// Remplace Minecraft : dessin de l'interface ; chaque appel laisse une ligne de texte dans lines.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public int guiWidth() { return Minecraft.getInstance().getWindow().getGuiScaledWidth(); }
    public void fill(int minX, int minY, int maxX, int maxY, int color) { lines.add(String.format("fill %d %d %d %d #%08X", minX, minY, maxX, maxY, color)); }
    public void renderOutline(int x, int y, int width, int height, int color) { lines.add(String.format("outline %d %d %d %d #%08X", x, y, width, height, color)); }

    public int drawString(Minecraft.Font font, String text, int x, int y, int color) {
        lines.add(String.format("text %d %d #%08X %s", x, y, color, text));
        return x + font.width(text);
    }

    public int drawString(Minecraft.Font font, Component text, int x, int y, int color) { return drawString(font, text.getString(), x, y, color); }
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { lines.add(String.format("blit %s %d %d %d %d %d %d", texture, x, y, u, v, width, height)); }

    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) lines.add(String.format("item %d %d %s", x, y, stack.getItem()));
    }

    /**
     * Only the count is drawn here, and only above 1; Minecraft also draws the durability bar and
     * cooldown overlay.
     */
    public void renderItemDecorations(Minecraft.Font font, ItemStack stack, int x, int y) {
        if (stack.getCount() > 1) drawString(font, String.valueOf(stack.getCount()), x + 11, y + 9, 0xFFFFFFFF);
    }
}
