// Remplace Minecraft.
package net.minecraft.world.inventory;

public interface ContainerData {
    /**
     * Only get exists here; Minecraft also has set and getCount.
     */
    int get(int index);
}
