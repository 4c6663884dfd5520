// Remplace Minecraft.
package net.minecraft.world.entity;

import java.util.function.*;

import net.minecraft.world.entity.npc.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    public static final EntityType<Villager> VILLAGER = new EntityType<>(Villager::new);
    public static final EntityType<Mob> COW = new EntityType<>(Mob::new);
    public static final EntityType<Mob> SHEEP = new EntityType<>(Mob::new);
    public static final EntityType<Mob> PIG = new EntityType<>(Mob::new);
    public static final EntityType<Mob> CHICKEN = new EntityType<>(Mob::new);
    /**
     * create on PLAYER throws NullPointerException in this stub, while Minecraft's player type
     * returns null.
     */
    public static final EntityType<Entity> PLAYER = new EntityType<>(null);

    private final BiFunction<EntityType<T>, Level, T> factory;
    private EntityType(BiFunction<EntityType<T>, Level, T> factory) { this.factory = factory; }
    public T create(Level level) { return factory.apply(this, level); }
}
