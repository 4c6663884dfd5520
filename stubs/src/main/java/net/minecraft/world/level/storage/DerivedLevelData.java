// Remplace Minecraft.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.Level;

public class DerivedLevelData extends Level.LevelData {}
