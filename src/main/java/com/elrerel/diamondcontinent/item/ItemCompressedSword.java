/*
 * Sword that keeps all inherited sword behaviour and only adds one tooltip line describing a
 * sweeping area strike.
 */
package com.elrerel.diamondcontinent.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * 压缩钻石剑 — 横扫斩。
 * 基础行为继承原版，这里只添加物品提示。
 */
public class ItemCompressedSword extends SwordItem {
    public ItemCompressedSword(Tier tier, int attackDamage, float attackSpeed, Item.Properties props) {
        super(tier, attackDamage, attackSpeed, props);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // The line ignores the stack, level and flag, so every stack of this sword shows the same
        // text.
        tooltip.add(Component.m_237113_("§7横扫斩：命中时对周围敌人造成范围伤害"));
    }
}
