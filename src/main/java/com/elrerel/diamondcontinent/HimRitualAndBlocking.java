/*
 * Lets a player who is using the rusty diamond sword block melee hits and projectiles that come
 * from in front, and turns a three-layer block structure into a spawn point for the HimBoss. Both
 * blocking handlers run at highest priority and cancel the event when the source lies in the
 * player's forward horizontal half-plane. On the server they also take one point of durability
 * from the sword and play a sound. The summon handler checks the structure from the top down and
 * cancels the click. On the server it then runs a chain of guards before it spawns the boss and
 * clears the blocks.
 */
package com.elrerel.diamondcontinent;

import com.elrerel.diamondcontinent.entity.HimBoss;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DiamondContinent.MODID)
public final class HimRitualAndBlocking {
    /**
     * Runs before default-priority listeners so a blocked hit is cancelled before they see it; the
     * event is left alone unless the entity is a player who is using the rusty sword.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void block(LivingAttackEvent event) {
        if (!(event.getEntity() instanceof Player player)
                || !player.m_6117_()
                || !player.m_21211_().m_150930_(ModItems.RUSTY_DIAMOND_SWORD.get())) {
            return;
        }
        Vec3 position = event.getSource().m_7270_();
        // Hits with no source position, hits whose damage type is in the tag checked here, and
        // hits with no direct entity are not blocked and deal damage normally.
        if (position == null || event.getSource().m_269533_(DamageTypeTags.f_268745_) || event.getSource().m_7640_() == null) {
            return;
        }
        // Only hits coming from in front of the player (horizontal plane) are blocked
        Vec3 toAttacker = position.m_82546_(player.m_20182_());
        toAttacker = new Vec3(toAttacker.f_82479_, 0.0, toAttacker.f_82481_).m_82541_();
        Vec3 look = player.m_20252_(1.0f);
        look = new Vec3(look.f_82479_, 0.0, look.f_82481_).m_82541_();
        // Dropping y and normalizing keeps only the heading. For a player looking along +x, an
        // attacker at offset (2, 5, 2) gives toAttacker (0.707, 0, 0.707) and a dot of 0.707, so
        // the hit is blocked; an attacker at (-3, 0, 0) gives a dot of -1 and gets through. A
        // source straight above or below normalizes to a zero vector and fails the length test.
        if (toAttacker.m_82556_() <= 0.0 || look.m_82526_(toAttacker) <= 0.0) {
            return;
        }
        // Cancelling applies on both sides, but durability loss and the sound run only on the
        // server side.
        event.setCanceled(true);
        if (!player.m_9236_().f_46443_) {
            // The callback runs if this one point of damage breaks the sword, and broadcasts the
            // break for the hand the player is using.
            player.m_21211_().m_41622_(1, player, living -> living.m_21190_(living.m_7655_()));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12346_, SoundSource.PLAYERS, 0.6f, 1.2f);
        }
    }

    /**
     * Handles only impacts that hit the player as an entity; impacts on blocks or on other
     * entities fall through.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void projectile(ProjectileImpactEvent event) {
        if (!(event.getRayTraceResult() instanceof EntityHitResult entityHit)
                || !(entityHit.m_82443_() instanceof Player player)
                || !player.m_6117_()
                || !player.m_21211_().m_150930_(ModItems.RUSTY_DIAMOND_SWORD.get())) {
            return;
        }
        Vec3 toProjectile = event.getProjectile().m_20182_().m_82546_(player.m_20182_());
        Vec3 look = player.m_20252_(1.0f);
        toProjectile = new Vec3(toProjectile.f_82479_, 0.0, toProjectile.f_82481_).m_82541_();
        look = new Vec3(look.f_82479_, 0.0, look.f_82481_).m_82541_();
        // There is no zero-length guard here: a projectile straight above or below gives a zero
        // vector and a dot of 0, so it is not blocked.
        if (toProjectile.m_82526_(look) <= 0.0) {
            return;
        }
        event.setCanceled(true);
        if (!player.m_9236_().f_46443_) {
            // The projectile is discarded on the server, so it is removed from the world rather
            // than left in place after the cancelled impact.
            event.getProjectile().m_146870_();
            player.m_21211_().m_41622_(1, player, living -> living.m_21190_(living.m_7655_()));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12346_, SoundSource.PLAYERS, 0.6f, 1.2f);
        }
    }

    /**
     * Fires for each right-click on a block; the ritual check starts only when the stack used for
     * the click is the rusty sword.
     */
    @SubscribeEvent
    public static void summon(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        if (!event.getItemStack().m_150930_(ModItems.RUSTY_DIAMOND_SWORD.get())) {
            return;
        }
        // Ritual structure: top block, one block below it, and a 3x3 base underneath
        BlockPos skull = event.getPos();
        if (!event.getLevel().m_8055_(skull).m_60713_(Blocks.f_50312_)) {
            return;
        }
        BlockPos body = skull.m_7495_();
        // body is one block below the clicked block and foot two below; foot is the centre of the
        // 3x3 layer.
        BlockPos foot = skull.m_6625_(2);
        if (!event.getLevel().m_8055_(body).m_60713_(Blocks.f_50135_)) {
            return;
        }
        // All nine base positions must match, otherwise the click is passed on unchanged.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (!event.getLevel().m_8055_(foot.m_7918_(dx, 0, dz)).m_60713_(Blocks.f_50090_)) {
                    return;
                }
            }
        }
        // Once the structure matches, the click is consumed with SUCCESS on both sides even if a
        // later guard stops the spawn.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        // Each refusal shows a translated message with the overlay flag set and leaves the
        // structure in place.
        if (level.m_46791_() == Difficulty.PEACEFUL) {
            player.m_5661_(Component.m_237115_("message.diamondcontinent.him_peaceful"), true);
            return;
        }
        // The search box is the clicked block grown by 64 in every direction, a cube 129 blocks
        // wide.
        if (!level.m_45976_(HimBoss.class, new AABB(skull).m_82400_(64.0)).isEmpty()) {
            player.m_5661_(Component.m_237115_("message.diamondcontinent.him_nearby"), true);
            return;
        }
        HimBoss boss = ModEntities.HIM.get().m_20615_(level);
        if (boss == null) {
            return;
        }
        // The boss stands on the block above the clicked block, centred in x and z, and its yaw is
        // the player's plus 180 so it faces the player.
        BlockPos spawn = skull.m_7494_();
        boss.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, player.m_146908_() + 180.0f, 0.0f);
        // The collision check runs before the boss is finalized and added, so a blocked spot keeps
        // the structure intact.
        if (!level.m_45756_(boss, boss.m_20191_())) {
            player.m_5661_(Component.m_237115_("message.diamondcontinent.him_space"), true);
            return;
        }
        boss.m_6518_(level, level.m_6436_(spawn), MobSpawnType.EVENT, null, null);
        // Blocks are removed only after the level accepts the entity, so a failed add leaves the
        // ritual ready for another try.
        if (!level.m_7967_(boss)) {
            return;
        }
        // Flag 3 updates neighbours and sends the change to clients.
        level.m_7731_(skull, Blocks.f_50016_.m_49966_(), 3);
        level.m_7731_(body, Blocks.f_50016_.m_49966_(), 3);
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                level.m_7731_(foot.m_7918_(dx, 0, dz), Blocks.f_50016_.m_49966_(), 3);
            }
        }
        // Creative and spectator players are not set as the boss's target.
        if (!player.m_7500_() && !player.m_5833_()) {
            boss.m_6710_(player);
        }
        // Sends 60 particles, spread up to one block on each axis, around a point one block above
        // the spawn block.
        level.m_8767_(ParticleTypes.f_123789_, spawn.m_123341_() + 0.5, spawn.m_123342_() + 1.0, spawn.m_123343_() + 0.5, 60, 1.0, 1.0, 1.0, 0.1);
        level.m_5594_(null, skull, SoundEvents.f_12563_, SoundSource.HOSTILE, 2.0f, 0.7f);
    }
}
