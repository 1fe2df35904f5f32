/*
 * Drives three bosses through the test server, ticking it by set counts and checking boss-bar
 * progress, effects, messages, drops and what a boss keeps across an NBT save and load. Each test
 * builds a level with TestGame, spawns the boss and its players, then alternates blows with
 * server.tick calls, so bars and effects are read only after a tick has run. The reload checks
 * write the boss to a tag, read that tag into a fresh entity, discard the first one and add the
 * copy, so later asserts see only state the tag carried.
 */
package com.elrerel.diamondcontinent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.elrerel.diamondcontinent.entity.DiamondDragon;
import com.elrerel.diamondcontinent.entity.DiamondWarden;
import com.elrerel.diamondcontinent.entity.HimBoss;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

/** The diamond warden, the diamond dragon, and a boss's NBT round trip. */
class BossTest {
    /**
     * Throws on a player who sees no bar, as iterator().next() does on an empty collection; each
     * test here has one boss near the player, so the first bar is that boss's.
     */
    private static ServerBossEvent bar(ServerPlayer player) { return player.bossBars.iterator().next(); }

    @Test
    void wardenBarFollowsHealthAndItEnragesOnceEvenAfterReload() {
        ServerLevel level = TestGame.arena();
        MinecraftServer server = level.m_7654_();
        ServerPlayer near = TestGame.player(level, 4.5, 64, 0.5, ItemStack.f_41583_);
        ServerPlayer far = server.newPlayer("far", level, 20.5, 64, 0.5);
        DiamondWarden warden = TestGame.spawn(ModEntities.DIAMOND_WARDEN.get(), level, 0.5, 64, 0.5);
        warden.m_6469_(level.m_269111_().m_269075_(near), 100.0F);
        server.tick(1);
        // The 100-point blow leaves the bar at 0.8, which puts the warden's full bar at 500: 400 /
        // 500 = 0.8.
        assertEquals(0.8F, bar(near).m_142717_(), 1.0E-6F);
        // Checked together: the far player, 20 blocks off, is on the bar; no message has been sent
        // yet; and the effect the enrage adds is still absent above half health.
        assertTrue(bar(near).m_8324_().contains(far) && near.messages.isEmpty() && !warden.m_21023_(MobEffects.f_19596_));

        // Zeroed before the second blow, as before every repeated blow in these tests; the bar
        // check after it expects all 150 points to count.
        warden.f_19802_ = 0;
        warden.m_6469_(level.m_269111_().m_269075_(near), 150.0F);
        server.tick(2);
        // 100 + 150 = 250 of 500 leaves 0.5, the point at which the enrage has fired.
        assertEquals(0.5F, bar(near).m_142717_(), 1.0E-6F);
        assertTrue(warden.m_21023_(MobEffects.f_19596_) && warden.m_21023_(MobEffects.f_19600_) && warden.m_21023_(MobEffects.f_19606_));
        assertEquals(1, near.messages.size());
        // The enrage message reaches the nearby player only; the far player is on the bar but gets
        // nothing.
        assertTrue(far.messages.isEmpty());

        // The copy reads the saved tag before the original is discarded and the copy added; if the
        // tag did not carry the enrage, a copy at 0.5 would enrage again and send a second
        // message.
        DiamondWarden loaded = ModEntities.DIAMOND_WARDEN.get().m_20615_(level);
        loaded.m_20258_(warden.m_20240_(new CompoundTag()));
        warden.m_146870_();
        level.m_7967_(loaded);
        server.tick(1);
        assertEquals(1, near.messages.size());
    }

