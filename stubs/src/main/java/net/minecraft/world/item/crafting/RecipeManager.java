// Remplace Minecraft : charge au démarrage les data/<espace>/recipe/*.json du classpath.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import java.net.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.*;

public class RecipeManager {
    private final List<RecipeHolder<CraftingRecipe>> recipes = new ArrayList<>();

    public void load() throws Exception {
        for (String namespace : ModList.get().getModIds()) {
            URL folder = RecipeManager.class.getClassLoader().getResource("data/" + namespace + "/recipe");
            if (folder == null) continue;
            try (var files = Files.list(Path.of(folder.toURI()))) {
                for (Path file : files.sorted().toList()) {
                    ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, file.getFileName().toString().replace(".json", ""));
                    recipes.add(new RecipeHolder<>(id, parse(JsonParser.parseString(Files.readString(file)).getAsJsonObject())));
                }
            }
        }
    }

    private static CraftingRecipe parse(JsonObject json) {
        JsonObject result = json.getAsJsonObject("result");
        ItemStack output = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(result.get("id").getAsString())), result.get("count").getAsInt());
        if (json.has("ingredients")) {
            return new CraftingRecipe(null, null, json.getAsJsonArray("ingredients").asList().stream().map(e -> Ingredient.fromJson(e.getAsJsonObject())).toList(), output);
        }
        Map<Character, Ingredient> key = new HashMap<>();
        json.getAsJsonObject("key").entrySet().forEach(e -> key.put(e.getKey().charAt(0), Ingredient.fromJson(e.getValue().getAsJsonObject())));
        return new CraftingRecipe(json.getAsJsonArray("pattern").asList().stream().map(JsonElement::getAsString).toList(), key, null, output);
    }

    public Optional<RecipeHolder<CraftingRecipe>> getRecipeFor(RecipeType<CraftingRecipe> type, CraftingInput input, Level level) {
        return recipes.stream().filter(recipe -> recipe.value().matches(input, level)).findFirst();
    }
}
