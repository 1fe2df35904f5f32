// Stand-in for the game's net.minecraft.core.Holder: only what the mod and the stand-in call.
package net.minecraft.core;

public interface Holder<T> {
    T m_203334_();

    static <T> Holder<T> m_205709_(T value) { return () -> value; }
}
