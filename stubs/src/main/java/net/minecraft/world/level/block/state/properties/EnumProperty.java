// Stand-in for the game's net.minecraft.world.level.block.state.properties.EnumProperty: only what the mod and the stand-in call.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Class<T> clazz, List<T> values) {
        super(name, clazz);
        this.values = List.copyOf(values);
    }

    @SafeVarargs
    public static <T extends Enum<T>> EnumProperty<T> m_61598_(String name, Class<T> clazz, T... values) {
        // Unlike the game, no check rejects values sharing one serialized name.
        return new EnumProperty<>(name, clazz, List.of(values));
    }

    @Override public Collection<T> m_6908_() { return values; }
}
