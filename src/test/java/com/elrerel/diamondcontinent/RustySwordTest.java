/*
 * Exercises the rusty diamond sword: guard raises it by using the item in the air, after which
 * melee hits and arrows arriving from +z are stopped while those from behind land. Hits on the
 * golem check that the hurt cooldown does not swallow a second blow, and crafting the sword from a
 * grid must grant the king_of_all advancement. The guard tests stand on TestGame.arena's stone
 * floor and advance the server with tick to let the guard lapse or arrows fly.
 */
package com.elrerel.diamondcontinent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

/** The rusty sword's guard, its hits, and the advancement for crafting it. */
class RustySwordTest {
    /** A player facing +z, on a floor, raising the rusty sword (right-click in the air). */
    private static ServerPlayer guard(ServerLevel level) {
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, new ItemStack(ModItems.RUSTY_DIAMOND_SWORD.get()));
        // Uses the item with no block targeted; the assertion after it requires the player to be
        // using the item, so every guard test starts raised.
        player.f_8941_.m_6261_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND);
        assertTrue(player.m_6117_());
        return player;
    }

    /**
     * Places a new zombie at y 64; z above the player's 0.5 is in front of a guard, below it is
     * behind.
     */
    private static Zombie zombie(ServerLevel level, double x, double z) {
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        zombie.m_6034_(x, 64, z);
        level.m_7967_(zombie);
        return zombie;
    }

    @Test
    void guardStopsMeleeHitsFromInFrontWhileRaised() {
        ServerLevel level = TestGame.arena();
        MinecraftServer server = level.m_7654_();
        ServerPlayer player = guard(level);
        // The zombie at z 2 is in front: its attack must fail and health stays 20; the held stack
        // reads 1 both here and after the next hit, so neither hit changes it.
        assertTrue(!zombie(level, 0.5, 2.0).m_7327_(player));
        assertEquals(20.0F, player.m_21223_());
        assertEquals(1, player.m_21205_().m_41773_());
        // From z -1, behind the player, the attack lands.
        assertTrue(zombie(level, 0.5, -1.0).m_7327_(player));
        assertTrue(player.m_21223_() < 20.0F);
        assertEquals(1, player.m_21205_().m_41773_());
        // Lowered, it stops nothing.
        server.tick(20);
        player.m_21253_();
        // Health is re-read, since the hit from behind already took it below 20.
        float health = player.m_21223_();
        assertTrue(zombie(level, 0.5, 2.0).m_7327_(player));
        assertTrue(player.m_21223_() < health);
    }

    @Test
    void guardStopsArrowsFromInFront() {
        ServerLevel level = TestGame.arena();
        MinecraftServer server = level.m_7654_();
        ServerPlayer player = guard(level);
        // The zombie at x 5.5 only owns the arrows; each arrow is placed and given its own
        // velocity.
        Zombie shooter = zombie(level, 5.5, 0.5);
        Arrow front = new Arrow(level, shooter);
        // Starts at z 4.5, 4 blocks in front, moving -z at 1.5 per tick, so 5 ticks reach the
        // player.
        front.m_6034_(0.5, 65, 4.5);
        front.m_20256_(new Vec3(0, 0, -1.5));
        level.m_7967_(front);
        server.tick(5);
        // The guard must have removed the front arrow, leaving health at 20.
        assertTrue(front.m_213877_());
        assertEquals(20.0F, player.m_21223_());
        assertEquals(1, player.m_21205_().m_41773_());

        Arrow back = new Arrow(level, shooter);
        // From z -3.5 moving +z it arrives from behind and must hurt.
        back.m_6034_(0.5, 65, -3.5);
        back.m_20256_(new Vec3(0, 0, 1.5));
        level.m_7967_(back);
        server.tick(5);
        assertTrue(player.m_21223_() < 20.0F);
        assertEquals(1, player.m_21205_().m_41773_());
    }

    @Test
    void everyRustySwordHitLandsDespiteTheHurtCooldown() {
        ServerLevel level = TestGame.server().m_129783_();
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, new ItemStack(ModItems.RUSTY_DIAMOND_SWORD.get()));
        LivingEntity golem = ModEntities.DIAMOND_GOLEM.get().m_20615_(level);
        golem.m_6034_(0.5, 64, 2.5);
        level.m_7967_(golem);
        // 50 health; each hit deals 1 + 16 + 3 (the diamond tier).
        player.m_5706_(golem);
        // 50 - 20 = 30, then 30 - 20 = 10 on an immediate second hit that the hurt cooldown would
        // otherwise absorb.
        assertEquals(30.0F, golem.m_21223_());
        player.m_5706_(golem);
        assertEquals(10.0F, golem.m_21223_());
    }

    @Test
    void craftingTheRustySwordAwardsKingOfAll() {
        MinecraftServer server = TestGame.server();
        ServerPlayer player = TestGame.player(server.m_129783_(), 0.5, 64, 0.5, ItemStack.f_41583_);
        // Looked up by id on the server; the new player must not have it yet.
        Advancement advancement = server.m_129889_().m_136041_(new ResourceLocation("diamondcontinent", "king_of_all"));
        assertTrue(!player.m_8960_().m_135996_(advancement).m_8193_());
        // Nine slots in a 3x3 grid; slots 1, 4 and 7 are the middle column top to bottom: ingot,
        // ingot, then the item in slot 7.
        SimpleContainer grid = new SimpleContainer(new ItemStack[9]);
        grid.m_6836_(1, new ItemStack(ModItems.COMPRESSED_DIAMOND_INGOT.get()));
        grid.m_6836_(4, new ItemStack(ModItems.COMPRESSED_DIAMOND_INGOT.get()));
        grid.m_6836_(7, new ItemStack(Items.f_42398_));
        // Crafting for this player must give the rusty sword and, as checked next, award the
        // advancement to them.
        assertTrue(server.m_129894_().craft(player, grid).m_150930_(ModItems.RUSTY_DIAMOND_SWORD.get()));
        assertTrue(player.m_8960_().m_135996_(advancement).m_8193_());
    }
}
