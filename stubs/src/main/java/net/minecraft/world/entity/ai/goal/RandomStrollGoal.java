// Stand-in for the game's net.minecraft.world.entity.ai.goal.RandomStrollGoal: built and kept, inert (the game's own AI).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    public RandomStrollGoal(PathfinderMob mob, double speed) {}

    @Override public boolean m_8036_() { return false; }
}
