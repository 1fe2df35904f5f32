/*
 * Tests the compressed diamond tools on new servers. The pickaxe's area mode, toggled by use in
 * the air or set with ItemCompressedPickaxe.setAreaMode, mines a 3x3 plane through the broken
 * block turned toward the player's look. The sword's charged hit also damages mobs in a box around
 * the player except the target's extra hit and teammates, and the compressed bow and crossbow
 * shoot harder, piercing arrows for players only. Tooltips and chat are read as strings, and
 * server.tick waits out charge and draw times.
 */
package com.elrerel.diamondcontinent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.elrerel.diamondcontinent.item.ItemCompressedPickaxe;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.PlayerTeam;

/** The compressed pickaxe, sword, bow and crossbow. */
class ToolsTest {
    /**
     * Joins the held stack's tooltip lines with newlines, so contains finds a phrase on any line.
     */
    private static String tooltip(ServerPlayer player) { return String.join("\n", player.m_21205_().m_41651_(player, TooltipFlag.f_256752_).stream().map(c -> c.getString()).toList()); }

    private static Zombie zombie(ServerLevel level, double x, double y, double z) {
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        zombie.m_6034_(x, y, z);
        level.m_7967_(zombie);
        return zombie;
    }

    @Test
    void rightClickInTheAirTogglesAreaMode() {
        ServerLevel level = TestGame.server().m_129783_();
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, new ItemStack(ModItems.COMPRESSED_DIAMOND_PICKAXE.get()));
        player.f_8941_.m_6261_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND);
        // The first use must set the area tag on the stack, send a message containing 开启, and show
        // the 3x3 mode in the tooltip.
        assertTrue(player.m_21205_().m_41783_().m_128471_(ItemCompressedPickaxe.AREA_TAG));
        assertTrue(player.messages.get(0).getString().contains("开启"));
        assertTrue(tooltip(player).contains("当前：范围挖掘 3x3"));
        // The second use flips it back: tag false, the second message contains 关闭 and the tooltip
        // shows single-block mining.
        player.f_8941_.m_6261_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND);
        assertTrue(!player.m_21205_().m_41783_().m_128471_(ItemCompressedPickaxe.AREA_TAG) && player.messages.get(1).getString().contains("关闭"));
        assertTrue(tooltip(player).contains("当前：单格挖掘"));
    }

    @Test
    void areaModeMinesThePlaneAroundTheBlockWithDropsAndWearUnlessSneaking() {
        ServerLevel level = TestGame.server().m_129783_();
        ItemStack pickaxe = new ItemStack(ModItems.COMPRESSED_DIAMOND_PICKAXE.get());
        ItemCompressedPickaxe.setAreaMode(pickaxe, true);
        ServerPlayer player = TestGame.player(level, 0.5, 64, -3.5, pickaxe);
        // A 3x3 wall facing the player, with one unbreakable and one non-pickaxe block in it.
        TestGame.fill(level, -1, 64, 0, 1, 66, 0, Blocks.f_50069_);
        level.m_7731_(new BlockPos(-1, 64, 0), Blocks.f_50752_.m_49966_(), 3);
        level.m_7731_(new BlockPos(1, 66, 0), Blocks.f_49994_.m_49966_(), 3);
        // Breaking the centre (0,65,0) from z -3.5 mines the x-y plane at z 0.
        player.f_8941_.m_9280_(new BlockPos(0, 65, 0));
        // Counts non-air cells left in the 3x3: only the two special blocks remain, so 7 were
        // mined, matching 7 dropped item entities.
        int left = 0;
        for (BlockPos p : BlockPos.m_121940_(new BlockPos(-1, 64, 0), new BlockPos(1, 66, 0))) if (!level.m_8055_(p).m_60795_()) left++;
        assertEquals(2, left);
        assertEquals(7, level.allEntities().stream().filter(e -> e instanceof ItemEntity).count());
        // 1 for the centre plus 6 for the extra stones around it.
        assertEquals(1 + 6, pickaxe.m_41773_());

        TestGame.fill(level, -1, 64, 0, 1, 66, 0, Blocks.f_50069_);
        // Sneaking turns the area off: only the centre is mined and the value rises by just 1.
        player.m_20260_(true);
        player.f_8941_.m_9280_(new BlockPos(0, 65, 0));
        assertTrue(level.m_8055_(new BlockPos(0, 65, 0)).m_60795_() && !level.m_8055_(new BlockPos(1, 65, 0)).m_60795_());
        assertEquals(7 + 1, pickaxe.m_41773_());
    }

    @Test
    void minedPlaneFacesThePlayerForEachLook() {
        ServerLevel level = TestGame.server().m_129783_();
        ItemStack pickaxe = new ItemStack(ModItems.COMPRESSED_DIAMOND_PICKAXE.get());
        ItemCompressedPickaxe.setAreaMode(pickaxe, true);
        ServerPlayer player = TestGame.player(level, 0.5, 70, 0.5, pickaxe);
        // pitch, yaw, and which offset is zero across the mined plane (0 x, 1 y, 2 z)
        float[][] looks = {{90, 0, 1}, {-90, 0, 1}, {0, 90, 0}, {0, -90, 0}, {0, 0, 2}, {0, 180, 2}};
        // For each look the 3x3x3 cube is refilled and its centre (0,64,0) broken; a cell must be
        // air exactly when its offset on the named axis is zero, so pitch 90 mines only the y 64
        // layer.
        for (float[] look : looks) {
            player.m_146926_(look[0]);
            player.m_146922_(look[1]);
            TestGame.fill(level, -1, 63, -1, 1, 65, 1, Blocks.f_50069_);
            player.f_8941_.m_9280_(new BlockPos(0, 64, 0));
            for (BlockPos p : BlockPos.m_121940_(new BlockPos(-1, 63, -1), new BlockPos(1, 65, 1))) {
                int[] d = {p.m_123341_(), p.m_123342_() - 64, p.m_123343_()};
                assertEquals(d[(int) look[2]] == 0, level.m_8055_(p).m_60795_(), "pitch " + look[0] + " yaw " + look[1] + " at " + p);
            }
        }
    }

    @Test
    void chargedSwordHitDamagesAndKnocksBackOthersAround() {
        ServerLevel level = TestGame.arena();
        MinecraftServer server = level.m_7654_();
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, new ItemStack(ModItems.COMPRESSED_DIAMOND_SWORD.get()));
        // 20 ticks let the attack charge fill before the first swing.
        server.tick(20);
        Zombie target = zombie(level, 0.5, 64, 2.5), victim = zombie(level, 2.5, 64, 0.5);
        player.m_5706_(target);
        // 12 left means the area hit dealt 8 of the victim's 20; its motion must also gain a
        // positive x part, away from the player.
        assertEquals(12.0F, victim.m_21223_());
        assertTrue(victim.m_20184_().f_82479_ > 0.0D);
        // Right after a swing the sword is not charged: no area hit.
        Zombie fresh = zombie(level, 0.5, 64, -1.5);
        // Swinging again without ticking leaves the charge empty, so fresh at z -1.5 takes
        // nothing.
        player.m_5706_(target);
        assertEquals(20.0F, fresh.m_21223_());
        assertTrue(tooltip(player).contains("横扫斩"));
    }

    @Test
    void swordAreaSparesThePlayerTheTargetAlliesAndAllOutsideTheInflatedBox() {
        ServerLevel level = TestGame.arena();
        MinecraftServer server = level.m_7654_();
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, new ItemStack(ModItems.COMPRESSED_DIAMOND_SWORD.get()));
        server.tick(20);
        // The player's box (x 0.2..0.8, y 64..65.8) grown by 3.5 sideways and 1.5 up and down.
        Zombie target = zombie(level, 0.5, 64, 2.5), edge = zombie(level, 4.5, 64, 0.5), high = zombie(level, 0.5, 67.2, 0.5);
        Zombie ally = zombie(level, -2.5, 64, 0.5), beyond = zombie(level, 5.0, 64, 0.5), above = zombie(level, 0.5, 67.5, 0.5);
        // Player and ally share a team, so ally at x -2.5 is spared though it lies inside the box.
        PlayerTeam team = level.m_6188_().m_83492_("friends");
        level.m_6188_().m_6546_(player.m_6302_(), team);
        level.m_6188_().m_6546_(ally.m_6302_(), team);
        player.m_5706_(target);
        Item sword = ModItems.COMPRESSED_DIAMOND_SWORD.get();
        // The target takes only the sword's own hit, 1 plus the sword's value, and no extra area
        // damage.
        assertEquals(20.0F - (1.0F + ((net.minecraft.world.item.SwordItem) sword).m_43299_()), target.m_21223_());
        // The area hit brings edge and high to 12.
        for (LivingEntity hit : List.of(edge, high)) assertEquals(12.0F, hit.m_21223_());
        for (LivingEntity spared : List.of(player, ally, beyond, above)) assertEquals(spared.m_21233_(), spared.m_21223_(), spared.toString());
    }

    @Test
    void compressedBowAndCrossbowArrowsHitHarderAndPierceOthersDoNot() {
        ServerLevel level = TestGame.arena();
        MinecraftServer server = level.m_7654_();
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, ItemStack.f_41583_);
        // Each bow is drawn for 25 ticks and released, and the first arrow in the level is
        // checked.
        for (Item bow : List.of(ModItems.COMPRESSED_DIAMOND_BOW.get(), ModItems.COMPRESSED_DIAMOND_CROSSBOW.get(), Items.f_42411_)) {
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(bow));
            player.m_6672_(InteractionHand.MAIN_HAND);
            server.tick(25);
            player.m_21253_();
            AbstractArrow arrow = (AbstractArrow) level.allEntities().stream().filter(e -> e instanceof AbstractArrow).findFirst().orElseThrow();
            boolean compressed = bow != Items.f_42411_;
            // Compressed ones give base damage 3.6 against 2.0 for the plain bow last in the list,
            // and pierce level 1 against 0.
            assertEquals(compressed ? 3.6D : 2.0D, arrow.m_36789_(), 1.0E-9, bow.toString());
            assertEquals(compressed ? 1 : 0, arrow.m_150123_(), bow.toString());
            // Discarding the arrow keeps findFirst from returning an earlier shot on the next
            // pass.
            arrow.m_146870_();
        }
        // A mob's arrow is left as it is, even from a compressed bow.
        Zombie archer = zombie(level, 3.5, 64, 0.5);
        archer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.COMPRESSED_DIAMOND_BOW.get()));
        // An arrow made for a zombie holding the compressed bow keeps 2.0 damage and no pierce.
        Arrow mobArrow = new Arrow(level, archer);
        level.m_7967_(mobArrow);
        assertEquals(2.0D, mobArrow.m_36789_());
        assertEquals(0, mobArrow.m_150123_());
    }
}
