// Stand-in for the game's net.minecraft.world.entity.ai.goal.FloatGoal: built and kept, inert (the game's own AI).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {}

    @Override public boolean m_8036_() { return false; }
}
