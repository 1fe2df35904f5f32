// Stand-in for the game's net.minecraft.core.MappedRegistry: a registry keyed by id, in registration order.
package net.minecraft.core;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * One pair of maps serves both the game's registry lookups and Forge's registry API. Unlike the
 * game's registry, this one never freezes, so registration stays open for the whole run.
 */
public class MappedRegistry<T> implements Registry<T>, IForgeRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public synchronized T register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    @Override public ResourceKey<? extends Registry<T>> m_123023_() { return key; }
    @Override public T m_7745_(ResourceLocation id) { return byId.get(id); }
    @Override public boolean m_7804_(ResourceLocation id) { return byId.containsKey(id); }
    @Override public ResourceLocation m_7981_(T value) { return byValue.get(value); }
    @Override public Set<ResourceLocation> m_6566_() { return byId.keySet(); }
    @Override public Iterator<T> iterator() { return byId.values().iterator(); }

    @Override public ResourceKey<? extends Registry<T>> getRegistryKey() { return key; }
    @Override public T getValue(ResourceLocation id) { return byId.get(id); }
    @Override public ResourceLocation getKey(T value) { return byValue.get(value); }
    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override public Set<ResourceLocation> getKeys() { return byId.keySet(); }
    @Override public Collection<T> getValues() { return byId.values(); }
}
