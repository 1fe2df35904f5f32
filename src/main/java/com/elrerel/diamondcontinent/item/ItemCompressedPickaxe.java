/*
 * Pickaxe that keeps an on/off area-mining flag in the stack's tag data. Using the item flips the
 * flag and messages the player, and the tooltip shows the current state. Two static helpers supply
 * the geometry for a 3x3 dig: planeAxis reduces the player's look to one axis, and collectArea
 * fills a caller's list with the eight neighbours of a block in the plane across that axis. No
 * block is broken in this class itself.
 */
package com.elrerel.diamondcontinent.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * 压缩钻石镐：
 *   • 右键空气：切换 "范围挖掘"（3x3）模式，状态保存在物品 NBT 中
 */
public class ItemCompressedPickaxe extends PickaxeItem {

    /**
     * Key of the boolean flag in the stack's tag data; isAreaMode and setAreaMode read and write
     * only this key.
     */
    public static final String AREA_TAG = "DiamondAreaMode";

    public ItemCompressedPickaxe(Tier tier, int attackDamage, float attackSpeed, Item.Properties props) {
        super(tier, attackDamage, attackSpeed, props);
    }

    public static boolean isAreaMode(ItemStack stack) {
        // The tag check runs first, so a stack with no tag data counts as off and a fresh pickaxe
        // starts in single-block mode.
        return stack.m_41782_() && stack.m_41783_().m_128471_(AREA_TAG);
    }

    public static void setAreaMode(ItemStack stack, boolean on) {
        // Writes the flag through the stack's tag, which isAreaMode then reads back.
        stack.m_41784_().m_128379_(AREA_TAG, on);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The flip and the action-bar message happen only when this level flag is false; the same
        // stack is returned either way.
        if (!level.f_46443_) {
            // Read then negate: off, or no tag at all, becomes true, and on becomes false.
            boolean next = !isAreaMode(stack);
            setAreaMode(stack, next);
            player.m_5661_(Component.m_237113_(next
                    ? "§b[压缩钻石镐] §f范围挖掘 §a开启 §7(3x3)  潜行时恢复单格"
                    : "§b[压缩钻石镐] §f范围挖掘 §c关闭 §7(单格)"), true);
        }
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§7右键空气：切换 3x3 范围挖掘")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_(isAreaMode(stack)
                ? "§a当前：范围挖掘 3x3"
                : "§c当前：单格挖掘"));
    }

    /** 判断玩家朝向属于哪一个轴平面 */
    public static Direction.Axis planeAxis(Player player) {
        Vec3 look = player.m_20154_();
        // The look vector is reduced to a single direction and only its axis is kept, so looking
        // straight up or straight down both give Y.
        Direction dir = Direction.m_122366_(look.f_82479_, look.f_82480_, look.f_82481_);
        return dir.m_122434_();
    }

    /** 以中心为原点，在给定轴平面上收集 3x3 坐标列表（不包含中心） */
    public static void collectArea(BlockPos center, Direction.Axis axis, List<BlockPos> out) {
        // The list is cleared first, so one list can be reused across calls; each call leaves
        // exactly eight positions in it.
        out.clear();
        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                if (a == 0 && b == 0) continue;
                // Y fills the horizontal x-z plane, X fills y-z and Z (default) fills x-y; e.g.
                // centre (10,64,10) on Y gives (9,64,9) to (11,64,11) without the centre.
                switch (axis) {
                    case Y -> out.add(center.m_7918_(a, 0, b));
                    case X -> out.add(center.m_7918_(0, a, b));
                    default -> out.add(center.m_7918_(a, b, 0));
                }
            }
        }
    }
}
