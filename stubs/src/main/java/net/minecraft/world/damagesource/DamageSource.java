// Stand-in for the game's net.minecraft.world.damagesource.DamageSource: only what the mod and the stand-in call.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final DamageType type;
    private final Entity causingEntity;
    private final Entity directEntity;
    private final Vec3 damageSourcePosition;

    public DamageSource(DamageType type, Entity directEntity, Entity causingEntity, Vec3 position) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
        this.damageSourcePosition = position;
    }

    public DamageSource(DamageType type, Entity directEntity, Entity causingEntity) { this(type, directEntity, causingEntity, null); }

    public DamageType m_269415_() { return type; }
    public String m_19385_() { return type.msgId(); }
    public Entity m_7640_() { return directEntity; }
    public Entity m_7639_() { return causingEntity; }
    /**
     * Tag membership comes from the set fixed when the type was built, while in the game a damage
     * type's tags come from the loaded tag data.
     */
    public boolean m_269533_(TagKey<DamageType> tag) { return type.tags().contains(tag); }

    /** Where the damage comes from: the given position, else the direct entity's. */
    public Vec3 m_7270_() {
        if (damageSourcePosition != null) return damageSourcePosition;
        return directEntity != null ? directEntity.m_20182_() : null;
    }

    public boolean isCreativePlayer() { return causingEntity instanceof Player p && p.m_150110_().f_35937_; }

    @Override public String toString() { return "DamageSource (" + type.msgId() + ")"; }
}
