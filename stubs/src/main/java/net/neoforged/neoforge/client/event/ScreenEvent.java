// Remplace NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.*;
import net.neoforged.bus.api.*;

public class ScreenEvent extends Event {
    private final Screen screen;
    private final int code;

    ScreenEvent(Screen screen, int code) {
        this.screen = screen;
        this.code = code;
    }

    public Screen getScreen() { return screen; }

    public static class MouseButtonPressed {
        public static class Post extends ScreenEvent {
            public Post(Screen screen, int button) { super(screen, button); }
            public int getButton() { return super.code; }
        }
    }

    public static class KeyPressed {
        public static class Post extends ScreenEvent {
            public Post(Screen screen, int keyCode) { super(screen, keyCode); }
            public int getKeyCode() { return super.code; }
        }
    }
}
