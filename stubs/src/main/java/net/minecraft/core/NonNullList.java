// Remplace Minecraft.
package net.minecraft.core;

import java.util.*;

/**
 * This is a plain ArrayList that accepts null and keeps growing, unlike Minecraft's NonNullList,
 * which rejects null elements.
 */
public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> create() { return new NonNullList<>(); }

    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        NonNullList<E> list = new NonNullList<>();
        list.addAll(Collections.nCopies(size, defaultValue));
        return list;
    }
}
