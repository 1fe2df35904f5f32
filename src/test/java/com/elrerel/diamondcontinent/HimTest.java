/*
 * Builds a summoning altar to check the ritual and its refusals, then checks HIM's hunting:
 * teleporting to a spot behind its target, shooting arrows every 30 ticks within range and sight,
 * and rage values tied to health. hop spawns a target and HIM 8 blocks in front of it, runs one
 * tick and returns HIM's position, so each destination case differs only in the level it is
 * handed. Positions are compared with assertNear, which accepts a squared distance under 1e-9.
 */
package com.elrerel.diamondcontinent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.elrerel.diamondcontinent.entity.HimBoss;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** The HIM ritual, the HIM fight, HIM's safe destinations and rage. */
class HimTest {
    /**
     * Two above the altar floor at y 64, with a block under it at y 65.
     */
    private static final BlockPos SKULL = new BlockPos(0, 66, 0);

    private static ServerPlayer altarAndSummoner(ServerLevel level) {
        // A 3 by 3 floor at y 64, a block under the skull and the skull on top; right-clicking the
        // skull is the ritual.
        TestGame.fill(level, -1, 64, -1, 1, 64, 1, Blocks.f_50090_);
        level.m_7731_(SKULL.m_7495_(), Blocks.f_50135_.m_49966_(), 3);
        level.m_7731_(SKULL, Blocks.f_50312_.m_49966_(), 3);
        return TestGame.player(level, 3.5, 64, 0.5, new ItemStack(ModItems.RUSTY_DIAMOND_SWORD.get()));
    }

    /**
     * Searches 100 blocks around the skull, far enough for every spawn in these tests.
     */
    private static List<HimBoss> hims(ServerLevel level) { return level.m_45976_(HimBoss.class, new AABB(SKULL).m_82400_(100.0)); }

    private static void assertNear(Vec3 expected, Vec3 actual) { assertTrue(actual.m_82557_(expected) < 1.0E-9, actual.toString()); }

    private static List<Arrow> arrows(ServerLevel level) { return level.m_45976_(Arrow.class, new AABB(SKULL).m_82400_(100.0)); }

    @Test
    void ritualSummonsHimAboveClearsTheAltarAndTargetsTheSummoner() {
        ServerLevel level = TestGame.arena();
        ServerPlayer player = altarAndSummoner(level);
        assertEquals(InteractionResult.SUCCESS, TestGame.rightClick(player, SKULL));
        HimBoss him = hims(level).get(0);
        // HIM appears at y 67, one block above the skull, and the whole 3 by 3 by 3 altar from y
        // 64 to 66 is cleared.
        assertEquals(new Vec3(0.5, 67, 0.5), him.m_20182_());
        assertSame(player, him.m_5448_());
        for (BlockPos p : BlockPos.m_121940_(new BlockPos(-1, 64, -1), new BlockPos(1, 66, 1))) assertTrue(level.m_8055_(p).m_60795_(), p.toString());
    }

    @Test
    void ritualIsRefusedOnPeacefulNearAnotherHimAndWithoutRoom() {
        ServerLevel level = TestGame.arena();
        ServerPlayer player = altarAndSummoner(level);
        // Three refused tries in turn: on peaceful, with a block above the skull, and with another
        // HIM 30 blocks away; each adds its message, and the last still returns SUCCESS.
        level.m_7654_().m_129827_(Difficulty.PEACEFUL, true);
        TestGame.rightClick(player, SKULL);
        level.m_7654_().m_129827_(Difficulty.NORMAL, true);
        level.m_7731_(SKULL.m_7494_(), Blocks.f_50069_.m_49966_(), 3);
        TestGame.rightClick(player, SKULL);
        level.m_7731_(SKULL.m_7494_(), Blocks.f_50016_.m_49966_(), 3);
        TestGame.spawn(ModEntities.HIM.get(), level, 30.5, 64, 0.5);
        assertEquals(InteractionResult.SUCCESS, TestGame.rightClick(player, SKULL));
        assertEquals(List.of(Component.m_237115_("message.diamondcontinent.him_peaceful"), Component.m_237115_("message.diamondcontinent.him_space"),
                Component.m_237115_("message.diamondcontinent.him_nearby")), player.messages);
        assertEquals(1, hims(level).size());
        // Only the HIM spawned by hand exists, and the skull is left in place.
        assertTrue(level.m_8055_(SKULL).m_60713_(Blocks.f_50312_));
    }

    @Test
    void himTeleportsBehindItsTargetShootsBurningArrowsEveryThirtyTicksAndDropsIngots() {
        ServerLevel level = TestGame.arena();
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, ItemStack.f_41583_);
        HimBoss him = TestGame.spawn(ModEntities.HIM.get(), level, 0.5, 64, 8.5);
        him.m_6710_(player);
        List<Arrow> shot = new ArrayList<>();
        List<Integer> shotAt = new ArrayList<>();
        for (int tick = 1; tick <= 61; tick++) {
            level.m_7654_().tick(1);
            // Each arrow is logged once, on the tick it first appears.
            for (Arrow arrow : arrows(level)) if (!shot.contains(arrow)) { shot.add(arrow); shotAt.add(tick); }
        }
        // By then HIM stands 3 blocks behind the player at z 0.5, on the side away from its
        // starting z 8.5.
        assertNear(new Vec3(0.5, 64, -2.5), him.m_20182_());
        // One shot on the first tick, then one every 30.
        assertEquals(List.of(1, 31, 61), shotAt);
        assertSame(him, shot.get(0).m_19749_());
        assertTrue(player.m_6060_() && player.m_21223_() < 20.0F);

