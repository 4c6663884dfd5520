// Remplace Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory extends SimpleContainer {
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        // There are only 36 slots here, while Minecraft's inventory also has armor and offhand
        // slots.
        super(36);
        this.player = player;
    }

    public ItemStack getSelected() { return getItem(selected); }
}
