// Stand-in for the game's net.minecraft.network.syncher.SynchedEntityData: an entity's synched values, kept by id.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID_BY_CLASS = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    /** Ids follow on from the highest id of the class's superclasses, as in the game. */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id;
        if (LAST_ID_BY_CLASS.containsKey(clazz)) {
            id = LAST_ID_BY_CLASS.get(clazz) + 1;
        } else {
            int parentMax = -1;
            for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (LAST_ID_BY_CLASS.containsKey(c)) { parentMax = LAST_ID_BY_CLASS.get(c); break; }
            }
            id = parentMax + 1;
        }
        // Ids are not capped here; the game throws once an id would pass 254.
        LAST_ID_BY_CLASS.put(clazz, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.id())) throw new IllegalArgumentException("Duplicate id value for " + key.id() + " in " + entity.getClass());
        values.put(key.id(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Unknown data item " + key.id() + " in " + entity.getClass());
        return (T) values.get(key.id());
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        // Only checks that the id is defined, then overwrites; the game also skips an equal value,
        // marks the item dirty for sending and calls the entity's onSyncedDataUpdated.
        m_135370_(key);
        values.put(key.id(), value);
    }
}
