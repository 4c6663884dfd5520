// Remplace Minecraft.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import java.net.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.core.HolderLookup;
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
        // The result must give a count here, while Minecraft's recipe format defaults it to 1.
        ItemStack output = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(result.get("id").getAsString())), result.get("count").getAsInt());
        if (json.has("ingredients")) {
            return new CraftingRecipe(null, null, json.getAsJsonArray("ingredients").asList().stream().map(e -> Ingredient.fromJson(e.getAsJsonObject())).toList(), output);
        }
        Map<Character, Ingredient> key = new HashMap<>();
        json.getAsJsonObject("key").entrySet().forEach(e -> key.put(e.getKey().charAt(0), Ingredient.fromJson(e.getValue().getAsJsonObject())));
        return new CraftingRecipe(json.getAsJsonArray("pattern").asList().stream().map(JsonElement::getAsString).toList(), key, null, output);
    }

    public record RecipeHolder<T>(ResourceLocation id, T value) {}

    /**
     * The recipe type and the level are ignored, and the first match in file order wins, while
     * Minecraft searches only recipes of the given type.
     */
    public Optional<RecipeHolder<CraftingRecipe>> getRecipeFor(RecipeType<CraftingRecipe> type, CraftingInput input, Level level) {
        return recipes.stream().filter(recipe -> recipe.value().matches(input, level)).findFirst();
    }

    public record CraftingRecipe(List<String> pattern, Map<Character, Ingredient> key, List<Ingredient> ingredients, ItemStack result) {
        public boolean matches(CraftingInput input, Level level) {
            if (pattern == null) {
                List<ItemStack> left = new ArrayList<>(input.items().stream().filter(stack -> !stack.isEmpty()).toList());
                // Each ingredient takes the first remaining stack it accepts, with no
                // backtracking, so overlapping ingredients can fail where Minecraft's shapeless
                // matching finds an assignment.
                for (Ingredient ingredient : ingredients) {
                    int i = 0;
                    while (i < left.size() && !ingredient.test(left.get(i))) i++;
                    if (i == left.size()) return false;
                    left.remove(i);
                }
                return left.isEmpty();
            }
            for (int dx = 0; dx <= input.width() - pattern.get(0).length(); dx++) {
                for (int dy = 0; dy <= input.height() - pattern.size(); dy++) {
                    if (matches(input, dx, dy, false) || matches(input, dx, dy, true)) return true;
                }
            }
            return false;
        }

        private boolean matches(CraftingInput input, int dx, int dy, boolean mirrored) {
            int width = pattern.get(0).length();
            for (int x = 0; x < input.width(); x++) {
                for (int y = 0; y < input.height(); y++) {
                    int px = x - dx, py = y - dy;
                    char symbol = px >= 0 && px < width && py >= 0 && py < pattern.size() ? pattern.get(py).charAt(mirrored ? width - 1 - px : px) : ' ';
                    ItemStack stack = input.getItem(x, y);
                    if (symbol == ' ' ? !stack.isEmpty() : !key.get(symbol).test(stack)) return false;
                }
            }
            return true;
        }

        public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return result.copy(); }
    }
}