        him.m_6469_(level.m_269111_().m_269264_(), 2000.0F);
        int ingots = TestGame.dropped(level, ModItems.COMPRESSED_DIAMOND_INGOT.get());
        assertTrue(ingots >= 8 && ingots <= 16, ingots + " ingots");
    }

    @Test
    void himShootsOnlyWithin32BlocksAndDropsATargetOutOfSight() {
        ServerLevel level = TestGame.arena();
        // A block under the player 40 blocks from HIM: no arrow at that range; moved to 30 blocks
        // away, one arrow.
        level.m_7731_(new BlockPos(0, 63, 40), Blocks.f_50069_.m_49966_(), 3);
        ServerPlayer player = TestGame.player(level, 0.5, 64, 40.5, ItemStack.f_41583_);
        HimBoss him = TestGame.spawn(ModEntities.HIM.get(), level, 0.5, 64, 0.5);
        him.m_6710_(player);
        level.m_7654_().tick(1);
        assertEquals(List.of(), arrows(level));
        him.m_6034_(0.5, 64, 10.5);
        level.m_7654_().tick(1);
        assertEquals(1, arrows(level).size());
        arrows(level).forEach(Entity::m_146870_);
        // A wall 33 wide and 9 tall at z 20 stands between them; 40 ticks behind it bring no
        // arrow, and the target is dropped.
        TestGame.fill(level, -16, 64, 20, 16, 72, 20, Blocks.f_50069_);
        level.m_7654_().tick(40);
        assertEquals(List.of(), arrows(level));
        assertNull(him.m_5448_());
    }

    /** Where HIM stands after one tick of hunting a player who stands at the position looking along +Z, HIM 8 blocks in front. */
    private static Vec3 hop(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = level.m_7654_().newPlayer("target", level, x, y, z);
        HimBoss him = TestGame.spawn(ModEntities.HIM.get(), level, x, y, z + 8);
        him.m_6710_(player);
        level.m_7654_().tick(1);
        return him.m_20182_();
    }

    private static ServerLevel arenaWith(BlockPos pos, Block block) {
        ServerLevel level = TestGame.arena();
        level.m_7731_(pos, block.m_49966_(), 3);
        return level;
    }

    @Test
    void himTeleportsOnlyToALoadedFreeDrySupportedSpotInsideTheWorld() {
        // Open ground: 3 blocks behind the player, at z -2.5.
        assertNear(new Vec3(0.5, 64, -2.5), hop(TestGame.arena(), 0.5, 64, 0.5));
        // The continent's chunks come with ground: behind the player lies one not loaded yet, then one loaded.
        assertNear(new Vec3(0.5, 16, 8.5), hop(TestGame.continent(TestGame.server()), 0.5, 16, 0.5));
        ServerLevel continent = TestGame.continent(TestGame.server());
        // Reading a block at z -3 loads that chunk, and HIM then lands behind the player.
        continent.m_8055_(new BlockPos(0, 15, -3));
        assertNear(new Vec3(0.5, 16, -2.5), hop(continent, 0.5, 16, 0.5));
        // A block where it would stand: it stands on top of it instead; water there: it stays.
        assertNear(new Vec3(0.5, 65, -2.5), hop(arenaWith(new BlockPos(0, 64, -3), Blocks.f_50069_), 0.5, 64, 0.5));
        assertNear(new Vec3(0.5, 64, 8.5), hop(arenaWith(new BlockPos(0, 64, -3), Blocks.f_49990_), 0.5, 64, 0.5));
        // One corner of its footprint over a hole in the floor.
        assertNear(new Vec3(0.0, 64, 8.5), hop(arenaWith(new BlockPos(-1, 63, -3), Blocks.f_50016_), 0.0, 64, 0.5));
        // Its head would reach the build height.
        ServerLevel top = TestGame.server().m_129783_();
        TestGame.fill(top, -16, 318, -16, 15, 318, 15, Blocks.f_50069_);
        // The player on a floor at y 318; HIM stays at its start.
        assertNear(new Vec3(0.5, 319, 8.5), hop(top, 0.5, 319, 0.5));
        // Behind the player lies the world border.
        ServerLevel edge = TestGame.server().m_129783_();
        // Two blocks in from the border at z -2.9999984E7, so 3 blocks behind the player is past
        // it and HIM stays.
        double z = -2.9999984E7 + 2.0;
        TestGame.fill(edge, -8, 63, (int) z - 8, 8, 63, (int) z + 12, Blocks.f_50069_);
        assertNear(new Vec3(0.5, 64, z + 8), hop(edge, 0.5, 64, z));
    }

    @Test
    void rageSpeedAndDamageComeBelow500HealthOnceAndGoWhenHealed() {
        ServerLevel level = TestGame.arena();
        HimBoss him = TestGame.spawn(ModEntities.HIM.get(), level, 0.5, 64, 0.5);
        // 501 takes health just below 500; two ticks later speed is 0.405 and damage 18.
        him.m_6469_(level.m_269111_().m_269264_(), 501.0F);
        level.m_7654_().tick(2);
        assertEquals(0.405, him.m_21133_(Attributes.f_22279_), 1.0E-9);
        assertEquals(18.0, him.m_21133_(Attributes.f_22281_), 1.0E-9);
        // Healing 1 puts health back at 500, and the next tick restores 0.30 and 14.
        him.m_5634_(1.0F);
        level.m_7654_().tick(1);
        assertEquals(0.30, him.m_21133_(Attributes.f_22279_), 1.0E-9);
        assertEquals(14.0, him.m_21133_(Attributes.f_22281_), 1.0E-9);
    }
}
