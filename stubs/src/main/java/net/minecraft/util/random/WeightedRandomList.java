// Stand-in for the game's net.minecraft.util.random.WeightedRandomList.
package net.minecraft.util.random;

import java.util.List;

public class WeightedRandomList<E> {
    private final List<E> items;

    private WeightedRandomList(List<E> items) { this.items = List.copyOf(items); }

    public static <E> WeightedRandomList<E> m_146328_(List<E> items) { return new WeightedRandomList<>(items); }

    public List<E> m_146338_() { return items; }
    public boolean m_146337_() { return items.isEmpty(); }
}
