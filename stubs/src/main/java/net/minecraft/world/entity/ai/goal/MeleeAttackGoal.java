// Stand-in for the game's net.minecraft.world.entity.ai.goal.MeleeAttackGoal: built and kept, inert (the game's own AI).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.f_25540_ = mob;
        m_7021_(java.util.EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /**
     * Never starts or continues, unlike the game's goal, which chases and hits its target.
     */
    @Override public boolean m_8036_() { return false; }
    @Override public boolean m_8045_() { return false; }

    protected double m_6639_(LivingEntity target) {
        return f_25540_.m_20205_() * 2.0F * f_25540_.m_20205_() * 2.0F + target.m_20205_();
    }
}
