// Remplace Minecraft : sorte de menu, clé de l'écran qui l'affiche.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {}
