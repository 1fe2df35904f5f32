// Stand-in for the game's net.minecraft.world.level.ChunkPos: only what the mod and the stand-in call.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int f_45578_;
    public final int f_45579_;

    public ChunkPos(int x, int z) { this.f_45578_ = x; this.f_45579_ = z; }
    public ChunkPos(BlockPos p) { this(p.m_123341_() >> 4, p.m_123343_() >> 4); }
    public ChunkPos(long packed) { this((int) packed, (int) (packed >>> 32)); }

    public int m_45604_() { return f_45578_ << 4; }
    public int m_45605_() { return f_45579_ << 4; }
    public int m_45608_() { return (f_45578_ << 4) + 15; }
    public int m_45609_() { return (f_45579_ << 4) + 15; }

    public net.minecraft.core.BlockPos m_45615_() { return new net.minecraft.core.BlockPos(m_45604_(), 0, m_45605_()); }
    public long m_45588_() { return m_45589_(f_45578_, f_45579_); }
    public static long m_45589_(int x, int z) { return (long) x & 0xffffffffL | ((long) z & 0xffffffffL) << 32; }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ChunkPos c && c.f_45578_ == f_45578_ && c.f_45579_ == f_45579_;
    }

    /**
     * Hashes the packed long, so values differ from the game's ChunkPos, which mixes the two
     * coordinates its own way.
     */
    @Override
    public int hashCode() { return Long.hashCode(m_45588_()); }

    @Override
    public String toString() { return "[" + f_45578_ + ", " + f_45579_ + "]"; }
}
