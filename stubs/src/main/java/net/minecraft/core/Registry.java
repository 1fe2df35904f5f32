// Stand-in for the game's net.minecraft.core.Registry: only what the mod and the stand-in call.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> m_123023_();
    T m_7745_(ResourceLocation id);
    boolean m_7804_(ResourceLocation id);
    ResourceLocation m_7981_(T value);
    Set<ResourceLocation> m_6566_();

    static <T, V extends T> V m_122965_(Registry<T> registry, ResourceLocation id, V value) {
        ((MappedRegistry<T>) registry).register(id, value);
        return value;
    }
}
