// Stand-in for the game's net.minecraft.world.entity.ai.control.MoveControl: inert (the game's own AI).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    protected final Mob f_24974_;

    public MoveControl(Mob mob) { this.f_24974_ = mob; }

    public void m_8126_() {}
    public void m_6849_(double x, double y, double z, double speed) {}
}
