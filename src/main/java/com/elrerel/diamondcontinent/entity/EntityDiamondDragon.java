/*
 * Each func_70636_d update either only spawns particles, when field_72995_K is true, or runs the
 * full behaviour: cooldowns tick down, a player target is looked up, velocity and facing are
 * steered toward an aim point, melee and breath fire when their cooldowns hit zero, and the boss
 * bar is synced. attackCooldown drives both melee timing and flight height, so each hit sends the
 * dragon back up. doDiamondBreath is called only from the non-client branch, which its WorldServer
 * cast relies on.
 */
package com.elrerel.diamondcontinent.entity;

import java.util.List;

import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Flying boss that follows the nearest player within 64 blocks, aims for a point 10 above it, dives
 * at it whenever its melee is ready, and alternates a melee hit with a breath cone.
 */
public class EntityDiamondDragon extends EntityFlying {

    /**
     * Stays null if construction throws; each use checks first.
     */
    private BossInfoServer bossInfo;

    /**
     * 0 means melee is ready, which also switches the aim point from hovering to diving.
     */
    private int attackCooldown = 0;
    /**
     * Starts at 100, delaying the first breath, and is reset to 160 after each one.
     */
    private int breathCooldown = 100;
    private int hoverTicks = 0;
    /**
     * Radians, raised by 0.06 per circling update and never wrapped; one lap takes about 105
     * updates (2π/0.06 ≈ 104.7).
     */
    private double circleAngle = 0D;

    public EntityDiamondDragon(World worldIn) {
        super(worldIn);
        this.func_70105_a(6f, 4f);
        this.field_70728_aV = 500;
        this.field_70178_ae = true;

        // boss bar
        try {
            this.bossInfo = new BossInfoServer(new TextComponentString("钻石龙"),
                    BossInfo.Color.BLUE, BossInfo.Overlay.PROGRESS);
        } catch (Throwable ignored) {}
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        setAttr(SharedMonsterAttributes.field_111267_a, 400.0D);
        setAttr(SharedMonsterAttributes.field_111263_d, 0.35D);
        setAttr(SharedMonsterAttributes.field_111265_b, 64D);
        setAttr(SharedMonsterAttributes.field_111266_c, 1.0D);
        setAttr(SharedMonsterAttributes.field_111264_e, 20D);
    }

    /**
     * Any throwable is swallowed, so an attribute that can't be found or written keeps its
     * previous value.
     */
    private void setAttr(IAttribute attr, double value) {
        try {
            IAttributeInstance inst = this.func_110148_a(attr);
            // 属性实例缺失时先注册再取
            if (inst == null) { this.func_110140_aT().func_111150_b(attr); inst = this.func_110148_a(attr); }
            if (inst != null) inst.func_111128_a(value);
        } catch (Throwable ignored) {}
    }

