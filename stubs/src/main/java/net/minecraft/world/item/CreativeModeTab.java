// Remplace Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
    private Component displayName;
    private Supplier<ItemStack> iconGenerator;
    private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};
    private final List<ItemStack> displayItems = new ArrayList<>();

    /**
     * The builder is the tab itself in this stub; Minecraft has a separate Builder class.
     */
    public static CreativeModeTab builder() { return new CreativeModeTab(); }

    public CreativeModeTab title(Component displayName) {
        this.displayName = displayName;
        return this;
    }

    public CreativeModeTab icon(Supplier<ItemStack> iconGenerator) {
        this.iconGenerator = iconGenerator;
        return this;
    }

    public CreativeModeTab displayItems(DisplayItemsGenerator displayItemsGenerator) {
        this.displayItemsGenerator = displayItemsGenerator;
        return this;
    }

    public CreativeModeTab build() { return this; }
    public Component getDisplayName() { return displayName; }
    /**
     * Calls the supplier on every call; Minecraft caches the first icon.
     */
    public ItemStack getIconItem() { return iconGenerator.get(); }
    public List<ItemStack> getDisplayItems() { return displayItems; }

    public void buildContents(HolderLookup.Provider parameters) {
        displayItems.clear();
        displayItemsGenerator.accept(parameters, displayItems::add);
    }

    public interface DisplayItemsGenerator {
        void accept(HolderLookup.Provider parameters, Output output);
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }
}
