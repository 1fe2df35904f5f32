// Stand-in for the game's net.minecraft.world.level.storage.DimensionDataStorage: a level's saved data, written to the world's store.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    /** The world's saved files, by name; kept by the world across server starts. */
    private final Map<String, CompoundTag> files;

    public DimensionDataStorage(Map<String, CompoundTag> files) { this.files = files; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        SavedData data = cache.get(name);
        if (data == null) {
            CompoundTag saved = files.get(name);
            data = saved != null ? load.apply(saved.m_128469_("data").m_6426_()) : create.get();
            cache.put(name, data);
        }
        return (T) data;
    }

    /** Writes every dirty entry to the world's store. */
    public void m_78151_() {
        for (Map.Entry<String, SavedData> e : cache.entrySet()) {
            if (!e.getValue().m_77764_()) continue;
            CompoundTag file = new CompoundTag();
            file.m_128365_("data", e.getValue().m_7176_(new CompoundTag()));
            files.put(e.getKey(), file);
            e.getValue().m_77760_(false);
        }
    }
}
