// Remplace Minecraft.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Minecraft has many more entries, including style codes whose colour is null.
     */
    GREEN(0x55FF55), YELLOW(0xFFFF55), GOLD(0xFFAA00), RED(0xFF5555);

    private final int color;
    ChatFormatting(int color) { this.color = color; }
    public Integer getColor() { return color; }
}
