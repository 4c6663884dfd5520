// Remplace Minecraft.
package net.minecraft.data.recipes;

import com.google.gson.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class ShapedRecipeBuilder extends RecipeBuilder<ShapedRecipeBuilder> {
    private final JsonObject key = new JsonObject();
    private final JsonArray pattern = new JsonArray();

    private ShapedRecipeBuilder(RecipeCategory category, ItemStack result) { super("minecraft:crafting_shaped", category, result); }
    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) { return new ShapedRecipeBuilder(category, new ItemStack(result)); }

    public ShapedRecipeBuilder define(char symbol, ItemLike item) {
        key.add(String.valueOf(symbol), Ingredient.of(item).toJson());
        return this;
    }

    public ShapedRecipeBuilder pattern(String row) {
        pattern.add(row);
        return this;
    }

    @Override
    void addIngredients(JsonObject json) {
        json.add("key", key);
        json.add("pattern", pattern);
    }
}

abstract class RecipeBuilder<T extends RecipeBuilder<T>> {
    private final String type;
    private final RecipeCategory category;
    private final ItemStack result;

    RecipeBuilder(String type, RecipeCategory category, ItemStack result) {
        this.type = type;
        this.category = category;
        this.result = result;
    }

    // Les progrès ne sont pas générés : leur condition ne sert pas
    @SuppressWarnings("unchecked")
    public T unlockedBy(String name, Object criterion) { return (T) this; }

    abstract void addIngredients(JsonObject json);

    /**
     * Nothing is checked here; Minecraft's save throws when keys and pattern disagree or no unlock
     * criterion was given.
     */
    public void save(RecipeOutput output, ResourceLocation id) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("category", category.bookCategory);
        addIngredients(json);
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("count", result.getCount());
        resultJson.addProperty("id", result.getItem().toString());
        json.add("result", resultJson);
        output.accept(id, json);
    }
}
