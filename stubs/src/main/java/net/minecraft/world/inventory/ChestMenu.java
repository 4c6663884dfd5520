// Remplace Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public class ChestMenu extends AbstractContainerMenu {
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>();

    public ChestMenu(int containerId, Inventory playerInventory, Container container) {
        // There is no container size check or startOpen call, unlike Minecraft.
        super(GENERIC_9x3, containerId);
        for (int i = 0; i < 27; i++) addSlot(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        for (int i = 9; i < 36; i++) addSlot(new Slot(playerInventory, i, 8 + i % 9 * 18, 67 + i / 9 * 18));
        for (int i = 0; i < 9; i++) addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
    }
}
