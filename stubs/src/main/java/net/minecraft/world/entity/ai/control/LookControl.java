// Stand-in for the game's net.minecraft.world.entity.ai.control.LookControl: turns the mob's head toward what it looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_;

    public LookControl(Mob mob) { this.f_24937_ = mob; }

    public void m_24960_(Entity entity, float yMax, float xMax) {
        double dx = entity.m_20185_() - f_24937_.m_20185_(), dz = entity.m_20189_() - f_24937_.m_20189_();
        if (dx * dx + dz * dz > 1.0E-7) f_24937_.m_5616_((float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F);
    }

    public void m_8128_() {}
}
