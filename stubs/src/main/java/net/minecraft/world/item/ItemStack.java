// Remplace Minecraft.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public static final StreamCodec<RegistryFriendlyByteBuf, List<ItemStack>> OPTIONAL_LIST_STREAM_CODEC = StreamCodec.of(
            (buf, stacks) -> {
                buf.writeInt(stacks.size());
                // Each stack goes out as one text line "id count damage"; Minecraft's codec writes
                // a registry id, a count and components.
                stacks.forEach(stack -> buf.writeUtf(stack.getItem() + " " + stack.getCount() + " " + stack.damage));
            },
            buf -> {
                List<ItemStack> stacks = new ArrayList<>();
                for (int n = buf.readInt(); n > 0; n--) {
                    String[] stack = buf.readUtf().split(" ");
                    stacks.add(of(byId(stack[0]), Integer.parseInt(stack[1]), Integer.parseInt(stack[2])));
                }
                return stacks;
            });

    private final Item item;
    private int count;
    private int damage;
    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? Items.AIR : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }

    private static Item byId(String id) { return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)); }

    private static ItemStack of(Item item, int count, int damage) {
        ItemStack stack = new ItemStack(item, count);
        stack.damage = damage;
        return stack;
    }

    public ItemStack split(int amount) {
        ItemStack part = of(getItem(), Math.min(amount, getCount()), damage);
        shrink(part.getCount());
        return part;
    }

    public ItemStack copy() { return of(getItem(), getCount(), damage); }
    public int getMaxStackSize() { return getItem().maxStackSize; }
    public boolean isDamageableItem() { return getItem().maxDamage > 0; }
    public int getMaxDamage() { return getItem().maxDamage; }
    public int getDamageValue() { return damage; }
    /**
     * Stores any value, where Minecraft clamps it to between 0 and the max damage.
     */
    public void setDamageValue(int damage) { this.damage = damage; }

    public void hurtAndBreak(int amount, Entity entity, EquipmentSlot slot) {
        // entity and slot are ignored, with no Unbreaking roll or creative exemption as in
        // Minecraft, so the full amount always lands.
        if (!isDamageableItem()) return;
        damage += amount;
        if (damage >= getMaxDamage()) shrink(1);
    }

    public boolean is(Item item) { return getItem() == item; }
    public boolean is(TagKey<Item> tag) { return tag.values().contains(getItem()); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && a.damage == b.damage; }
    public float getDestroySpeed(BlockState state) { return getItem().getDestroySpeed(this, state); }
    public Item.AttributeModifiers getAttributeModifiers() { return getItem().attributeModifiers; }
    public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }

    public List<Component> getTooltipLines(Player player) {
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        return lines;
    }

    public CompoundTag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", getItem().toString());
        tag.putInt("count", count);
        // damage is a top-level int here; Minecraft saves it inside a components compound.
        tag.putInt("damage", damage);
        return tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) { return of(byId(tag.getString("id")), tag.getInt("count"), tag.getInt("damage")); }

    @Override
    public String toString() { return getCount() + " " + getItem(); }
}
