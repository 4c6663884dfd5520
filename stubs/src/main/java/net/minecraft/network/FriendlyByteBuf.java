// Remplace Minecraft.
package net.minecraft.network;

import java.util.*;

import net.minecraft.core.*;

public class FriendlyByteBuf {
    /**
     * Values are queued as objects, not bytes, and reading the wrong type throws
     * ClassCastException.
     */
    private final Queue<Object> values = new ArrayDeque<>();

    public void writeInt(int value) { values.add(value); }
    public int readInt() { return (int) values.remove(); }
    public void writeFloat(float value) { values.add(value); }
    public float readFloat() { return (float) values.remove(); }
    public void writeBoolean(boolean value) { values.add(value); }
    public boolean readBoolean() { return (boolean) values.remove(); }
    public void writeBlockPos(BlockPos pos) { values.add(pos); }
    public BlockPos readBlockPos() { return (BlockPos) values.remove(); }
    public void writeEnum(Enum<?> value) { values.add(value); }
    public <T extends Enum<T>> T readEnum(Class<T> enumClass) { return enumClass.cast(values.remove()); }
    public void writeUtf(String value) { values.add(value); }
    public String readUtf() { return (String) values.remove(); }
}
