// Remplace NeoForge.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.event.entity.player.*;

public class PlayerTickEvent {
    public static class Post extends PlayerEvent {
        public Post(Player player) { super(player); }
    }
}
