// Remplace Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;

public class KeyMapping {
    final int key;
    boolean isDown;
    int clickCount;

    /**
     * Name, type and category are ignored here, unlike Minecraft, which records the mapping under
     * its name.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) { this.key = keyCode; }
    public boolean isDown() { return isDown; }
    public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }
}
