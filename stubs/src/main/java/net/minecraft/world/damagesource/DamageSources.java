// Stand-in for the game's net.minecraft.world.damagesource.DamageSources: the damage sources the mod and the stand-in use.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
    /**
     * Each type carries only the tags listed here, while in the game a damage type's tags come
     * from the loaded tag data.
     */
    private static final DamageType PLAYER_ATTACK = new DamageType("player", Set.of());
    private static final DamageType MOB_ATTACK = new DamageType("mob", Set.of());
    private static final DamageType ARROW = new DamageType("arrow", Set.of(DamageTypeTags.f_268524_));
    private static final DamageType GENERIC = new DamageType("generic", Set.of());
    private static final DamageType MAGIC = new DamageType("magic", Set.of(DamageTypeTags.f_268745_));

    public DamageSource m_269075_(Player player) { return new DamageSource(PLAYER_ATTACK, player, player); }
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(MOB_ATTACK, mob, mob); }
    public DamageSource m_269418_(AbstractArrow arrow, Entity owner) { return new DamageSource(ARROW, arrow, owner); }
    public DamageSource m_269264_() { return new DamageSource(GENERIC, null, null); }
    public DamageSource m_269425_() { return new DamageSource(MAGIC, null, null); }
}
