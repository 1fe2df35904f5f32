// Stand-in for the game's net.minecraft.core.Vec3i: only what the mod and the stand-in call.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    private int x;
    private int y;
    private int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    protected Vec3i m_142451_(int x) { this.x = x; return this; }
    protected Vec3i m_142448_(int y) { this.y = y; return this; }
    protected Vec3i m_142443_(int z) { this.z = z; return this; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vec3i v)) return false;
        return x == v.m_123341_() && y == v.m_123342_() && z == v.m_123343_();
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override
    public int compareTo(Vec3i o) {
        if (y != o.m_123342_()) return Integer.compare(y, o.m_123342_());
        if (z != o.m_123343_()) return Integer.compare(z, o.m_123343_());
        return Integer.compare(x, o.m_123341_());
    }

    @Override
    public String toString() { return "Vec3i{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
