// Remplace Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> COMBAT = register("combat", "itemGroup.combat");
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = register("tools_and_utilities", "itemGroup.tools");

    private static ResourceKey<CreativeModeTab> register(String name, String title) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        // Tabs get only a title, so getIconItem throws, while Minecraft's tabs have icons.
        BuiltInRegistries.CREATIVE_MODE_TAB.register(id, CreativeModeTab.builder().title(Component.translatable(title)).build());
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, id);
    }
}
