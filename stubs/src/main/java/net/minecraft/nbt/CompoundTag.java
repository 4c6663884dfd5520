// Remplace Minecraft.
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class CompoundTag implements Serializable {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    /**
     * Uses Java object serialization, not the NBT binary format.
     */
    public static void write(CompoundTag tag, Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
            out.writeObject(tag);
        }
    }

    public static CompoundTag read(Path file) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
            return (CompoundTag) in.readObject();
        }
    }

    public void put(String key, CompoundTag value) { tags.put(key, value); }
    public void putString(String key, String value) { tags.put(key, value); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public void putFloat(String key, float value) { tags.put(key, value); }
    public void putDouble(String key, double value) { tags.put(key, value); }
    public CompoundTag getCompound(String key) { return (CompoundTag) tags.getOrDefault(key, new CompoundTag()); }
    public String getString(String key) { return (String) tags.getOrDefault(key, ""); }
    /**
     * A value of another type throws ClassCastException here, where Minecraft returns the default
     * 0.
     */
    public int getInt(String key) { return (int) tags.getOrDefault(key, 0); }
    public float getFloat(String key) { return (float) tags.getOrDefault(key, 0f); }
    public double getDouble(String key) { return (double) tags.getOrDefault(key, 0d); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public Set<String> getAllKeys() { return tags.keySet(); }
}
