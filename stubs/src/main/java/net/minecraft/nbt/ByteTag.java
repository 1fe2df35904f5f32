// Stand-in for the game's net.minecraft.nbt.ByteTag: only what the mod and the stand-in call.
package net.minecraft.nbt;

public final class ByteTag implements Tag {
    private final byte data;

    private ByteTag(byte data) { this.data = data; }

    /**
     * Always makes a new tag; the game reuses a cached one per value.
     */
    public static ByteTag m_128266_(byte data) { return new ByteTag(data); }

    byte value() { return data; }

    @Override public byte m_7060_() { return 1; }
    @Override public ByteTag m_6426_() { return this; }
    @Override public boolean equals(Object o) { return this == o || o instanceof ByteTag t && Byte.compare(t.data, data) == 0; }
    @Override public int hashCode() { return Byte.hashCode(data); }
    @Override public String toString() { return data + "b"; }
}