    @Test
    void dragonClimbsAboveItsTargetHitsEveryThirtyTicksEnragesAndDrops() {
        ServerLevel level = TestGame.arena();
        MinecraftServer server = level.m_7654_();
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, ItemStack.f_41583_);
        DiamondDragon dragon = TestGame.spawn(ModEntities.DIAMOND_DRAGON.get(), level, 5.5, 66, 0.5);
        dragon.m_6710_(player);
        // The point 8 blocks above the player's feet at y 64 where the dragon is expected to
        // hover.
        Vec3 above = new Vec3(0.5, 72, 0.5);
        server.tick(29);
        // Nothing lands in the first 29 ticks.
        assertEquals(20.0F, player.m_21223_());
        server.tick(1);
        // The 30th tick brings the first hit, from 20 down to 2, so one hit deals 18.
        assertEquals(2.0F, player.m_21223_());
        // Within 2 blocks of that point (squared distance under 4) and above y 69 by the time of
        // the first hit.
        assertTrue(dragon.m_20238_(above) < 4.0 && dragon.m_20186_() > 69.0, dragon.toString());
        // It goes on hitting while it hovers there.
        for (int round = 0; round < 5; round++) {
            // Health is refilled each round, so ending each 30 ticks at 2 shows exactly one
            // 18-point hit per period.
            player.m_21153_(20.0F);
            server.tick(30);
            assertEquals(2.0F, player.m_21223_(), "round " + round);
        }

        dragon.m_6469_(level.m_269111_().m_269075_(player), 200.0F);
        server.tick(1);
        // 200 points leave the bar at 0.5, which puts the dragon's full bar at 400.
        assertEquals(0.5F, bar(player).m_142717_(), 1.0E-6F);
        assertTrue(dragon.m_21023_(MobEffects.f_19596_) && dragon.m_21023_(MobEffects.f_19606_));

        dragon.f_19802_ = 0;
        dragon.m_6469_(level.m_269111_().m_269075_(player), 1000.0F);
        int blocks = TestGame.dropped(level, Items.f_41959_), diamonds = TestGame.dropped(level, Items.f_42415_);
        // The ranges allow for random drop counts: 8 to 16 of the first item and 16 to 32
        // diamonds.
        assertTrue(blocks >= 8 && blocks <= 16 && diamonds >= 16 && diamonds <= 32, blocks + " blocks, " + diamonds + " diamonds");
        assertTrue(player.bossBars.isEmpty());
    }

    @Test
    void himKeepsHealthRageAndArrowCooldownThroughSaveAndLoad() {
        ServerLevel level = TestGame.arena();
        MinecraftServer server = level.m_7654_();
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, ItemStack.f_41583_);
        HimBoss him = TestGame.spawn(ModEntities.HIM.get(), level, 0.5, 64, -2.5);
        // 600 points leave 400, the health the loaded copy must still show.
        him.m_6469_(level.m_269111_().m_269264_(), 600.0F);
        him.m_6710_(player);
        server.tick(1);
        CompoundTag saved = him.m_20240_(new CompoundTag());
        him.m_146870_();
        // Arrows shot during the first tick are removed, so later counts see only the copy's
        // arrows.
        level.allEntities().stream().filter(Arrow.class::isInstance).forEach(Entity::m_146870_);

        HimBoss loaded = ModEntities.HIM.get().m_20615_(level);
        loaded.m_20258_(saved);
        assertEquals(400.0F, loaded.m_21223_());
        // Rage speed and damage are already in place before the copy is added to the level;
        // HimTest shows the calm values are 0.30 and 14.
        assertEquals(0.405, loaded.m_21133_(Attributes.f_22279_), 1.0E-9);
        assertEquals(18.0, loaded.m_21133_(Attributes.f_22281_), 1.0E-9);
        level.m_7967_(loaded);
        loaded.m_6710_(player);
        server.tick(29);
        // No arrow in 29 ticks and one on the 30th: the copy keeps the cooldown from the
        // original's shot instead of firing at once.
        assertEquals(List.of(), level.allEntities().stream().filter(Arrow.class::isInstance).toList());
        server.tick(1);
        assertEquals(1, level.allEntities().stream().filter(Arrow.class::isInstance).count());
    }
}
