// Remplace Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Item implements ItemLike {
    final int maxStackSize, maxDamage;
    final AttributeModifiers attributeModifiers;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.attributeModifiers = properties.attributeModifiers;
    }

    @Override
    public Item asItem() { return this; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        // Slashes in the path are kept here; Minecraft turns them into dots.
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public float getDestroySpeed(ItemStack stack, BlockState state) { return 1.0f; }
    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) { return false; }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    /**
     * Holds only two numbers, damage and speed, where Minecraft holds a list of attribute
     * modifiers tied to slots.
     */
    public record AttributeModifiers(double attackDamage, double attackSpeed) {}

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        AttributeModifiers attributeModifiers = new AttributeModifiers(0, 0);

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return stacksTo(1);
        }

        public Properties attributes(AttributeModifiers attributeModifiers) {
            this.attributeModifiers = attributeModifiers;
            return this;
        }
    }
}
