// Stand-in for the game's net.minecraft.nbt.DoubleTag: only what the mod and the stand-in call.
package net.minecraft.nbt;

public final class DoubleTag implements Tag {
    private final double data;

    private DoubleTag(double data) { this.data = data; }

    public static DoubleTag m_128500_(double data) { return new DoubleTag(data); }

    double value() { return data; }

    public double m_7061_() { return data; }
    @Override public byte m_7060_() { return 6; }
    @Override public DoubleTag m_6426_() { return this; }
    /**
     * Unlike the game's ==, NaN equals itself and -0.0 differs from 0.0.
     */
    @Override public boolean equals(Object o) { return this == o || o instanceof DoubleTag t && Double.compare(t.data, data) == 0; }
    @Override public int hashCode() { return Double.hashCode(data); }
    @Override public String toString() { return data + "d"; }
}
