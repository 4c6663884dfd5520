// Remplace NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.neoforged.bus.api.*;

public class RegisterKeyMappingsEvent extends Event {
    private final Minecraft.Options options;
    public RegisterKeyMappingsEvent(Minecraft.Options options) { this.options = options; }
    public void register(KeyMapping mapping) { options.keyMappings.add(mapping); }
}
