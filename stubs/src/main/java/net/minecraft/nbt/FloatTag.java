// Stand-in for the game's net.minecraft.nbt.FloatTag: only what the mod and the stand-in call.
package net.minecraft.nbt;

public final class FloatTag implements Tag {
    private final float data;

    private FloatTag(float data) { this.data = data; }

    public static FloatTag m_128566_(float data) { return new FloatTag(data); }

    float value() { return data; }

    @Override public byte m_7060_() { return 5; }
    @Override public FloatTag m_6426_() { return this; }
    /**
     * Unlike the game's ==, NaN equals itself and -0.0f differs from 0.0f.
     */
    @Override public boolean equals(Object o) { return this == o || o instanceof FloatTag t && Float.compare(t.data, data) == 0; }
    @Override public int hashCode() { return Float.hashCode(data); }
    @Override public String toString() { return data + "f"; }
}
