// Remplace Brigadier : les commandes inscrites.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

import java.util.*;
import java.util.regex.*;

public class CommandDispatcher<S> {
    // Un mot (lettres ASCII, chiffres, _-.+) ou une phrase entre guillemets
    private static final Pattern TOKEN = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"|([\\w.+-]+)|(\\S+)");
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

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
}
