/*
 * Structure boss that adds a telegraphed ground slam to the StructureGuardian behaviour. m_8119_
 * counts a cooldown down, and when a living player target is within 5 blocks and in sight it
 * starts a 20-step windup. During the windup navigation is stopped, a particle ring marks the
 * 5-block radius, and SlamChargeGoal holds the MOVE and LOOK flags. When the windup reaches zero,
 * slam hurts players in that radius and a new random cooldown is drawn. Only the cooldown is
 * saved: loading clamps it and cancels any windup.
 */
package com.elrerel.diamondcontinent.entity;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CastleGuard extends StructureGuardian {
    /**
     * Steps before a slam may start. It counts down only while no windup runs, so a new guard
     * waits 80 steps.
     */
    private int slamCooldown = 80;
    /**
     * Remaining windup steps. While above zero, the cooldown countdown and normal movement are
     * both held.
     */
    private int slamWindup;

    public CastleGuard(EntityType<? extends Monster> type, Level level) {
        super(type, level, 7, "entity.diamondcontinent.castle_guard", BossEvent.BossBarColor.BLUE, 80);
        f_21345_.m_25352_(1, new SlamChargeGoal());
    }

    public static AttributeSupplier.Builder createAttributes() {
        return CrystalCreature.createAttributes()
                .m_22268_(Attributes.f_22276_, 120.0)
                .m_22268_(Attributes.f_22281_, 8.0)
                .m_22268_(Attributes.f_22284_, 8.0)
                .m_22268_(Attributes.f_22279_, 0.22)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22278_, 0.65);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Slam logic runs only on the server, for a living mob where m_21525_ is false.
        if (!(m_9236_() instanceof ServerLevel level) || !m_6084_() || m_21525_()) return;
        if (slamWindup > 0) {
            m_21573_().m_26573_();
            // The modulo is taken before the decrement, so the ring shows at 20, 16, 12, 8 and 4.
            // With the ring drawn when the windup starts, that makes six rings.
            if (slamWindup % 4 == 0) showSlamRing(level);
            slamWindup--;
            if (slamWindup == 0) {
                slam(level);
                // The next cooldown is a random 70 to 120 steps.
                slamCooldown = 70 + f_19796_.m_188503_(51);
            }
            return;
        }
        if (slamCooldown > 0) slamCooldown--;
        LivingEntity target = m_5448_();
        // A squared distance of 25 means 5 blocks, the same radius as the ring and the slam.
        if (slamCooldown == 0 && target instanceof Player && target.m_6084_()
                && m_20280_(target) <= 25.0 && m_142582_(target)) {
            slamWindup = 20;
            m_21573_().m_26573_();
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12009_, SoundSource.HOSTILE, 1.8f, 0.55f);
            showSlamRing(level);
        }
    }

    private void showSlamRing(ServerLevel level) {
        for (int i = 0; i < 32; i++) {
            double angle = Math.PI * 2 * i / 32.0;
            level.m_8767_(ParticleTypes.f_123810_, m_20185_() + Math.cos(angle) * 5.0, m_20186_() + 0.15,
                    m_20189_() + Math.sin(angle) * 5.0, 1, 0.0, 0.04, 0.0, 0.01);
        }
    }

    private void slam(ServerLevel level) {
        m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1.4f, 0.65f);
        level.m_8767_(ParticleTypes.f_123759_, m_20185_(), m_20186_() + 0.2, m_20189_(), 48, 2.0, 0.15, 2.0, 0.12);
        for (Player player : m_9236_().m_45976_(Player.class, m_20191_().m_82377_(5.0, 3.0, 5.0))) {
            double dx = player.m_20185_() - m_20185_();
            double dz = player.m_20189_() - m_20189_();
            // The box query is only a prefilter. A player is hit only when within 5 blocks
            // horizontally, within 3 blocks vertically and in sight.
            if (!player.m_6084_() || player.m_7500_() || player.m_5833_()
                    || dx * dx + dz * dz > 25.0 || Math.abs(player.m_20186_() - m_20186_()) > 3.0
                    || !m_142582_(player)) continue;
            if (player.m_6469_(m_269291_().m_269333_(this), 10.0f)) {
                // Knockback and f_19864_ are applied only when the damage call reports success.
                player.m_147240_(1.15, -dx, -dz);
                player.f_19864_ = true;
            }
        }
    }

    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("CastleSlamCooldown", slamCooldown); }
    /**
     * A saved cooldown is clamped to 20–120, or set to 80 when absent, and any windup is cleared
     * so a slam never resumes mid-charge.
     */
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); slamCooldown = tag.m_128441_("CastleSlamCooldown") ? Math.max(20, Math.min(120, tag.m_128451_("CastleSlamCooldown"))) : 80; slamWindup = 0; }

    private final class SlamChargeGoal extends Goal {
        private SlamChargeGoal() { m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
        /**
         * The goal is active exactly while a windup runs. At priority 1 with MOVE and LOOK, it
         * keeps lower-priority goals that use those flags from running.
         */
        @Override public boolean m_8036_() { return slamWindup > 0; }
        @Override public boolean m_8045_() { return slamWindup > 0; }
        @Override public void m_8037_() { m_21573_().m_26573_(); }
    }
}
