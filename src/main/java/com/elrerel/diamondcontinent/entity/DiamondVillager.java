/*
 * Holds a `Villager` on the `ModVillagers.DIAMOND_TRADER` profession. The constructor applies it
 * once, and the tick on the side where `f_46443_` is false reapplies it whenever `f_19797_` is a
 * multiple of 200. That covers a registry value that was null at construction or data changed
 * later.
 */
package com.elrerel.diamondcontinent.entity;

import com.elrerel.diamondcontinent.ModVillagers;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.level.Level;

/**
 * 钻石村民——继承原版 Villager，并固定为钻石商人职业。
 */
public class DiamondVillager extends Villager {

    public DiamondVillager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
        applyProfession();
    }

    private void applyProfession() {
        if (ModVillagers.DIAMOND_TRADER.get() == null) return; // 注册尚未完成时跳过，之后在 tick 中重试
        VillagerData data = this.m_7141_();
        // Writes only when the profession differs, so the periodic check leaves matching data
        // untouched.
        if (data.m_35571_() != ModVillagers.DIAMOND_TRADER.get()) {
            // The `m_35576_()` value is raised to at least 1: 0 becomes 1, and 3 stays 3.
            this.m_34375_(data.m_35565_(ModVillagers.DIAMOND_TRADER.get()).m_35561_(Math.max(1, data.m_35576_())));
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // 服务端每 200 tick 校正一次职业
        if (!this.m_9236_().f_46443_ && this.f_19797_ % 200 == 0) {
            applyProfession();
        }
    }
}
