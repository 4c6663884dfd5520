// Remplace Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    protected Player(Level level) { super(EntityType.PLAYER, level); }
    public Inventory getInventory() { return inventory; }
    public ItemStack getMainHandItem() { return inventory.getSelected(); }
    /**
     * Always false in this stub; Minecraft checks the player's game mode.
     */
    public boolean isCreative() { return false; }

    public abstract void displayClientMessage(Component message, boolean overlay);

    public abstract void openMenu(MenuProvider provider);
}
