// Remplace Minecraft.
package net.minecraft.tags;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

/**
 * Holds its own members; Minecraft's TagKey has only registry and location.
 */
public record TagKey<T>(ResourceLocation location, Set<T> values) {
    private static final Map<String, TagKey<?>> VALUES = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) VALUES.computeIfAbsent(registry.location() + "/" + location, k -> new TagKey<>(location, new HashSet<>()));
    }
}
