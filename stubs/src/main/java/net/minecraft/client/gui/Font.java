// Remplace Minecraft : la police.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class Font {
    public int width(String text) { return text.replaceAll("§.", "").length() * 6; }
    public int width(Component text) { return width(text.getString()); }
}
