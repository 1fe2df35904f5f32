// Stand-in for the game's net.minecraft.network.syncher.EntityDataSerializer: a value kind of synched entity data.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    default T m_7020_(T value) { return value; }
}