    @Override
    public boolean func_70692_ba() {
        return false;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // Nothing below, cooldowns included, runs on this side.
        if (field_70170_p.field_72995_K) {
            clientParticles();
            return;
        }

        if (attackCooldown > 0) attackCooldown--;
        if (breathCooldown > 0) breathCooldown--;
        hoverTicks++;

        EntityPlayer target = field_70170_p.func_72890_a(this, 64D);

        if (target == null) {
            // 无玩家时在原地悬停
            this.field_70159_w *= 0.9;
            this.field_70179_y *= 0.9;
            this.field_70181_x = MathHelper.func_76134_b(this.field_70173_aa * 0.05F) * 0.04;
        } else {
            double dist = this.func_70032_d(target);

            // === 飞到玩家上空（+10格） ===
            // Once the melee is ready the dragon dives at the player itself.
            double ty = target.field_70163_u + (attackCooldown <= 0 ? 0.0D : 10.0D);
            double tx, tz;
            // The aim point is 10 above the player, so hovering there puts dist near 10 and flips
            // between chasing and circling until the next dive.
            if (dist > 10.0D || attackCooldown <= 0) {
                tx = target.field_70165_t;
                tz = target.field_70161_v;
            } else {
                // 玩家离得近时环绕
                circleAngle += 0.06D;
                tx = target.field_70165_t + Math.cos(circleAngle) * 12.0;
                tz = target.field_70161_v + Math.sin(circleAngle) * 12.0;
            }

            Vec3d dir = new Vec3d(tx - this.field_70165_t, ty - this.field_70163_u, tz - this.field_70161_v);
            double len = dir.func_72433_c();
            // Skipping near-zero lengths avoids dividing by almost nothing; velocity and facing
            // then keep their previous values for this update.
            if (len > 0.1) {
                dir = dir.func_186678_a(1.0 / len);
                // Example: a direction of (3, 4, 0) has length 5, becomes (0.6, 0.8, 0) and gives
                // velocity (0.252, 0.336, 0).
                double speed = 0.42;
                this.field_70159_w = dir.field_72450_a * speed;
                this.field_70181_x = dir.field_72448_b * speed;
                this.field_70179_y = dir.field_72449_c * speed;

                // 57.29577951308232 is 180/π, the radians-to-degrees factor, also used for the
                // pitch below.
                float yaw = (float)(MathHelper.func_181159_b(dir.field_72449_c, dir.field_72450_a) * 57.29577951308232) - 90.0F;
                this.field_70177_z = yaw;
                this.field_70761_aq = yaw;
                this.field_70125_A = (float)(-(MathHelper.func_181159_b(dir.field_72448_b, MathHelper.func_76133_a(dir.field_72450_a*dir.field_72450_a + dir.field_72449_c*dir.field_72449_c)) * 57.29577951308232));
            }

            // === 近战：飞扑俯冲 ===
            if (dist < 6.0 && attackCooldown <= 0) {
                // For these 40 updates the aim point is back 10 above the player, and with dist
                // under 6 the dragon starts circling until the cooldown ends.
                attackCooldown = 40;
                target.func_70097_a(DamageSource.func_76358_a(this), 20.0F);
                // 增加击飞
                target.field_70181_x += 0.8;
                field_70170_p.func_184133_a(null, this.func_180425_c(), SoundEvents.field_187525_aO, SoundCategory.HOSTILE, 2f, 0.7f);
            }

            // === 冲击波（锥形范围） ===
            if (breathCooldown <= 0 && dist < 20.0) {
                // Checked independently of melee, so both can fire in the same update.
                breathCooldown = 160;
                doDiamondBreath(target);
            }
        }

        // boss bar
        if (bossInfo != null) {
            try {
                bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
                // 只给附近玩家显示
                List<EntityPlayerMP> players = field_70170_p.func_72872_a(EntityPlayerMP.class, this.func_174813_aQ().func_186662_g(64.0));
                for (EntityPlayerMP p : players) {
                    if (!bossInfo.func_186757_c().contains(p)) bossInfo.func_186760_a(p);
                }
                // Looping over a copy lets players be removed without changing the collection
                // being walked; anyone absent from this update's list or with field_70128_L set is
                // removed.
                for (EntityPlayerMP p : new java.util.ArrayList<EntityPlayerMP>(bossInfo.func_186757_c())) {
                    if (!players.contains(p) || p.field_70128_L) bossInfo.func_186761_b(p);
                }
            } catch (Throwable ignored) {}
        }
    }

