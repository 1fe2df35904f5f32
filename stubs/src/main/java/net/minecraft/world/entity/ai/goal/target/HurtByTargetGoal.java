// Stand-in for the game's net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal: built and kept, inert (the game's own AI).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        m_7021_(java.util.EnumSet.of(Flag.TARGET));
    }

    @Override public boolean m_8036_() { return false; }
}
