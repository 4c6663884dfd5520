// Remplace NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.*;
import net.neoforged.bus.api.*;

public class RegisterMenuScreensEvent extends Event {
    public <M extends AbstractContainerMenu> void register(MenuType<? extends M> menuType, AbstractContainerScreen.ScreenConstructor<M> screenConstructor) {
        AbstractContainerScreen.register(menuType, screenConstructor);
    }
}
