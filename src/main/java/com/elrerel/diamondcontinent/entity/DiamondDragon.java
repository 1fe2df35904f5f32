/*
 * Flies at a player target, deals timed contact damage and enrages once when health falls to half.
 * The constructor and m_8099_ set up flight and goals: the nearest-player target selector supplies
 * the target, and AirHuntGoal steers the dragon's velocity toward a point above it. Each
 * server-side tick refreshes the boss bar from the health ratio and runs the one-time enrage
 * check, whose flag is written to and read from the saved tag.
 */
package com.elrerel.diamondcontinent.entity;

import java.util.EnumSet;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DiamondDragon extends FlyingMob {
    private final ServerBossEvent bossEvent = new ServerBossEvent(Component.m_237113_("钻石龙"), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);
    /**
     * Only ever set to true, by the half-health check or a saved tag, which keeps the enrage burst
     * from repeating.
     */
    private boolean enraged;
    public DiamondDragon(EntityType<? extends FlyingMob> type, Level level) { super(type, level); this.f_21364_ = 1000; m_21530_(); m_20242_(true); this.f_21342_ = new FlyingMoveControl(this, 24, true); bossEvent.m_7003_(true); }
    /**
     * AirHuntGoal at priority 1 claims MOVE and LOOK, so the two look goals only run while it is
     * idle, that is, while no live target exists.
     */
    protected void m_8099_() { this.f_21345_.m_25352_(1, new AirHuntGoal(this)); this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 64.0F)); this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this)); this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true)); }
    public static AttributeSupplier.Builder createAttributes() { return FlyingMob.m_21552_().m_22268_(Attributes.f_22276_, 400.0D).m_22268_(Attributes.f_22281_, 18.0D).m_22268_(Attributes.f_22279_, 0.55D).m_22268_(Attributes.f_22280_, 0.85D).m_22268_(Attributes.f_22278_, 1.0D).m_22268_(Attributes.f_22277_, 96.0D); }
    /**
     * Gravity is reset before the client-side return so it holds on both sides; the rest is
     * server-only. Enrage compares health with half the maximum: at a 400 maximum it fires at 200
     * or below, applying three effects for 1,000,000 ticks at amplifier 1 with particles hidden,
     * and plays one sound at volume 5.
     */
    public void m_8119_() { super.m_8119_(); m_20242_(true); if (m_9236_().f_46443_) return; bossEvent.m_142711_(m_21223_() / m_21233_()); if (!enraged && m_21223_() <= m_21233_() * 0.5F) { enraged = true; m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1000000, 1, false, false)); m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1000000, 1, false, false)); m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1000000, 1, false, false)); m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11894_, SoundSource.HOSTILE, 5.0F, 0.8F); } }
    private static final class AirHuntGoal extends Goal {
        private final DiamondDragon dragon;
        private AirHuntGoal(DiamondDragon dragon) { this.dragon = dragon; this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK)); }
        /**
         * Needs a target that is alive (m_6084_); continuation reuses the same test, so the goal
         * stops once the target dies or is cleared.
         */
        public boolean m_8036_() { return dragon.m_5448_() != null && dragon.m_5448_().m_6084_(); }
        public boolean m_8045_() { return m_8036_(); }
        /**
         * Aims 8 blocks above the target. The push is delta times 0.055/distance, and distance is
         * clamped to at least 1. With 0.88 damping, steady speed nears 0.055/0.12, about 0.46 per
         * tick. Contact hits deal 18 within 8 blocks (squared 64) of the target's eyes, every 30
         * ticks, so they land while it hovers 8 above the target's feet.
         */
        public void m_8037_() { if (dragon.m_5448_() == null) return; LivingEntity target = dragon.m_5448_(); dragon.m_21563_().m_24960_(target, 30.0F, 30.0F); Vec3 targetPos = target.m_20182_().m_82520_(0.0D, 8.0D, 0.0D); Vec3 delta = targetPos.m_82546_(dragon.m_20182_()); double distance = Math.max(1.0D, delta.m_82553_()); Vec3 desired = delta.m_82490_(0.055D / distance); dragon.m_20256_(dragon.m_20184_().m_82490_(0.88D).m_82549_(desired)); if (dragon.m_20238_(target.m_146892_()) < 64.0D && dragon.f_19797_ % 30 == 0) target.m_6469_(dragon.m_269291_().m_269333_(dragon), 18.0F); }
    }
    /**
     * Adds the player to the boss bar; m_6452_ below removes it, so the bar's viewers follow these
     * two hooks.
     */
    public void m_6457_(ServerPlayer player) { super.m_6457_(player); bossEvent.m_6543_(player); }
    public void m_6452_(ServerPlayer player) { super.m_6452_(player); bossEvent.m_6539_(player); }
    public void m_6593_(Component name) { super.m_6593_(name); bossEvent.m_6456_(this.m_5446_()); }
    /**
     * After the normal loot, two extra stacks drop: 8 + nextInt(9) gives 8 to 16 of the first
     * item, and 16 + nextInt(17) gives 16 to 32 of the second.
     */
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) { super.m_7472_(source, looting, recentlyHit); this.m_19983_(new ItemStack(Items.f_41959_, 8 + this.f_19796_.m_188503_(9))); this.m_19983_(new ItemStack(Items.f_42415_, 16 + this.f_19796_.m_188503_(17))); }
    /**
     * Saving the flag stops a reloaded dragon from running the half-health burst again.
     */
    public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("DiamondDragonEnraged", enraged); }
    /**
     * A missing key reads as false, leaving the enrage check armed.
     */
    public void m_7378_(CompoundTag tag) { super.m_7378_(tag); enraged = tag.m_128471_("DiamondDragonEnraged"); }
}
