// Stand-in for the game's net.minecraft.world.entity.projectile.AbstractHurtingProjectile: a projectile pushed along its power.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    public double f_36813_, f_36814_, f_36815_;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double x, double y, double z, Level level) {
        this(type, level);
        m_7678_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), shooter.m_146908_(), shooter.m_146909_());
        m_5602_(shooter);
        double d = Math.sqrt(x * x + y * y + z * z);
        if (d != 0.0D) {
            f_36813_ = x / d * 0.1D;
            f_36814_ = y / d * 0.1D;
            f_36815_ = z / d * 0.1D;
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        Vec3 from = m_20182_();
        Vec3 to = from.m_82549_(m_20184_());
        EntityHitResult hit = findHitEntity(from, to);
        if (hit != null) { hit(hit); if (m_213877_()) return; }
        // The game sets the position directly and finds block hits through its hit test; this stub
        // moves with collision and discards the projectile on touching a block.
        m_6478_(MoverType.SELF, m_20184_());
        if (f_19862_ || f_19863_) { m_146870_(); return; }
        m_20256_(m_20184_().m_82520_(f_36813_, f_36814_, f_36815_).m_82490_(0.95D));
    }
}
