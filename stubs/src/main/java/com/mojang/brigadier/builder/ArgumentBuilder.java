// Remplace Brigadier.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.*;

import java.util.*;
import java.util.function.*;

public class ArgumentBuilder<S> {
    public final String literal, argument;
    public final List<ArgumentBuilder<S>> children = new ArrayList<>();
    public ToIntFunction<CommandContext<S>> command;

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
