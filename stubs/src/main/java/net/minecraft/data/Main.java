// Remplace Minecraft : génération des données.
package net.minecraft.data;

import java.nio.file.*;
import java.util.*;

import net.neoforged.fml.*;
import net.neoforged.neoforge.data.event.*;

public class Main {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        DataGenerator generator = new DataGenerator(Path.of(args[List.of(args).indexOf("--output") + 1]));
        ModLoader.postEvent(new GatherDataEvent(generator));
        generator.run();
    }
}
