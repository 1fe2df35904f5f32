/*
 * Runs the structure guards in a test arena tick by tick and checks attack timing, damage,
 * knockback, boss bars, drops and what a reload keeps. The hydra test logs each run of its attack
 * phase as phase x length while refilling the player every tick to total the damage, and strikes
 * the hydra once in phase 3 to bring on its shorter enraged cooldown. reload writes a guard to a
 * tag, reads it into a fresh entity, discards the original and adds the copy; the maze and castle
 * tests time the copy's next attack from that point.
 */
package com.elrerel.diamondcontinent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.elrerel.diamondcontinent.entity.CastleGuard;
import com.elrerel.diamondcontinent.entity.CrystalHydra;
import com.elrerel.diamondcontinent.entity.MazeGuard;
import com.elrerel.diamondcontinent.entity.StructureGuardian;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.DragonFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

/** The crystal hydra, the maze guard, the castle guard and the structure guardians. */
class GuardTest {
    @Test
    void hydraWindsUpThenBreathesOrShootsThreeOrbsInTurnWithItsCooldownAndDrops() {
        ServerLevel level = TestGame.arena();
        ServerPlayer player = TestGame.player(level, 0.5, 64, 12.5, ItemStack.f_41583_);
        CrystalHydra hydra = TestGame.spawn(ModEntities.CRYSTAL_HYDRA.get(), level, 0.5, 64, 0.5);
        hydra.m_6710_(player);
        List<String> runs = new ArrayList<>();
        Set<DragonFireball> orbs = new HashSet<>();
        float breathDamage = 0.0F;
        boolean burned = false;
        int phase = 0, length = 0;
        // The expected runs add up to 69 + 20 + 40 + 70 + 20 + 18 + 45 + 20 = 302 ticks; the 303rd
        // starts a run the list never closes.
        for (int tick = 0; tick < 303; tick++) {
            level.m_7654_().tick(1);
            // The isEnraged check keeps this to one blow, on the first tick of phase 3, so the
            // cooldown after the orbs is the enraged 45.
            if (hydra.getAttackPhase() == 3 && !hydra.isEnraged()) hydra.m_6469_(level.m_269111_().m_269075_(player), 500.0F);
            // A set, so an orb seen on several ticks is counted once.
            orbs.addAll(level.m_45976_(DragonFireball.class, new AABB(hydra.m_20183_()).m_82400_(30.0)));
            // With health refilled to 20 every tick, 20 minus health is that tick's damage; the
            // breath must total 40.
            breathDamage += 20.0F - player.m_21223_();
            burned |= player.m_6060_();
            player.m_21153_(20.0F);
            player.f_19802_ = 0;
            // A phase change closes the current run and starts counting the next; phase starts at
            // 0, so the first run is the idle one.
            if (hydra.getAttackPhase() != phase) { runs.add(phase + "x" + length); phase = hydra.getAttackPhase(); length = 0; }
            length++;
        }
        // Idle 0, windup 1, fire breath 2, orbs 3; the cooldown is 70, then 45 once enraged below half health.
        assertEquals(List.of("0x69", "1x20", "2x40", "0x70", "1x20", "3x18", "0x45", "1x20"), runs);
        assertEquals(3, orbs.size());
        assertEquals(5 * 8.0F, breathDamage);
        assertTrue(burned);

        hydra.f_19802_ = 0;
        hydra.m_6469_(level.m_269111_().m_269075_(player), 1000.0F);
        int ingots = TestGame.dropped(level, ModItems.COMPRESSED_DIAMOND_INGOT.get()), blocks = TestGame.dropped(level, Items.f_41959_);
        // The ranges allow for random drop counts.
        assertTrue(ingots >= 12 && ingots <= 24 && blocks >= 8 && blocks <= 16, ingots + " ingots, " + blocks + " blocks");
    }

    @Test
    void mazeGuardWindsUpThenChargesThroughItsVictimOnce() {
        ServerLevel level = TestGame.arena();
        ServerPlayer player = TestGame.player(level, 0.5, 64, 8.5, ItemStack.f_41583_);
        MazeGuard guard = TestGame.spawn(ModEntities.MAZE_GUARD.get(), level, 0.5, 64, 0.5);
        guard.m_6710_(player);
        level.m_7654_().tick(59);
        // Windup is still 0 after 59 ticks and becomes 20 on the 60th.
        assertEquals(0, guard.getChargeWindup());
        level.m_7654_().tick(1);
        assertEquals(20, guard.getChargeWindup());
        level.m_7654_().tick(20);
        // After the 20-tick windup the charge has 12 ticks to run, and the guard has not moved
        // along z yet.
        assertEquals(12, guard.getChargeTicks());
        assertEquals(0.5, guard.m_20189_(), 1.0E-9);
        for (int tick = 0; tick < 12; tick++) {
            level.m_7654_().tick(1);
            // Zeroed every charge tick, yet the player loses only 12 in all, from 20 to 8, and
            // ends past z 9, shoved through.
            player.f_19802_ = 0;
        }
        assertEquals(0, guard.getChargeTicks());
        assertEquals(8.0F, player.m_21223_());
        assertTrue(player.m_20189_() > 9.0, player.toString());
    }

