// Remplace NeoForge.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.*;

public interface IPayloadContext {
    Player player();

    /**
     * Runs the task at once, not queued.
     */
    default void enqueueWork(Runnable task) { task.run(); }
}
