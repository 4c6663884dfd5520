// Remplace FML : charge les mods trouvés par leur META-INF/neoforge.mods.toml.
package net.neoforged.fml;

import com.mojang.logging.*;

import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModLoader {
    public static void load() throws Exception {
        for (Class<?> bootstrap : List.of(Items.class, BlockEntityType.class, CreativeModeTabs.class)) Class.forName(bootstrap.getName());
        ModList.get().mods.put("minecraft", new ModContainer(new ModContainer.ModInfo("minecraft", "Minecraft"), null));
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            String text = new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8);
            // Reads only the first modId and displayName with a regex, so there is one mod per
            // file; FML parses the full TOML, which can list several mods.
            ModContainer.ModInfo info = new ModContainer.ModInfo(tomlValue(text, "modId"), tomlValue(text, "displayName"));
            LogUtils.getLogger().info("Loading mod {} ({})", info.modId(), info.getDisplayName());
            IEventBus modBus = BusBuilder.builder().build();
            ModContainer container = new ModContainer(info, modBus);
            ModList.get().mods.put(info.modId(), container);
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (var files = Files.walk(root)) {
                for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString();
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
                }
            }
            for (Class<?> modClass : classes) {
                Mod mod = modClass.getAnnotation(Mod.class);
                // Only a public constructor taking exactly (IEventBus, ModContainer) is used; FML
                // also accepts other parameter sets, such as none or a Dist.
                if (mod != null && mod.value().equals(info.modId())) modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            }
            for (Class<?> subscriber : classes) {
                EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
                // Only modid and bus are read here; FML also checks the subscriber's Dist.
                if (annotation != null && annotation.modid().equals(info.modId())) (annotation.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
            }
        }
        for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB)) {
            postEvent(new DeferredRegister.RegisterEvent(registry));
        }
        postEvent(new RegisterPayloadHandlersEvent());
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            tab.buildContents(HolderLookup.Provider.REGISTRIES);
            postEvent(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.create(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab))));
        }
        Minecraft minecraft = Minecraft.getInstance();
        postEvent(new RegisterKeyMappingsEvent(minecraft.options));
        postEvent(new RegisterMenuScreensEvent());
        postEvent(new RegisterColorHandlersEvent.Item(minecraft.getItemColors()));
    }

    public static void postEvent(Event event) {
        for (ModContainer container : ModList.get().mods.values()) {
            if (container.getEventBus() != null) container.getEventBus().post(event);
        }
    }

    private static String tomlValue(String toml, String key) {
        Matcher matcher = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(toml);
        return matcher.find() ? matcher.group(1) : null;
    }
}
