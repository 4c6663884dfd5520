// Remplace NeoForge.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public interface IMenuTypeExtension {
    /**
     * The factory is dropped, so the type cannot build menus, unlike NeoForge.
     */
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) { return new MenuType<>(); }

    interface IContainerFactory<T> {
        T create(int windowId, Inventory inventory, RegistryFriendlyByteBuf data);
    }
}
