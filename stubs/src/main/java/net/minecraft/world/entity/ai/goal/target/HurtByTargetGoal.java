// Stand-in for the game's net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal: built and kept, inert (the game's own AI).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) { super(mob); }
}
