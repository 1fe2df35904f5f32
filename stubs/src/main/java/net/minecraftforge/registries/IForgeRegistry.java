// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry: only what the mod and the stand-in call.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<? extends Registry<V>> getRegistryKey();
    V getValue(ResourceLocation id);
    ResourceLocation getKey(V value);
    boolean containsKey(ResourceLocation id);
    Set<ResourceLocation> getKeys();
    Collection<V> getValues();
}
