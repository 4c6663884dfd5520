// Remplace GLFW.
package org.lwjgl.glfw;

public class GLFW {
    public static final int GLFW_RELEASE = 0, GLFW_PRESS = 1;
    public static final int GLFW_KEY_SPACE = 32, GLFW_KEY_A = 65, GLFW_KEY_V = 86, GLFW_KEY_Z = 90, GLFW_KEY_F7 = 296;
    public static final int[] KEY_STATES = new int[349];
    /**
     * Ignores window and reads KEY_STATES, unlike GLFW's live query.
     */
    public static int glfwGetKey(long window, int key) { return KEY_STATES[key]; }
}
