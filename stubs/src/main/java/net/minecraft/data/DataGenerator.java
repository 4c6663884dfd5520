// Remplace Minecraft.
package net.minecraft.data;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.data.recipes.*;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<RecipeProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) { this.packOutput = new PackOutput(outputFolder); }
    public PackOutput getPackOutput() { return packOutput; }

    /**
     * Only recipe providers are kept and run.
     */
    public <T extends RecipeProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public void run() throws IOException {
        for (RecipeProvider provider : providers) provider.run();
    }
}
