// Remplace Minecraft.
package net.minecraft.client.renderer;

public class RenderType {
    /**
     * Each call makes a new instance, whereas Minecraft returns one shared lines type.
     */
    public static RenderType lines() { return new RenderType(); }
}
