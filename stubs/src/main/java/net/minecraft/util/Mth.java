// Stand-in for the game's net.minecraft.util.Mth: only what the mod and the stand-in call.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

    /**
     * Exact Math.sin and Math.cos, whereas the game reads a lookup table, so its values differ
     * slightly.
     */
    public static float m_14031_(float v) { return (float) Math.sin(v); }
    public static float m_14089_(float v) { return (float) Math.cos(v); }

    public static int m_14107_(double v) { int i = (int) v; return v < i ? i - 1 : i; }
    public static int m_14143_(float v) { int i = (int) v; return v < i ? i - 1 : i; }

    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static float m_14116_(float v) { return (float) Math.sqrt(v); }
    public static float m_14154_(float v) { return Math.abs(v); }

    public static float m_14177_(float deg) {
        float w = deg % 360.0F;
        if (w >= 180.0F) w -= 360.0F;
        if (w < -180.0F) w += 360.0F;
        return w;
    }

    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
}
