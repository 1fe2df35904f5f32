// Stand-in for the game's net.minecraft.world.entity.ai.goal.target.TargetGoal: built and kept, inert (the game's own AI).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;

    protected TargetGoal(Mob mob) {
        this.f_26135_ = mob;
        m_7021_(java.util.EnumSet.of(Flag.TARGET));
    }

    @Override public boolean m_8036_() { return false; }
}
