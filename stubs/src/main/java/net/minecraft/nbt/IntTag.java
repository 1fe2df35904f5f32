// Stand-in for the game's net.minecraft.nbt.IntTag: only what the mod and the stand-in call.
package net.minecraft.nbt;

public final class IntTag implements Tag {
    private final int data;

    private IntTag(int data) { this.data = data; }

    /**
     * Always makes a new tag; the game reuses cached ones for small values.
     */
    public static IntTag m_128679_(int data) { return new IntTag(data); }

    int value() { return data; }

    @Override public byte m_7060_() { return 3; }
    @Override public IntTag m_6426_() { return this; }
    @Override public boolean equals(Object o) { return this == o || o instanceof IntTag t && Integer.compare(t.data, data) == 0; }
    @Override public int hashCode() { return Integer.hashCode(data); }
    @Override public String toString() { return data + ""; }
}
