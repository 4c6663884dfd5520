// Remplace Minecraft.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
        /**
         * This provider resolves no registries; in Minecraft a provider comes from the level's
         * registry access.
         */
        Provider REGISTRIES = new Provider() {};
    }
}
