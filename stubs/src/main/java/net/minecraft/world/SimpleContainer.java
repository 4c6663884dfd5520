// Remplace Minecraft.
package net.minecraft.world;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;
    private final List<ContainerListener> listeners = new ArrayList<>();

    public SimpleContainer(int size) { this.items = NonNullList.withSize(size, ItemStack.EMPTY); }
    public void addListener(ContainerListener listener) { listeners.add(listener); }
    public void removeListener(ContainerListener listener) { listeners.remove(listener); }

    @Override
    public int getContainerSize() { return items.size(); }

    @Override
    public ItemStack getItem(int slot) { return items.get(slot); }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // The stack is stored at its full count, while Minecraft's SimpleContainer trims it to the
        // stack limit.
        items.set(slot, stack);
        setChanged();
    }

    @Override
    public void setChanged() { listeners.forEach(listener -> listener.containerChanged(this)); }
}
