// Stand-in for the game's net.minecraft.world.entity.ai.goal.GoalSelector: runs goals by priority, one goal per control flag.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
        availableGoals.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
    }

    public Set<WrappedGoal> m_148105_() { return Set.copyOf(availableGoals); }

    /**
     * Each tick: running goals that can go on keep their flags; a goal that can't is stopped. Then, by priority,
     * a goal that can start and whose flags are free starts. Every running goal then ticks.
     */
    public void m_25373_() {
        EnumSet<Goal.Flag> taken = EnumSet.noneOf(Goal.Flag.class);
        for (WrappedGoal w : availableGoals) {
            if (!w.running) continue;
            if (!w.m_26015_().m_8045_()) { w.running = false; w.m_26015_().m_8041_(); }
            else taken.addAll(w.m_26015_().m_7684_());
        }
        for (WrappedGoal w : availableGoals) {
            if (w.running) continue;
            EnumSet<Goal.Flag> flags = w.m_26015_().m_7684_();
            boolean free = flags.stream().noneMatch(taken::contains);
            if (free && w.m_26015_().m_8036_()) {
                w.running = true;
                taken.addAll(flags);
                w.m_26015_().m_8056_();
            }
        }
        for (WrappedGoal w : availableGoals) if (w.running) w.m_26015_().m_8037_();
    }
}
