// Remplace Minecraft.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/**
 * Holds one item or one tag, where Minecraft's ingredient can accept several alternatives.
 */
public record Ingredient(Item item, TagKey<Item> tag) {
    public static Ingredient of(ItemLike item) { return new Ingredient(item.asItem(), null); }
    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(null, tag); }

    public static Ingredient fromJson(JsonObject json) {
        return json.has("tag") ? of(TagKey.create(Registries.ITEM, ResourceLocation.parse(json.get("tag").getAsString())))
                : of(BuiltInRegistries.ITEM.get(ResourceLocation.parse(json.get("item").getAsString())));
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (tag != null) json.addProperty("tag", tag.location().toString());
        else json.addProperty("item", item.toString());
        return json;
    }

    public boolean test(ItemStack stack) { return !stack.isEmpty() && (tag != null ? stack.is(tag) : stack.is(item)); }
}
