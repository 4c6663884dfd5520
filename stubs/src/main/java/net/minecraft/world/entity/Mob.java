// Remplace Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public class Mob extends Entity {
    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
}
