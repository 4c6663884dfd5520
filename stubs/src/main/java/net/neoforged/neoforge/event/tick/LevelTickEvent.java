// Remplace NeoForge.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class LevelTickEvent {
    public static class Post extends Event {
        private final Level level;
        public Post(Level level) { this.level = level; }
        public Level getLevel() { return level; }
    }
}
