// Remplace Brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.CommandContext;

public class StringArgumentType {
    /**
     * Brigadier's string() gives the quotable-phrase kind; this instance carries none.
     */
    public static StringArgumentType string() { return new StringArgumentType(); }
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }
}
