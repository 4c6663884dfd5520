// Remplaçant de Minecraft.
package net.minecraft.advancements;

public record Criterion<T>(T trigger) {}
