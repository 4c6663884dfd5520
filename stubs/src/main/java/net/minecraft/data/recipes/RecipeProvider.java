// Remplace Minecraft.
package net.minecraft.data.recipes;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;
import java.util.concurrent.*;

import net.minecraft.core.*;
import net.minecraft.data.*;

public abstract class RecipeProvider {
    private final PackOutput output;
    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) { this.output = output; }

    protected abstract void buildRecipes(RecipeOutput output);

    /**
     * Returns its argument unchanged, unlike Minecraft, which builds an inventory-changed
     * criterion.
     */
    protected static Object has(Object itemOrTag) { return itemOrTag; }

    public void run() {
        buildRecipes((id, recipe) -> {
            Path file = output.getOutputFolder().resolve("data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json");
            try {
                Files.createDirectories(file.getParent());
                Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(recipe) + "\n");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
