// Stand-in for the game's net.minecraft.advancements.AdvancementProgress: which criteria a player has met.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
    private final Set<String> criteria;
    private final Set<String> done = new HashSet<>();

    public AdvancementProgress(Set<String> criteria) { this.criteria = criteria; }

    public boolean m_8196_(String criterion) { return criteria.contains(criterion) && done.add(criterion); }
    /**
     * Needs every criterion; the game checks requirement groups instead.
     */
    public boolean m_8193_() { return !criteria.isEmpty() && done.containsAll(criteria); }
    public Iterable<String> m_8220_() { return Set.copyOf(done); }
}
