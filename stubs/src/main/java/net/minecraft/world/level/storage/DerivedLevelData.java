// Remplace Minecraft.
package net.minecraft.world.level.storage;

public class DerivedLevelData extends LevelData {}
