/*
 * Extends `Warden` with a boss bar that tracks health and a one-time rage at half health. Each
 * non-client tick sets the bar's progress, then calls `rage()` the first time health reaches half.
 * The `enraged` flag blocks repeats and is written to and read from the entity tag, so a reloaded
 * warden that already raged does not rage again. The two `ServerPlayer` hooks add and remove
 * players from `bossEvent`, and a rename updates the bar title.
 */
package com.elrerel.diamondcontinent.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.Level;

/** 钻石监守者——带 Boss 条，血量降到一半时进入狂暴状态 */
public class DiamondWarden extends Warden {

    private final ServerBossEvent bossEvent = new ServerBossEvent(
        Component.m_237113_("钻石监守者"), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);
    private boolean enraged = false;

    public DiamondWarden(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.bossEvent.m_7003_(true);
        this.f_21364_ = 500;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) return;
        // Progress is `m_21223_()` over `m_21233_()`; for example, 300 of 500 gives 0.6.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        // At exactly half the check passes: 250 ≤ 500×0.5.
        if (!this.enraged && this.m_21223_() <= this.m_21233_() * 0.5f) {
            this.enraged = true;
            this.rage();
        }
    }

    private void rage() {
        // Each effect lasts 1000000 ticks at amplifier 1, the second level, with both flags false.
        this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1000000, 1, false, false));
        this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1000000, 1, false, false));
        this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1000000, 1, false, false));
        // 播放狂暴音效
        this.m_9236_().m_5594_(null, this.m_20183_(),
            SoundEvents.f_215769_, SoundSource.HOSTILE, 4.0F, 0.7F);
        // 向最近的玩家提示进入狂暴
        if (this.m_9236_() instanceof ServerLevel sl) {
            ServerPlayer nearest = null;
            double best = Double.MAX_VALUE;
            // Keeps the player with the smallest `m_20280_` value. With no players in the level,
            // `nearest` stays null and no message is sent.
            for (ServerPlayer p : sl.m_6907_()) {
                double d = p.m_20280_(this);
                if (d < best) { best = d; nearest = p; }
            }
            if (nearest != null) {
                // Only the single nearest player receives this message.
                nearest.m_5661_(Component.m_237113_("§4§l钻石监守者进入狂暴状态！"), true);
            }
        }
    }

    /**
     * Adds the player to `bossEvent` in the first hook and removes them in the second, so the
     * bar's audience follows these calls.
     */
    @Override public void m_6457_(ServerPlayer player) { super.m_6457_(player); this.bossEvent.m_6543_(player); }
    @Override public void m_6452_(ServerPlayer player) { super.m_6452_(player); this.bossEvent.m_6539_(player); }
    /**
     * After the rename, the bar title is refreshed from `m_5446_()`.
     */
    @Override public void m_6593_(Component name) { super.m_6593_(name); this.bossEvent.m_6456_(this.m_5446_()); }

    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("DiamondEnraged", this.enraged); }
    /**
     * The flag is read only when the key exists, so a tag without it leaves `enraged` false.
     */
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); if (tag.m_128441_("DiamondEnraged")) this.enraged = tag.m_128471_("DiamondEnraged"); }
}
