// Remplace Minecraft.
package net.minecraft.world.level.storage;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
    private final Path dataFolder;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path dataFolder) { this.dataFolder = dataFolder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            Path file = dataFolder.resolve(name + ".dat");
            try {
                return Files.exists(file) ? factory.deserializer().apply(CompoundTag.read(file).getCompound("data"), HolderLookup.Provider.REGISTRIES) : factory.constructor().get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void save() throws IOException {
        for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
            if (!entry.getValue().isDirty()) continue;
            // Only the data compound is written, with no data version and no upgrade on load,
            // unlike Minecraft.
            CompoundTag tag = new CompoundTag();
            tag.put("data", entry.getValue().save(new CompoundTag(), HolderLookup.Provider.REGISTRIES));
            CompoundTag.write(tag, dataFolder.resolve(entry.getKey() + ".dat"));
            entry.getValue().setDirty(false);
        }
    }
}
