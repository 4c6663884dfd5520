// Remplace FML.
package net.neoforged.fml;

import net.neoforged.bus.api.*;

public record ModContainer(ModInfo getModInfo, IEventBus getEventBus) {
    public record ModInfo(String modId, String getDisplayName) {}
}
