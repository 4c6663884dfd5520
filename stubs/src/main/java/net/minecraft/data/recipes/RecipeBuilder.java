// Remplace Minecraft : base des constructeurs de recettes.
package net.minecraft.data.recipes;

import com.google.gson.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public abstract class RecipeBuilder<T extends RecipeBuilder<T>> {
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
