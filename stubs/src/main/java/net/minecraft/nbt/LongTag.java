// Stand-in for the game's net.minecraft.nbt.LongTag: only what the mod and the stand-in call.
package net.minecraft.nbt;

public final class LongTag implements Tag {
    private final long data;

    private LongTag(long data) { this.data = data; }

    /**
     * Always makes a new tag; the game reuses cached ones for small values.
     */
    public static LongTag m_128882_(long data) { return new LongTag(data); }

    long value() { return data; }

    @Override public byte m_7060_() { return 4; }
    @Override public LongTag m_6426_() { return this; }
    @Override public boolean equals(Object o) { return this == o || o instanceof LongTag t && Long.compare(t.data, data) == 0; }
    @Override public int hashCode() { return Long.hashCode(data); }
    @Override public String toString() { return data + "L"; }
}
