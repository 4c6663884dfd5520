// Remplace Brigadier.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.ToIntFunction;
import java.util.regex.*;

public class CommandDispatcher<S> {
    // Un mot (lettres ASCII, chiffres, _-.+) ou une phrase entre guillemets
    private static final Pattern TOKEN = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"|([\\w.+-]+)|(\\S+)");
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    /**
     * Returns nothing here, unlike Brigadier, whose register returns the built literal node.
     */
    public void register(ArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = null;
        Matcher token = TOKEN.matcher(input);
        while (token.find()) {
            List<ArgumentBuilder<S>> candidates = node == null ? roots : node.children;
            node = null;
            for (ArgumentBuilder<S> candidate : candidates) {
                if (candidate.literal != null ? candidate.literal.equals(token.group(2)) : token.group(3) == null) {
                    if (candidate.argument != null) arguments.put(candidate.argument, token.group(2) != null ? token.group(2) : token.group(1).replaceAll("\\\\(.)", "$1"));
                    node = candidate;
                    break;
                }
            }
            if (node == null) throw new CommandSyntaxException(candidates == roots ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command");
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }

    public static class ArgumentBuilder<S> {
        final String literal, argument;
        final List<ArgumentBuilder<S>> children = new ArrayList<>();
        ToIntFunction<CommandContext<S>> command;

        public ArgumentBuilder(String literal, String argument) {
            this.literal = literal;
            this.argument = argument;
        }

        public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
            children.add(child);
            return this;
        }

        public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
            this.command = command;
            return this;
        }
    }

    public record CommandContext<S>(S getSource, Map<String, Object> arguments) {
        /**
         * An unknown name gives null here, unlike Brigadier, which throws
         * IllegalArgumentException.
         */
        public <V> V getArgument(String name, Class<V> type) { return type.cast(arguments.get(name)); }
    }

    public static class CommandSyntaxException extends Exception {
        public CommandSyntaxException(String message) { super(message); }
    }
}
