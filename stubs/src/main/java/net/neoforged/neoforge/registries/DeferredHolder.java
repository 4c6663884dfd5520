// Remplace NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    final ResourceLocation id;
    T value;

    DeferredHolder(ResourceLocation id) { this.id = id; }

    /**
     * Gives null before a value is bound, where NeoForge throws.
     */
    @Override
    public T get() { return value; }
}
