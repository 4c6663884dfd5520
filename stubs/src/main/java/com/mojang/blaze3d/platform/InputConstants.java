// Remplace Minecraft.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public class InputConstants {
    /**
     * Minecraft's enum also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }
    public static boolean isKeyDown(long window, int key) { return GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS; }
}