    @Test
    void mazeGuardBurstsOnceAtHalfHealthAndKeepsItsChargeCooldownThroughSaveAndLoad() {
        ServerLevel level = TestGame.arena();
        MazeGuard guard = TestGame.spawn(ModEntities.MAZE_GUARD.get(), level, 0.5, 64, 0.5);
        guard.m_6469_(level.m_269111_().m_269264_(), 75.0F);
        level.m_7654_().tick(1);
        assertTrue(guard.m_21023_(MobEffects.f_19596_));
        // Removed by hand; nine more ticks without it coming back show the burst happens only
        // once.
        guard.m_21195_(MobEffects.f_19596_);
        level.m_7654_().tick(9);
        assertFalse(guard.m_21023_(MobEffects.f_19596_));

        MazeGuard loaded = reload(ModEntities.MAZE_GUARD.get(), guard, level);
        loaded.m_6710_(TestGame.player(level, 0.5, 64, 8.5, ItemStack.f_41583_));
        // Windup comes after 50 ticks rather than 60: the 1 + 9 = 10 ticks already run carried
        // over in the saved tag.
        level.m_7654_().tick(49);
        assertEquals(0, loaded.getChargeWindup());
        level.m_7654_().tick(1);
        assertEquals(20, loaded.getChargeWindup());
        assertFalse(loaded.m_21023_(MobEffects.f_19596_));
    }

    private static <T extends StructureGuardian> T reload(EntityType<T> type, T guard, ServerLevel level) {
        T loaded = type.m_20615_(level);
        loaded.m_20258_(guard.m_20240_(new CompoundTag()));
        guard.m_146870_();
        level.m_7967_(loaded);
        return loaded;
    }

    @Test
    void castleGuardSlamsWithinFiveBlocksAfterAWindupThenWaits70To120() {
        ServerLevel level = TestGame.arena();
        MinecraftServer server = level.m_7654_();
        ServerPlayer player = TestGame.player(level, 0.5, 64, 3.5, ItemStack.f_41583_);
        ServerPlayer bystander = server.newPlayer("bystander", level, 4.5, 64, 4.5);
        CastleGuard guard = TestGame.spawn(ModEntities.CASTLE_GUARD.get(), level, 0.5, 64, 0.5);
        guard.m_6710_(player);
        server.tick(99);
        assertEquals(20.0F, player.m_21223_());
        server.tick(1);
        // The first slam lands on tick 100 and takes 10.
        assertEquals(10.0F, player.m_21223_());
        // The bystander stands 4 blocks off on both x and z, sqrt(32) = 5.66 from the guard, past
        // five, and takes nothing.
        assertEquals(20.0F, bystander.m_21223_());
        assertTrue(player.m_20184_().f_82481_ > 1.0, player.m_20184_().toString());

        // Position, motion and health are reset, so the loop below stops on the next slam or after
        // 200 ticks.
        player.m_6034_(0.5, 64, 3.5);
        player.m_20334_(0, 0, 0);
        player.m_21153_(20.0F);
        int gap = 0;
        while (player.m_21223_() == 20.0F && gap < 200) { server.tick(1); gap++; }
        // The next slam: a cooldown of 70..120, then the 20-tick windup.
        assertTrue(gap >= 90 && gap <= 140, "slammed again after " + gap);

        CastleGuard resting = TestGame.spawn(ModEntities.CASTLE_GUARD.get(), level, 20.5, 64, 20.5);
        // A guard with no target for 50 ticks, then reloaded; its slam comes 50 ticks after
        // targeting, 100 in all, so the idle ticks before the reload count toward it.
        server.tick(50);
        CastleGuard loaded = reload(ModEntities.CASTLE_GUARD.get(), resting, level);
        ServerPlayer next = server.newPlayer("next", level, 20.5, 64, 23.5);
        loaded.m_6710_(next);
        server.tick(49);
        assertEquals(20.0F, next.m_21223_());
        server.tick(1);
        assertEquals(10.0F, next.m_21223_());
    }

    @Test
    void structureGuardiansShowANamedBarAndDropIngotsAndDiamonds() {
        for (EntityType<? extends StructureGuardian> type : List.of(ModEntities.CASTLE_GUARD.get(), ModEntities.MAZE_GUARD.get())) {
            ServerLevel level = TestGame.arena();
            ServerPlayer player = TestGame.player(level, 10.5, 64, 0.5, ItemStack.f_41583_);
            StructureGuardian guardian = TestGame.spawn(type, level, 0.5, 64, 0.5);
            // Taken right after the spawn, before any tick.
            ServerBossEvent bar = player.bossBars.iterator().next();
            Component name = Component.m_237115_(type == ModEntities.CASTLE_GUARD.get() ? "entity.diamondcontinent.castle_guard" : "entity.diamondcontinent.maze_guard");
            assertEquals(name, guardian.m_5446_());
            guardian.m_6469_(level.m_269111_().m_269264_(), guardian.m_21233_() / 4.0F);
            level.m_7654_().tick(1);
            assertEquals(name, bar.m_18861_());
            // A quarter of maximum health taken leaves 0.75.
            assertEquals(0.75F, bar.m_142717_(), 1.0E-6F);

            guardian.f_19802_ = 0;
            guardian.m_6469_(level.m_269111_().m_269264_(), 1000.0F);
            int ingots = TestGame.dropped(level, ModItems.COMPRESSED_DIAMOND_INGOT.get()), diamonds = TestGame.dropped(level, Items.f_42415_);
            // Castle guards drop 3 to 5 ingots, maze guards 2 to 4; both drop 4 to 8 diamonds.
            int least = type == ModEntities.CASTLE_GUARD.get() ? 3 : 2;
            assertTrue(ingots >= least && ingots <= least + 2 && diamonds >= 4 && diamonds <= 8, type + ": " + ingots + " ingots, " + diamonds + " diamonds");
            // The bar is gone from the player once the guardian dies.
            assertFalse(player.bossBars.contains(bar));
        }
    }
}
