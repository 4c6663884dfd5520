// Remplaçant de Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x3 = BuiltInRegistries.MENU.register(ResourceLocation.withDefaultNamespace("generic_9x3"), new MenuType<>());
}
