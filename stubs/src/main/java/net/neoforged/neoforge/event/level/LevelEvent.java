// Remplace NeoForge.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class LevelEvent {
    public static class Load extends Event {
        private final Level level;
        public Load(Level level) { this.level = level; }
        public Level getLevel() { return level; }
    }
}
