// Stand-in for the game's net.minecraft.world.entity.ai.navigation.PathNavigation: inert (the game's pathfinding).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public class PathNavigation {
    protected final Mob f_26494_;

    public PathNavigation(Mob mob) { this.f_26494_ = mob; }

    public void m_26573_() {}
    public void m_7638_() {}
    public boolean m_26571_() { return true; }
}
