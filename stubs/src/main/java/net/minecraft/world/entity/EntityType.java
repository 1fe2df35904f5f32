// Stand-in for the game's net.minecraft.world.entity.EntityType: only what the mod and the stand-in call.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.DragonFireball;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F));
    /**
     * None of these types sets a client tracking range, so each keeps the builder's default of 5,
     * while the game gives most of these types their own range.
     */
    public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<Arrow> f_20548_ = register("arrow", Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final EntityType<DragonFireball> f_20561_ = register("dragon_fireball", Builder.<DragonFireball>m_20704_(DragonFireball::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final EntityType<Zombie> f_20501_ = register("zombie", Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<Skeleton> f_20524_ = register("skeleton", Builder.<Skeleton>m_20704_(Skeleton::new, MobCategory.MONSTER).m_20699_(0.6F, 1.99F));
    public static final EntityType<Creeper> f_20558_ = register("creeper", Builder.<Creeper>m_20704_(Creeper::new, MobCategory.MONSTER).m_20699_(0.6F, 1.7F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final int clientTrackingRange;
    private String descriptionId;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, int clientTrackingRange) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.clientTrackingRange = clientTrackingRange;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        BuiltInRegistries.f_256780_.register(new ResourceLocation(id), type);
        return type;
    }

    public MobCategory m_20674_() { return category; }
    public EntityDimensions m_20680_() { return dimensions; }
    public int m_20681_() { return clientTrackingRange; }

    public String m_20675_() {
        if (descriptionId == null) {
            ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(this);
            descriptionId = id == null ? "entity.unregistered" : "entity." + id.m_135827_() + "." + id.m_135815_();
        }
        return descriptionId;
    }

    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    /** Creates the entity at the block's bottom centre, prepares it for spawning and adds it to the level. */
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = m_20615_(level);
        if (entity == null) return null;
        entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        // Head and body yaw are not set to match the random yaw, as the game does for mobs.
        if (entity instanceof Mob mob) mob.m_6518_(level, level.m_6436_(pos), reason, null, null);
        // This returns null when the level refuses the entity, where the game's spawn returns the
        // entity anyway.
        return level.m_7967_(entity) ? entity : null;
    }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.f_256780_.m_7981_(this)); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private int clientTrackingRange = 5;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { return new Builder<>((t, l) -> null, category); }

        public Builder<T> m_20699_(float width, float height) { dimensions = EntityDimensions.m_20395_(width, height); return this; }
        public Builder<T> m_20702_(int range) { clientTrackingRange = range; return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, dimensions, clientTrackingRange); }
    }
}
