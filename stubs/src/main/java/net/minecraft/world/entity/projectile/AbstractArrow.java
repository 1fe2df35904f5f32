// Stand-in for the game's net.minecraft.world.entity.projectile.AbstractArrow: only what the mod and the stand-in call.
package net.minecraft.world.entity.projectile;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public AbstractArrow.Pickup f_36705_ = AbstractArrow.Pickup.DISALLOWED;
    private double baseDamage = 2.0D;
    private byte pierceLevel;
    private boolean critArrow;
    private boolean inGround;
    private final Set<Integer> piercedEntities = new HashSet<>();

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
        m_5602_(shooter);
        if (shooter instanceof Player) f_36705_ = AbstractArrow.Pickup.ALLOWED;
    }

    public void m_36781_(double damage) { baseDamage = damage; }
    public double m_36789_() { return baseDamage; }
    public void m_36735_(byte level) { pierceLevel = level; }
    public byte m_150123_() { return pierceLevel; }
    public void m_36762_(boolean crit) { critArrow = crit; }
    public boolean m_36792_() { return critArrow; }
    public boolean isInGround() { return inGround; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (inGround || m_9236_().f_46443_) return;
        Vec3 from = m_20182_();
        Vec3 motion = m_20184_();
        Vec3 to = from.m_82549_(motion);
        EntityHitResult hit = findHitEntity(from, to);
        if (hit != null && !piercedEntities.contains(System.identityHashCode(hit.m_82443_()))) {
            hit(hit);
            if (m_213877_()) return;
        }
        m_6478_(MoverType.SELF, motion);
        if (f_19862_ || f_19863_) { inGround = true; m_20256_(Vec3.f_82478_); return; }
        m_20256_(m_20184_().m_82490_(0.99D).m_82520_(0.0D, m_20068_() ? 0.0D : -0.05D, 0.0D));
    }

    /** Damage grows with speed; the arrow passes through up to its pierce level of entities. */
    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        int damage = (int) Math.ceil(Math.min(m_20184_().m_82553_() * baseDamage, 2.147483647E9D));
        if (critArrow) damage += f_19796_.m_188503_(damage / 2 + 2);
        if (m_6060_()) target.m_20254_(5);
        piercedEntities.add(System.identityHashCode(target));
        if (target.m_6469_(m_269291_().m_269418_(this, m_19749_()), damage) && piercedEntities.size() > pierceLevel) {
            m_146870_();
        } else if (piercedEntities.size() > pierceLevel) {
            m_20256_(m_20184_().m_82490_(-0.1D));
        }
    }

    /**
     * Only damage and pierce level are saved here; the game's arrow also stores crit, pickup and
     * in-ground state.
     */
    @Override protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128347_("damage", baseDamage);
        tag.m_128405_("PierceLevel", pierceLevel);
    }

    @Override protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        baseDamage = tag.m_128459_("damage");
        pierceLevel = (byte) tag.m_128451_("PierceLevel");
    }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
