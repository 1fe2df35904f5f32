// Stand-in for the game's net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal: built and kept, inert (the game's own AI).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    protected final PathfinderMob f_26135_;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        this.f_26135_ = mob;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override public boolean m_8036_() { return false; }
    @Override public boolean m_8045_() { return false; }
}
