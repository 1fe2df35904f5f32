// Stand-in for the game's net.minecraft.world.entity.ai.goal.RandomLookAroundGoal: built and kept, inert (the game's own AI).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) {}

    @Override public boolean m_8036_() { return false; }
}
