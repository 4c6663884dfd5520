// Remplace Minecraft : accès aux registres passé aux sauvegardes.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
        Provider REGISTRIES = new Provider() {};
    }
}