    private void doDiamondBreath(EntityPlayer target) {
        Vec3d dir = new Vec3d(target.field_70165_t - this.field_70165_t, target.field_70163_u - this.field_70163_u, target.field_70161_v - this.field_70161_v).func_72432_b();

        field_70170_p.func_184133_a(null, this.func_180425_c(), SoundEvents.field_187527_aQ, SoundCategory.HOSTILE, 2f, 1.4f);

        // 1) 以足够大的包围盒做初筛
        AxisAlignedBB area = this.func_174813_aQ().func_186662_g(20.0);
        // The cone test has no distance limit of its own, so this box alone bounds the breath's
        // reach.
        List<EntityLivingBase> list = field_70170_p.func_72872_a(EntityLivingBase.class, area);

        for (EntityLivingBase e : list) {
            if (e == this || e instanceof EntityDiamondDragon) continue;

            Vec3d to = new Vec3d(e.field_70165_t - this.field_70165_t, e.field_70163_u - this.field_70163_u, e.field_70161_v - this.field_70161_v);
            double d = to.func_72433_c();
            // Skipping entities within 1 block also keeps the division by d below away from zero.
            if (d < 1) continue;

            // 2) 锥形判定：与前向方向夹角足够小才命中（可接受半宽随距离线性增大）
            double dot = to.func_72432_b().func_72430_b(dir); // [-1,1]
            // 0.75 is a cosine cutoff of about 41°: an entity at offset (3, 0, 4) has unit
            // direction (0.6, 0, 0.8), which against dir (1, 0, 0) gives 0.6 and misses.
            if (dot > 0.75) {
                // 命中
                e.func_70097_a(DamageSource.func_76358_a(this), 14.0F);
                // Adds 1.6 times the horizontal part of the unit direction away from the dragon,
                // plus 0.5 upward, to existing velocity.
                e.field_70159_w += (to.field_72450_a / d) * 1.6;
                e.field_70181_x += 0.5;
                e.field_70179_y += (to.field_72449_c / d) * 1.6;
            }
        }

        // 粒子：沿吐息方向稀疏显示
        for (double step = 1.0; step <= 20.0; step += 0.7) {
            double px = this.field_70165_t + dir.field_72450_a * step;
            double py = this.field_70163_u + 1.5 + dir.field_72448_b * step;
            double pz = this.field_70161_v + dir.field_72449_c * step;
            // This runs on the server, which sends the particles on to the clients.
            ((WorldServer) field_70170_p).func_175739_a(EnumParticleTypes.WATER_BUBBLE, px, py, pz, 1, 0, 0, 0, 0);
            ((WorldServer) field_70170_p).func_175739_a(EnumParticleTypes.FIREWORKS_SPARK, px, py, pz, 1, 0, 0, 0, 0);
        }
    }

    /** A player that stops tracking the dragon (it unloads, dies or is out of range) loses the bar. */
    @Override
    public void func_184203_c(EntityPlayerMP player) {
        super.func_184203_c(player);
        if (bossInfo != null) bossInfo.func_186761_b(player);
    }

    /**
     * Two particles per call, within 1.5 either side horizontally and 0 to 2 up, with zero speed
     * arguments.
     */
    private void clientParticles() {
        // 漂浮尘埃
        for (int i = 0; i < 2; i++) {
            field_70170_p.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK,
                    this.field_70165_t + (field_70146_Z.nextDouble() - 0.5) * 3,
                    this.field_70163_u + field_70146_Z.nextDouble() * 2,
                    this.field_70161_v + (field_70146_Z.nextDouble() - 0.5) * 3,
                    0,0,0);
        }
    }

    @Override
    protected void func_70609_aI() {
        super.func_70609_aI();
        // The server zeroes progress and passes false to func_186758_d; the client spawns six
        // particles within 2 either side and 0 to 3 up.
        if (bossInfo != null) {
            try { if (!field_70170_p.field_72995_K) { bossInfo.func_186735_a(0f); bossInfo.func_186758_d(false);} } catch (Throwable ignored) {}
        }
        if (field_70170_p.field_72995_K) {
            for (int i=0;i<6;i++) {
                field_70170_p.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK,
                        this.field_70165_t + (field_70146_Z.nextDouble()-0.5)*4,
                        this.field_70163_u + field_70146_Z.nextDouble()*3,
                        this.field_70161_v + (field_70146_Z.nextDouble()-0.5)*4,
                        0, 0.05, 0);
            }
        }
    }

    @Override
    protected SoundEvent func_184639_G() {
        return SoundEvents.field_187521_aK;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource dmgSrc) {
        return SoundEvents.field_187526_aP;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187522_aL;
    }
}
