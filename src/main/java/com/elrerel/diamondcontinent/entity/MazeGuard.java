/*
 * Adds a wind-up-then-charge attack and a one-time effect at half health to a StructureGuardian
 * boss. The three synced integers WINDUP, CHARGE and BITE are countdowns that the getters expose
 * on both sides. Only the server's m_8119_ moves them, in a cycle: idle cooldown, then 20 wind-up
 * steps, then up to 12 charge steps, then finishCharge, which clears everything and restarts a
 * 100-step cooldown. While either of the first two counters is positive, a priority-1 goal holds
 * MOVE and LOOK, and m_7327_ refuses to act. Only the cooldown and the burst flag persist across a
 * save.
 */
package com.elrerel.diamondcontinent.entity;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MazeGuard extends StructureGuardian {
    /**
     * Wind-up countdown; nonzero marks the wind-up phase, and reaching zero in m_8119_ switches to
     * CHARGE.
     */
    private static final EntityDataAccessor<Integer> WINDUP =
            SynchedEntityData.m_135353_(MazeGuard.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> CHARGE =
            SynchedEntityData.m_135353_(MazeGuard.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 8 on every successful hit and counted down by one per server update, so it stays
     * positive for 8 updates after each hit.
     */
    private static final EntityDataAccessor<Integer> BITE =
            SynchedEntityData.m_135353_(MazeGuard.class, EntityDataSerializers.f_135028_);

    /**
     * Assigned by every finishCharge and used as the upper clamp when loading.
     */
    private static final int CHARGE_COOLDOWN = 100;

    /**
     * Starts at 60, so a new guard waits 60 idle updates before its first charge attempt; it only
     * decrements when neither wind-up nor charge is active.
     */
    private int chargeCooldown = 60;
    /**
     * Set once and saved, so reloading never grants the speed burst a second time.
     */
    private boolean speedBurstUsed;
    /**
     * Zero vector while idle; otherwise the horizontal unit vector fixed when the wind-up begins
     * and reused for facing and every drive step.
     */
    private Vec3 chargeDirection = Vec3.f_82478_;
    /**
     * A repeated UUID makes add return false, so each entity takes charge damage at most once per
     * charge; cleared at both start and finish.
     */
    private final Set<UUID> chargeVictims = new HashSet<>();

    public MazeGuard(EntityType<? extends Monster> type, Level level) {
        super(type, level, 1, "entity.diamondcontinent.maze_guard", BossEvent.BossBarColor.PURPLE, 100);
    }

    /**
     * Overrides six attribute base values on top of those from CrystalCreature.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return CrystalCreature.createAttributes()
                .m_22268_(Attributes.f_22276_, 150.0D)
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22284_, 6.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22278_, 0.65D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // All three counters start at 0, so a new guard begins idle.
        this.f_19804_.m_135372_(WINDUP, 0);
        this.f_19804_.m_135372_(CHARGE, 0);
        this.f_19804_.m_135372_(BITE, 0);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Holds movement and look control while winding up or charging
        this.f_21345_.m_25352_(1, new Goal() {
            {
                m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
            }

            @Override
            public boolean m_8036_() {
                return MazeGuard.this.getChargeWindup() > 0 || MazeGuard.this.getChargeTicks() > 0;
            }

            @Override
            public boolean m_8045_() {
                // Re-tests the same condition, so the goal releases its flags as soon as both
                // counters reach zero.
                return m_8036_();
            }

            @Override
            public void m_8056_() {
                MazeGuard.this.m_21573_().m_26573_();
            }

            @Override
            public void m_8037_() {
                MazeGuard.this.m_21573_().m_26573_();
            }
        });
    }

    public int getChargeWindup() {
        return this.f_19804_.m_135370_(WINDUP);
    }

    public int getChargeTicks() {
        return this.f_19804_.m_135370_(CHARGE);
    }

    public int getBiteTicks() {
        return this.f_19804_.m_135370_(BITE);
    }

    @Override
    public boolean m_7327_(Entity victim) {
        // Refuses during either charge phase, leaving the charge sweep in m_8119_ as the only hit
        // path then; otherwise BITE is set before super runs, whatever super returns.
        if (getChargeWindup() > 0 || getChargeTicks() > 0) return false;
        this.f_19804_.m_135381_(BITE, 8);
        return super.m_7327_(victim);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Everything below runs only server-side; counter changes reach clients through the synced
        // entity data.
        if (!(m_9236_() instanceof ServerLevel server)) return;

        if (getBiteTicks() > 0) this.f_19804_.m_135381_(BITE, getBiteTicks() - 1);
        // When m_6084_() is false or m_21525_() is true, an active charge is cancelled through
        // finishCharge, which also restarts the cooldown.
        if (!m_6084_() || m_21525_()) {
            if (getChargeWindup() > 0 || getChargeTicks() > 0) finishCharge();
            return;
        }

        // Triggers at most once, when m_21223_() falls to half of m_21233_() or below (for example
        // 75 against 150); the effect lasts 1200 with amplifier 0.
        if (!speedBurstUsed && m_21223_() <= m_21233_() * 0.5F) {
            speedBurstUsed = true;
            m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1200, 0, false, true));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_144243_, SoundSource.HOSTILE, 1.5F, 1.45F);
            server.m_8767_(ParticleTypes.f_123810_, m_20185_(), m_20186_() + 1.5D, m_20189_(), 24, 0.8D, 1.0D, 0.8D, 0.04D);
        }

        // Wind-up keeps only vertical velocity and holds the facing; particles fire at values 20,
        // 16, 12, 8 and 4. The return keeps the cooldown and targeting code from running.
        if (getChargeWindup() > 0) {
            m_21573_().m_26573_(); lockChargeFacing(); m_20334_(0,m_20184_().f_82480_,0);
            if (getChargeWindup() % 4 == 0) server.m_8767_(ParticleTypes.f_123810_, m_20185_(), m_20186_()+2.0D, m_20189_(), 5, .65,.4,.65,.02);
            this.f_19804_.m_135381_(WINDUP, getChargeWindup() - 1);
            // The step that reaches zero immediately starts a 12-step charge and applies its first
            // drive.
            if (getChargeWindup() == 0) { this.f_19804_.m_135381_(CHARGE, 12); m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12057_, SoundSource.HOSTILE, 1.8F, .65F); driveCharge(); }
            return;
        }
        if (getChargeTicks() > 0) {
            m_21573_().m_26573_(); lockChargeFacing();
            // Candidates overlap the box grown by 0.25, are alive, and are either the current
            // m_5448_() or a Player for whom m_7500_() and m_5833_() are false.
            for (LivingEntity victim : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(.25D), e -> e != this && e.m_6084_() && (e == m_5448_() || (e instanceof Player p && !p.m_7500_() && !p.m_5833_())))) {
                // The && order matters: the UUID is recorded only after m_142582_ passes, so an
                // entity out of sight can still be hit later in the same charge.
                if (m_142582_(victim) && chargeVictims.add(victim.m_20148_()) && victim.m_6469_(m_269291_().m_269333_(this), 12.0F)) { victim.m_147240_(.8D,-chargeDirection.f_82479_,-chargeDirection.f_82481_); this.f_19804_.m_135381_(BITE,8); }
            }
            this.f_19804_.m_135381_(CHARGE, getChargeTicks() - 1);
            // With CHARGE at 12 there are at most 12 sweeps; the charge ends early when f_19862_
            // is set or a drive probe fails.
            if (getChargeTicks() == 0 || f_19862_) finishCharge(); else driveCharge();
            return;
        }
        // Counts down only while idle, since both charge phases return earlier.
        if (chargeCooldown > 0) chargeCooldown--;
        LivingEntity target = m_5448_();
        if (chargeCooldown == 0 && target != null && target.m_6084_() && m_20280_(target) >= 16.0D && m_20280_(target) <= 225.0D && m_142582_(target) && m_20096_()) {
            // Zeroes y before normalizing, giving a horizontal unit vector; a target 3 east and 4
            // south gives (0.6, 0, 0.8).
            Vec3 dir = new Vec3(target.m_20185_()-m_20185_(),0,target.m_20189_()-m_20189_()).m_82541_();
            // If the box shifted 0.65 along the direction fails m_45756_, nothing starts and the
            // cooldown stays 0, so the check repeats on the next update.
            if (!m_9236_().m_45756_(this, m_20191_().m_82369_(dir.m_82490_(.65)))) return;
            chargeDirection = dir; chargeVictims.clear(); this.f_19804_.m_135381_(WINDUP,20); m_21573_().m_26573_(); lockChargeFacing(); m_20334_(0,m_20184_().f_82480_,0); m_9236_().m_5594_(null,m_20183_(),SoundEvents.f_144243_,SoundSource.HOSTILE,1.8F,.55F);
        }
    }

    private void lockChargeFacing() {
        // Converts the direction to yaw as atan2(z, x) in degrees minus 90; (0, 0, 1) gives 90 -
        // 90 = 0.
        float yaw = (float)(Math.atan2(chargeDirection.f_82481_,chargeDirection.f_82479_)*180.0D/Math.PI)-90.0F; m_146922_(yaw); m_5618_(yaw); m_5616_(yaw);
    }

    private void driveCharge() {
        // Each step moves a fixed 0.65 horizontally and keeps vertical velocity; a failed
        // collision probe ends the charge instead.
        Vec3 motion = chargeDirection.m_82490_(.65D); if (!m_9236_().m_45756_(this,m_20191_().m_82369_(motion))) { finishCharge(); return; } m_20334_(motion.f_82479_,m_20184_().f_82480_,motion.f_82481_); f_19812_=true;
    }

    private void finishCharge() {
        // BITE is left running; everything else returns to idle and the full cooldown starts.
        this.f_19804_.m_135381_(WINDUP,0); this.f_19804_.m_135381_(CHARGE,0); chargeDirection=Vec3.f_82478_; chargeVictims.clear(); chargeCooldown=CHARGE_COOLDOWN; m_20334_(0,m_20184_().f_82480_,0);
    }

    @Override
    public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("MazeChargeCooldown", chargeCooldown); tag.m_128379_("MazeSpeedBurstUsed", speedBurstUsed); }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Falls back to the MazeShotCooldown key when MazeChargeCooldown is absent
        int saved = tag.m_128441_("MazeChargeCooldown") ? tag.m_128451_("MazeChargeCooldown") : (tag.m_128441_("MazeShotCooldown") ? tag.m_128451_("MazeShotCooldown") : 60);
        // Clamps to 20 through 100, so a saved 5 becomes 20 and 300 becomes 100, while having
        // neither key gives 60; all transient charge state and motion are reset on load.
        chargeCooldown=Math.max(20,Math.min(CHARGE_COOLDOWN,saved)); this.f_19804_.m_135381_(WINDUP,0); this.f_19804_.m_135381_(CHARGE,0); this.f_19804_.m_135381_(BITE,0); chargeDirection=Vec3.f_82478_; chargeVictims.clear(); m_20256_(Vec3.f_82478_); speedBurstUsed=tag.m_128471_("MazeSpeedBurstUsed");
    }
}
