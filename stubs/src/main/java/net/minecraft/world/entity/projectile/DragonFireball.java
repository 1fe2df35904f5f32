// Stand-in for the game's net.minecraft.world.entity.projectile.DragonFireball: an orb that is spent when it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class DragonFireball extends AbstractHurtingProjectile {
    public DragonFireball(EntityType<? extends DragonFireball> type, Level level) { super(type, level); }

    public DragonFireball(Level level, LivingEntity shooter, double x, double y, double z) {
        super(EntityType.f_20561_, shooter, x, y, z, level);
    }

    /**
     * Only discards here; the game's dragon fireball also leaves a lingering harming cloud.
     */
    @Override protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        m_146870_();
    }
}
