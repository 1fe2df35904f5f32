/*
 * Turns a CrystalCreature into a boss with a ServerBossEvent built from a translation key and
 * colour. On each server update, the bar's progress, title and visibility are copied from the
 * entity. Players are forwarded to the bar through m_6457_ and m_6452_. Renames and loads refresh
 * the title, and death adds two extra item stacks. m_21530_ runs both at construction and after
 * loading.
 */
package com.elrerel.diamondcontinent.entity;

import com.elrerel.diamondcontinent.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class StructureGuardian extends CrystalCreature {
    /**
     * Translation key used for the bar title and as the default display name.
     */
    private final String nameKey;
    private final ServerBossEvent bossEvent;

    protected StructureGuardian(EntityType<? extends Monster> type, Level level, int variant, String nameKey,
                                BossEvent.BossBarColor color, int experience) {
        super(type, level, variant);
        this.nameKey = nameKey;
        this.bossEvent = new ServerBossEvent(Component.m_237115_(nameKey), color, BossEvent.BossBarOverlay.PROGRESS);
        // Experience reward stored in the inherited f_21364_.
        this.f_21364_ = experience;
        m_21530_();
    }

    @Override
    public Component m_7755_() {
        // The key-based name applies only while m_8077_() is false; otherwise super decides.
        return !m_8077_() && this.nameKey != null ? Component.m_237115_(nameKey) : super.m_7755_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The bar is updated only when m_9236_().f_46443_ is false.
        if (m_9236_().f_46443_) return;
        if (this.bossEvent != null) {
            // The ratio is clamped to 0 through 1 and set to 0 when the denominator is not
            // positive, avoiding a division by zero; 75 over 150 gives 0.5.
            this.bossEvent.m_142711_(m_21233_() > 0.0F ? Math.max(0.0F, Math.min(1.0F, m_21223_() / m_21233_())) : 0.0F);
            this.bossEvent.m_6456_(m_5446_());
            this.bossEvent.m_8321_(m_6084_());
        }
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        if (this.bossEvent != null) this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        if (this.bossEvent != null) this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_6593_(Component name) {
        super.m_6593_(name);
        if (this.bossEvent != null) this.bossEvent.m_6456_(m_5446_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Repeats m_21530_ after loading, then refreshes the bar title, since loaded data can
        // change m_5446_().
        m_21530_();
        if (this.bossEvent != null) this.bossEvent.m_6456_(m_5446_());
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // The base is 3 for variant 7 and 2 otherwise, plus m_188503_(3); MazeGuard passes variant
        // 1, so it uses base 2.
        int ingots = getVariant() == 7 ? 3 + this.f_19796_.m_188503_(3) : 2 + this.f_19796_.m_188503_(3);
        m_19983_(new ItemStack(ModItems.COMPRESSED_DIAMOND_INGOT.get(), ingots));
        // A second stack counts 4 plus m_188503_(5).
        m_19983_(new ItemStack(Items.f_42415_, 4 + this.f_19796_.m_188503_(5)));
    }
}
