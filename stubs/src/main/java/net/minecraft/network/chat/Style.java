// Remplace Minecraft.
package net.minecraft.network.chat;

public record Style(Integer getColor, Boolean isItalic) {
    public Style withColor(int color) { return new Style(color, isItalic); }
    public Style withItalic(Boolean italic) { return new Style(getColor, italic); }
}
