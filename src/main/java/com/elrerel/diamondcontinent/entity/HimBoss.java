/*
 * A ground boss that keeps one player target, teleports to a safe spot behind that player each
 * server tick, melees at a fixed reach and shoots arrows on a 30-tick cooldown. m_8119_ sets the
 * order: it clears a target that fails isValidTarget and syncs the rage modifiers, lets the goals
 * run, updates the boss bar, then handles teleporting, arrows and rage particles. Rage is not
 * stored; isEnraged reads it from health, and updateModifier adds or removes the two modifiers to
 * match. Only the arrow cooldown is saved.
 */
package com.elrerel.diamondcontinent.entity;

import com.elrerel.diamondcontinent.ModItems;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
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
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HimBoss extends Monster {
    /**
     * Fixed ids let the rage modifiers be found and removed again on later ticks.
     */
    private static final UUID RAGE_SPEED_ID = UUID.fromString("b8caf216-7c69-4d44-bd43-c58e2cd4c101");
    private static final UUID RAGE_DAMAGE_ID = UUID.fromString("b8caf216-7c69-4d44-bd43-c58e2cd4c102");

    private final ServerBossEvent bossEvent = new ServerBossEvent(Component.m_237115_("entity.diamondcontinent.him"), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);
    private int rangedCooldown;

    public HimBoss(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 1500;
        m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 1000.0D)
            .m_22268_(Attributes.f_22279_, 0.30D)
            .m_22268_(Attributes.f_22281_, 14.0D)
            .m_22268_(Attributes.f_22277_, 64.0D)
            .m_22268_(Attributes.f_22278_, 0.8D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false) {
            @Override
            protected double m_6639_(LivingEntity target) {
                // Fixed melee reach of 3.5 blocks (squared), independent of the target's size.
                return 3.5D * 3.5D;
            }
        });
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        // Applies the same two player checks as isValidTarget; distance and sight are enforced
        // each tick in m_8119_, which clears a target that fails them.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, target ->
            target instanceof Player player && !player.m_7500_() && !player.m_5833_()));
    }

    @Override
    public Component m_7755_() {
        return this.m_8077_() ? super.m_7755_() : Component.m_237115_("entity.diamondcontinent.him");
    }

    /**
     * Absolute threshold that does not scale with maximum health.
     */
    public boolean isEnraged() {
        return this.m_21223_() < 500.0F;
    }

    @Override
    public void m_8119_() {
        // Runs before super.m_8119_ so the goals this tick see a cleared invalid target and
        // current rage modifiers.
        if (!this.m_9236_().f_46443_) {
            if (!isValidTarget(this.m_5448_())) this.m_6710_(null);
            updateRageAttributes();
        }
        super.m_8119_();
        if (this.m_9236_().f_46443_) return;

        this.bossEvent.m_142711_(Mth.m_14036_(this.m_21223_() / this.m_21233_(), 0.0F, 1.0F));
        this.bossEvent.m_6456_(this.m_5446_());
        this.bossEvent.m_8321_(this.m_6084_());

        // Combat logic stops once the boss is not alive or m_21525_ is true; the bar above is
        // still updated.
        if (!this.m_6084_() || this.m_21525_()) return;
        // Counts down before the target check, so the cooldown still runs out while no valid
        // target exists.
        if (this.rangedCooldown > 0) this.rangedCooldown--;

        LivingEntity target = this.m_5448_();
        if (!isValidTarget(target)) {
            this.m_6710_(null);
            return;
        }

        Player player = (Player) target;
        // Called every tick: calm, it returns early once within 1.2 blocks of the spot behind the
        // player; enraged, it tries a fresh spot each tick.
        teleportBehind(player);
        this.m_21563_().m_24960_(player, 180.0F, 180.0F);

        // At most one arrow per 30 ticks, and only within 32 blocks (squared 1024) with line of
        // sight.
        if (this.rangedCooldown == 0 && this.m_20280_(player) <= 32.0D * 32.0D && this.m_21574_().m_148306_(player)) {
            shootBurningArrow(player);
            this.rangedCooldown = 30;
        }

        if (isEnraged() && this.f_19797_ % 10 == 0 && this.m_9236_() instanceof ServerLevel server) {
            server.m_8767_(ParticleTypes.f_123760_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 2, 0.3D, 0.5D, 0.3D, 0.02D);
        }
    }


    /**
     * A player farther than 64 blocks (squared 4096), out of sight, not alive, or failing the
     * m_7500_ or m_5833_ check is rejected.
     */
    private boolean isValidTarget(LivingEntity target) {
        return target instanceof Player player
            && player.m_6084_()
            && !player.m_7500_()
            && !player.m_5833_()
            && this.m_20280_(player) <= 64.0D * 64.0D
            && this.m_21574_().m_148306_(player);
    }

    /**
     * MULTIPLY_TOTAL 0.35 scales the f_22279_ value by 1.35 and ADDITION adds 4 to f_22281_: from
     * the defaults, 0.30 becomes 0.405 and 14 becomes 18 if nothing else modifies them.
     */
    private void updateRageAttributes() {
        updateModifier(this.m_21051_(Attributes.f_22279_), RAGE_SPEED_ID, "HIM rage speed", 0.35D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        updateModifier(this.m_21051_(Attributes.f_22281_), RAGE_DAMAGE_ID, "HIM rage damage", 4.0D, AttributeModifier.Operation.ADDITION);
    }

    /**
     * Adds only when the id is absent and removes by id when calm, so calling it every tick never
     * stacks; a missing attribute is skipped.
     */
    private void updateModifier(AttributeInstance attribute, UUID id, String name, double amount, AttributeModifier.Operation operation) {
        if (attribute == null) return;
        if (isEnraged()) {
            if (attribute.m_22111_(id) == null) attribute.m_22118_(new AttributeModifier(id, name, amount, operation));
        } else {
            attribute.m_22120_(id);
        }
    }

    /**
     * Calm, it aims exactly 3 blocks behind the player's horizontal facing; enraged, it rotates
     * that facing by up to ±0.45 radians and shifts sideways by up to ±0.6 blocks. The first safe
     * candidate wins.
     */
    private void teleportBehind(Player player) {
        Vec3 look = player.m_20154_();
        Vec3 horizontal = new Vec3(look.f_82479_, 0.0D, look.f_82481_);
        // Looking straight up or down leaves almost no horizontal part, so the direction falls
        // back to the yaw: yaw 0 gives (0, 0, 1), yaw 90 gives (-1, 0, 0).
        if (horizontal.m_82556_() < 1.0E-6D) {
            double yaw = Math.toRadians(player.m_146908_());
            horizontal = new Vec3(-Math.sin(yaw), 0.0D, Math.cos(yaw));
        }
        horizontal = horizontal.m_82541_();

        boolean rage = isEnraged();
        Vec3 preferred = player.m_20182_().m_82546_(horizontal.m_82490_(3.0D));
        if (!rage && this.m_20182_().m_82557_(preferred) < 1.44D) return;

        double angle = rage ? (this.f_19796_.m_188500_() - 0.5D) * 0.90D : 0.0D;
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        Vec3 direction = new Vec3(horizontal.f_82479_ * cos - horizontal.f_82481_ * sin, 0.0D, horizontal.f_82479_ * sin + horizontal.f_82481_ * cos);
        Vec3 side = new Vec3(-direction.f_82481_, 0.0D, direction.f_82479_);
        double lateral = rage ? (this.f_19796_.m_188500_() - 0.5D) * 1.20D : 0.0D;
        // Enraged tries a random 2.5–3.5 distance first, then the fixed ones; each distance is
        // tried at heights 0, +1 and −1, giving 12 or 9 candidates.
        double[] distances = rage ? new double[] {2.5D + this.f_19796_.m_188500_(), 3.0D, 2.5D, 3.5D} : new double[] {3.0D, 2.5D, 3.5D};

        for (double distance : distances) {
            Vec3 behind = player.m_20182_().m_82546_(direction.m_82490_(distance)).m_82549_(side.m_82490_(lateral));
            for (int height : new int[] {0, 1, -1}) {
                Vec3 candidate = behind.m_82520_(0.0D, height, 0.0D);
                // A candidate within 0.1 block of the current position is skipped, since moving
                // there changes nothing.
                if (this.m_20182_().m_82557_(candidate) < 0.01D || !isSafeDestination(candidate)) continue;
                this.m_21573_().m_26573_();
                this.m_6021_(candidate.f_82479_, candidate.f_82480_, candidate.f_82481_);
                this.m_20256_(Vec3.f_82478_);
                this.f_19789_ = 0.0F;
                return;
            }
        }
    }


    /**
     * Tests the boss's own box moved to the candidate: corner chunks loaded, inside build height
     * and the world border, no block collision or liquid, and support under all four bottom
     * corners.
     */
    private boolean isSafeDestination(Vec3 candidate) {
        AABB box = this.m_20191_().m_82383_(candidate.m_82546_(this.m_20182_()));
        for (double x : new double[] {box.f_82288_, box.f_82291_}) {
            for (double z : new double[] {box.f_82290_, box.f_82293_}) {
                if (!this.m_9236_().m_46805_(BlockPos.m_274561_(x, box.f_82289_, z))) return false;
            }
        }

        if (box.f_82289_ <= this.m_9236_().m_141937_() || box.f_82292_ >= this.m_9236_().m_151558_()) return false;
        if (!this.m_9236_().m_6857_().m_61935_(box) || !this.m_9236_().m_45756_(this, box)) return false;
        if (this.m_9236_().m_46855_(box)) return false;

        // The inset keeps probes inside the footprint, so blocks just past an edge do not count;
        // each probe is a thin box from 0.08 to 0.001 below the feet that must hit something.
        double inset = 0.05D;
        double[] xs = {box.f_82288_ + inset, box.f_82291_ - inset};
        double[] zs = {box.f_82290_ + inset, box.f_82293_ - inset};
        for (double x : xs) {
            for (double z : zs) {
                BlockPos floor = BlockPos.m_274561_(x, box.f_82289_ - 0.05D, z);
                if (!this.m_9236_().m_46805_(floor)) return false;
                AABB support = new AABB(x - 0.01D, box.f_82289_ - 0.08D, z - 0.01D, x + 0.01D, box.f_82289_ - 0.001D, z + 0.01D);
                if (this.m_9236_().m_45756_(this, support)) return false;
            }
        }
        return true;
    }

    /**
     * Aims at the player's mid-height and adds 0.1 × horizontal distance to dy to offset the drop,
     * so at 20 blocks dy rises by 2.
     */
    private void shootBurningArrow(Player player) {
        Arrow arrow = new Arrow(this.m_9236_(), this);
        arrow.m_36781_(4.0D);
        arrow.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
        arrow.m_20254_(100);
        double dx = player.m_20185_() - arrow.m_20185_();
        double dz = player.m_20189_() - arrow.m_20189_();
        double dy = player.m_20227_(0.5D) - arrow.m_20186_();
        arrow.m_6686_(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.1D, dz, 1.6F, 1.0F);
        this.m_9236_().m_7967_(arrow);
    }

    @Override public void m_6457_(ServerPlayer player) { super.m_6457_(player); this.bossEvent.m_6543_(player); }
    @Override public void m_6452_(ServerPlayer player) { super.m_6452_(player); this.bossEvent.m_6539_(player); }
    /**
     * bossEvent is assigned only after the superclass constructor returns, so the guard covers any
     * rename that arrives earlier.
     */
    @Override public void m_6593_(Component name) { super.m_6593_(name); if (this.bossEvent != null) this.bossEvent.m_6456_(this.m_5446_()); }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("HimRangedCooldown", this.rangedCooldown);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Clamped to 0–30 so a bad tag cannot leave a negative or overly long cooldown; a missing
        // key reads as 0.
        this.rangedCooldown = Mth.m_14045_(tag.m_128451_("HimRangedCooldown"), 0, 30);
        m_21530_();
        // Re-derives the rage modifiers from the loaded health at once rather than on the next
        // tick.
        updateRageAttributes();
        if (this.bossEvent != null) this.bossEvent.m_6456_(this.m_5446_());
    }
    /**
     * After the normal loot, drops 8 + nextInt(9), so 8 to 16, compressed diamond ingots.
     */
    @Override protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) { super.m_7472_(source, looting, recentlyHit); this.m_19983_(new ItemStack(ModItems.COMPRESSED_DIAMOND_INGOT.get(), 8 + this.f_19796_.m_188503_(9))); }
}
