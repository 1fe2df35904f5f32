// Stand-in for the game's net.minecraft.util.RandomSource: only what the mod and the stand-in call.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216335_(long seed) { return new JavaRandomSource(seed); }
    static RandomSource m_216327_() { return new JavaRandomSource(new Random().nextLong()); }

    int m_188503_(int bound);
    int m_188502_();
    boolean m_188499_();
    double m_188500_();
    float m_188501_();
    long m_188505_();
    double m_188583_();
    void m_188584_(long seed);

    final class JavaRandomSource implements RandomSource {
        private final Random random;

        JavaRandomSource(long seed) { this.random = new Random(seed); }

        @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        @Override public int m_188502_() { return random.nextInt(); }
        @Override public boolean m_188499_() { return random.nextBoolean(); }
        @Override public double m_188500_() { return random.nextDouble(); }
        @Override public float m_188501_() { return random.nextFloat(); }
        @Override public long m_188505_() { return random.nextLong(); }
        @Override public double m_188583_() { return random.nextGaussian(); }
        @Override public void m_188584_(long seed) { random.setSeed(seed); }
    }
}
