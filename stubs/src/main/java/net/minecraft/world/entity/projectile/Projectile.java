// Stand-in for the game's net.minecraft.world.entity.projectile.Projectile: an owned, shot entity that reports what it hits.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class Projectile extends Entity {
    private Entity owner;
    private UUID ownerUUID;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) { this.owner = owner; this.ownerUUID = owner == null ? null : owner.m_20148_(); }
    public Entity m_19749_() { return owner; }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_188583_() * 0.0075D * inaccuracy,
                f_19796_.m_188583_() * 0.0075D * inaccuracy, f_19796_.m_188583_() * 0.0075D * inaccuracy).m_82490_(velocity);
        m_20256_(v);
        double h = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        m_146922_((float) (Mth.m_14136_(v.f_82479_, v.f_82481_) * 180.0F / (float) Math.PI));
        m_146926_((float) (Mth.m_14136_(v.f_82480_, h) * 180.0F / (float) Math.PI));
    }

    /**
     * The shooter argument is ignored here; the game also adds the shooter's own motion, leaving
     * out its vertical part when it is on the ground.
     */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float x = -Mth.m_14031_(yRot * ((float) Math.PI / 180F)) * Mth.m_14089_(xRot * ((float) Math.PI / 180F));
        float y = -Mth.m_14031_((xRot + roll) * ((float) Math.PI / 180F));
        float z = Mth.m_14089_(yRot * ((float) Math.PI / 180F)) * Mth.m_14089_(xRot * ((float) Math.PI / 180F));
        m_6686_(x, y, z, velocity, inaccuracy);
    }

    /** The first living entity (not the owner) whose box the path of this tick crosses, or null. */
    protected EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
        AABB sweep = m_20191_().m_82369_(to.m_82546_(from)).m_82400_(1.0D);
        EntityHitResult best = null;
        double bestDist = Double.MAX_VALUE;
        // Only living entities are candidates here; the game's projectiles can also hit other
        // entities such as boats and end crystals.
        for (LivingEntity e : m_9236_().m_6443_(LivingEntity.class, sweep, this::m_5603_)) {
            AABB box = e.m_20191_().m_82400_(0.3D);
            Vec3 hit = clipSegment(box, from, to);
            if (hit != null && from.m_82557_(hit) < bestDist) {
                bestDist = from.m_82557_(hit);
                best = new EntityHitResult(e, hit);
            }
        }
        return best;
    }

    private static Vec3 clipSegment(AABB box, Vec3 from, Vec3 to) {
        if (box.m_82390_(from)) return from;
        double tMin = 0.0D, tMax = 1.0D;
        double[] a = {from.f_82479_, from.f_82480_, from.f_82481_}, d = {to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_};
        double[] lo = {box.f_82288_, box.f_82289_, box.f_82290_}, hi = {box.f_82291_, box.f_82292_, box.f_82293_};
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9) { if (a[i] < lo[i] || a[i] > hi[i]) return null; continue; }
            double t1 = (lo[i] - a[i]) / d[i], t2 = (hi[i] - a[i]) / d[i];
            tMin = Math.max(tMin, Math.min(t1, t2));
            tMax = Math.min(tMax, Math.max(t1, t2));
            if (tMin > tMax) return null;
        }
        return new Vec3(a[0] + d[0] * tMin, a[1] + d[1] * tMin, a[2] + d[2] * tMin);
    }

    /**
     * Here the owner can never be hit; the game lets the owner be hit once the projectile has left
     * it, and also needs the target to be pickable.
     */
    protected boolean m_5603_(Entity target) { return target != owner && target.m_6084_(); }

    /** Posts the impact to Forge; unless it is canceled, the projectile acts on the hit. */
    protected void hit(HitResult result) {
        if (!ForgeEventFactory.onProjectileImpact(this, result)) m_6532_(result);
    }

    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult entityHit) m_5790_(entityHit);
    }

    protected void m_5790_(EntityHitResult result) {}

    @Override protected void m_8097_() {}
    @Override protected void m_7380_(CompoundTag tag) { if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID); }
    @Override protected void m_7378_(CompoundTag tag) { if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner"); }
}
