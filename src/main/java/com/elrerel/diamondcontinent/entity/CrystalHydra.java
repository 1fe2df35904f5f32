/*
 * Boss mob that alternates between a fire-breath skill and a three-shot DragonFireball skill, with
 * its health shown on a purple boss bar. m_8119_ first drops any target that is not a living,
 * non-creative, non-spectator player within 64 blocks. On the server it then drives a phase
 * machine kept in the synced ATTACK_PHASE value. IDLE waits for cooldown, range and sight; WINDUP
 * lasts 20 steps; then FIRE_BREATH runs for 40 steps or ORB for 18, before finishSkill returns to
 * IDLE and resets the cooldown. Melee runs only in IDLE, and only nextIsOrb is saved.
 */
package com.elrerel.diamondcontinent.entity;

import com.elrerel.diamondcontinent.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.DragonFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CrystalHydra extends Monster {
    /**
     * The phase is synced so that getAttackPhase reads the same value on both sides, but only the
     * server writes it.
     */
    private static final EntityDataAccessor<Integer> ATTACK_PHASE =
            SynchedEntityData.m_135353_(CrystalHydra.class, EntityDataSerializers.f_135028_);

    public static final int IDLE = 0;
    public static final int WINDUP = 1;
    public static final int FIRE_BREATH = 2;
    public static final int ORB = 3;
    /**
     * Breath reach in blocks. It is also the IDLE trigger range for breath, while orbs trigger
     * from 48.
     */
    private static final double BREATH_RANGE = 24.0;

    private final ServerBossEvent bossEvent = new ServerBossEvent(
            Component.m_237115_("entity.diamondcontinent.crystal_hydra"),
            BossEvent.BossBarColor.PURPLE,
            BossEvent.BossBarOverlay.PROGRESS
    );

    /**
     * Steps until the next skill may start. It is reset to 70, or to 45 when enraged.
     */
    private int skillCooldown = 70;
    /**
     * Steps spent in the current phase; every setAttackPhase call resets it.
     */
    private int phaseTicks;
    /**
     * Chooses the skill that the next windup leads into. It flips only after a completed skill, so
     * an interrupted skill is tried again.
     */
    private boolean nextIsOrb;

    public CrystalHydra(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        f_21364_ = 1800;
        m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 900.0)
                .m_22268_(Attributes.f_22281_, 18.0)
                .m_22268_(Attributes.f_22284_, 16.0)
                .m_22268_(Attributes.f_22279_, 0.18)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22277_, 64.0);
    }

    @Override protected void m_8097_() { super.m_8097_(); f_19804_.m_135372_(ATTACK_PHASE, IDLE); }
    public int getAttackPhase() { return f_19804_.m_135370_(ATTACK_PHASE); }

    /**
     * Enraged below half of m_21233_, for example under 450 of the default 900.
     */
    public boolean isEnraged() { return m_21223_() < m_21233_() * 0.5f; }

    /**
     * The data write is skipped on the client, but phaseTicks resets on both sides.
     */
    private void setAttackPhase(int phase) { if (!m_9236_().f_46443_) f_19804_.m_135381_(ATTACK_PHASE, phase); phaseTicks = 0; }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false) {
            // Melee is suppressed outside IDLE, so it cannot move the hydra during a windup or a
            // skill.
            @Override public boolean m_8036_() { return getAttackPhase() == IDLE && super.m_8036_(); }
            @Override public boolean m_8045_() { return getAttackPhase() == IDLE && super.m_8045_(); }
        });
        f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.7));
        f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 32.0F));
        f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
                candidate -> candidate instanceof Player player && !player.m_7500_() && !player.m_5833_()));
    }

    @Override
    public Component m_7755_() {
        return m_8077_() ? super.m_7755_() : Component.m_237115_("entity.diamondcontinent.crystal_hydra");
    }

    private boolean validTarget(LivingEntity entity) {
        // The limit is 64.0 * 64.0 because m_20280_ is compared as a squared distance, as in the
        // other range checks.
        return entity instanceof Player player && player.m_6084_() && !player.m_7500_() && !player.m_5833_() && m_20280_(player) <= 64.0 * 64.0;
    }

    @Override
    public void m_8119_() {
        if (!m_9236_().f_46443_ && !validTarget(m_5448_())) m_6710_(null);
        super.m_8119_();
        if (!(m_9236_() instanceof ServerLevel level)) return;
        // Boss bar progress is health over maximum, clamped to the range 0–1.
        bossEvent.m_142711_(Mth.m_14036_(m_21223_() / m_21233_(), 0.0F, 1.0F));
        bossEvent.m_8321_(m_6084_());
        // A dead or AI-less hydra abandons its skill without flipping nextIsOrb.
        if (!m_6084_() || m_21525_()) { if (getAttackPhase() != IDLE) finishSkill(false); return; }

        if (skillCooldown > 0) skillCooldown--;
        LivingEntity target = m_5448_();
        if (!validTarget(target)) { if (getAttackPhase() != IDLE) finishSkill(false); return; }
        m_21563_().m_24960_(target, 30.0F, 30.0F);

        if (getAttackPhase() == IDLE) {
            double range = nextIsOrb ? 48.0 : BREATH_RANGE;
            // With nextIsOrb set the skill starts from up to 48 blocks; otherwise it starts from
            // 24. Sight is also required.
            if (skillCooldown == 0 && m_20280_(target) <= range * range && m_21574_().m_148306_(target)) {
                setAttackPhase(WINDUP);
                m_21573_().m_26573_();
                m_5496_(SoundEvents.f_11894_, 3.0F, isEnraged() ? 1.1F : 0.8F);
            }
            return;
        }

        m_21573_().m_26573_();
        if (getAttackPhase() == WINDUP) {
            if (phaseTicks % 4 == 0) emitMouthParticles(level, target, true);
            // After 20 windup steps the phase switches. setAttackPhase resets phaseTicks, so the
            // skill counts from 0.
            if (++phaseTicks >= 20) { setAttackPhase(nextIsOrb ? ORB : FIRE_BREATH); m_5496_(SoundEvents.f_11896_, 3.0F, 0.8F); }
        } else if (getAttackPhase() == FIRE_BREATH) {
            if (phaseTicks % 2 == 0) emitMouthParticles(level, target, false);
            // Breath damage lands on steps 0, 8, 16, 24 and 32, giving five hits over the 40-step
            // phase.
            if (phaseTicks % 8 == 0) hurtPlayersInBreath(level, target);
            if (++phaseTicks >= 40) finishSkill(true);
        } else if (getAttackPhase() == ORB) {
            // Orbs fire at steps 0, 6 and 12 of the 18-step phase. shootDragonOrb skips a shot
            // while the target is out of sight.
            if (phaseTicks == 0 || phaseTicks == 6 || phaseTicks == 12) shootDragonOrb(level, target);
            if (++phaseTicks >= 18) finishSkill(true);
        }
    }

    private void finishSkill(boolean completed) {
        if (completed) nextIsOrb = !nextIsOrb;
        setAttackPhase(IDLE);
        // The cooldown uses the enrage state at the moment the skill ends.
        skillCooldown = isEnraged() ? 45 : 70;
    }

    /**
     * Breath, orb and particle origins all sit 6 blocks above the hydra's position.
     */
    private Vec3 muzzle() { return new Vec3(m_20185_(), m_20186_() + 6.0, m_20189_()); }

    private Vec3 horizontalAim(LivingEntity target) {
        Vec3 delta = target.m_20182_().m_82546_(m_20182_());
        Vec3 horizontal = new Vec3(delta.f_82479_, 0.0, delta.f_82481_);
        // When the target is straight above or below, the direction falls back to one built from
        // m_146908_, so normalising never works on a zero vector.
        if (horizontal.m_82556_() < 1.0E-6) { double yaw = Math.toRadians(m_146908_()); return new Vec3(-Math.sin(yaw), 0.0, Math.cos(yaw)); }
        return horizontal.m_82541_();
    }

    private void hurtPlayersInBreath(ServerLevel level, LivingEntity target) {
        Vec3 origin = muzzle();
        Vec3 facing = horizontalAim(target);
        // The box is only a prefilter. Each player is then checked by true distance from the
        // muzzle, cone and sight.
        for (Player player : level.m_6443_(Player.class, m_20191_().m_82400_(BREATH_RANGE), this::validTarget)) {
            Vec3 to = player.m_146892_().m_82546_(origin);
            if (to.m_82556_() > BREATH_RANGE * BREATH_RANGE) continue;
            Vec3 flat = new Vec3(to.f_82479_, 0.0, to.f_82481_);
            // A dot product above 0.75 keeps players within about 41 degrees either side of the
            // aim. A player with no horizontal offset from the muzzle skips the cone test.
            if (flat.m_82556_() > 1.0E-6 && flat.m_82541_().m_82526_(facing) <= 0.75) continue;
            if (!m_21574_().m_148306_(player)) continue;
            // Damage is 8, or 12 when enraged. m_20254_(5) runs only when the hurt call reports
            // success.
            if (player.m_6469_(m_269291_().m_269333_(this), isEnraged() ? 12.0F : 8.0F)) player.m_20254_(5);
        }
    }

    private void shootDragonOrb(ServerLevel level, LivingEntity target) {
        if (!m_21574_().m_148306_(target)) return;
        Vec3 origin = muzzle();
        // The direction is the raw, unnormalised offset from the muzzle to the target's m_146892_
        // point.
        Vec3 direction = target.m_146892_().m_82546_(origin);
        DragonFireball orb = new DragonFireball(level, this, direction.f_82479_, direction.f_82480_, direction.f_82481_);
        orb.m_6034_(origin.f_82479_, origin.f_82480_, origin.f_82481_);
        level.m_7967_(orb);
        m_5496_(SoundEvents.f_11896_, 2.5F, 1.0F);
    }

    private void emitMouthParticles(ServerLevel level, LivingEntity target, boolean warning) {
        Vec3 base = muzzle();
        Vec3 targetDirection = horizontalAim(target);
        // side is targetDirection turned 90 degrees in the horizontal plane.
        Vec3 side = new Vec3(-targetDirection.f_82481_, 0.0, targetDirection.f_82479_);
        for (int jaw = 0; jaw < 9; jaw++) {
            // Nine jaws spread from -2.8 to 2.8 blocks sideways. Outer jaws are raised more: jaw 0
            // sits 2.8 to one side and 0.8 up, while jaw 4 is centred.
            double sideways = (jaw - 4) * 0.7;
            Vec3 mouth = base.m_82549_(side.m_82490_(sideways)).m_82520_(0.0, 0.2 * Math.abs(jaw - 4), 0.0);
            Vec3 toPlayer = target.m_146892_().m_82546_(mouth).m_82541_();
            if (warning) {
                level.m_8767_(ParticleTypes.f_123762_, mouth.f_82479_, mouth.f_82480_, mouth.f_82481_, 2, 0.15, 0.15, 0.15, 0.01);
            } else {
                // Breath particles sit 3, 6 and 9 blocks along each jaw's line to the target.
                for (int distance = 1; distance <= 3; distance++) {
                    Vec3 point = mouth.m_82549_(toPlayer.m_82490_(distance * 3.0));
                    level.m_8767_(ParticleTypes.f_123744_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.25, 0.25, 0.25, 0.02);
                }
            }
        }
    }

    /**
     * Players join the boss bar in m_6457_ and leave it in m_6452_, after the superclass call in
     * each.
     */
    @Override public void m_6457_(ServerPlayer player) { super.m_6457_(player); bossEvent.m_6543_(player); }
    @Override public void m_6452_(ServerPlayer player) { super.m_6452_(player); bossEvent.m_6539_(player); }
    @Override public void m_6593_(Component name) { super.m_6593_(name); if (bossEvent != null) bossEvent.m_6456_(m_5446_()); }
    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("CrystalHydraNextOrb", nextIsOrb); }
    /**
     * Loading restores only nextIsOrb. The phase returns to IDLE with a 70-step cooldown, and the
     * boss bar title is refreshed from m_5446_.
     */
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); nextIsOrb = tag.m_128471_("CrystalHydraNextOrb"); phaseTicks = 0; skillCooldown = 70; if (!m_9236_().f_46443_) f_19804_.m_135381_(ATTACK_PHASE, IDLE); m_21530_(); if (bossEvent != null) bossEvent.m_6456_(m_5446_()); }
    @Override protected void m_7472_(DamageSource source, int looting, boolean hit) {
        super.m_7472_(source, looting, hit);
        // Drops 12–24 compressed diamond ingots and 8–16 of Items.f_41959_, in addition to the
        // superclass drops.
        m_19983_(new ItemStack(ModItems.COMPRESSED_DIAMOND_INGOT.get(), 12 + f_19796_.m_188503_(13)));
        m_19983_(new ItemStack(Items.f_41959_, 8 + f_19796_.m_188503_(9)));
    }
}
