/*
 * Declares nineteen entity types in ENTITIES and four spawn eggs in Registration.ITEMS. The first
 * four types are written out with categories CREATURE, MONSTER, MISC and MONSTER. The other
 * fifteen go through monster(), which fixes MONSTER and takes size and range. DiamondContinent
 * gives each of the nineteen its attributes, and DiamondTab lists the four eggs.
 */
package com.elrerel.diamondcontinent;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** 自定义实体 + 刷怪蛋：村民 / 僵尸 / 铁傀儡 / 监守者 */
public class ModEntities {

    /**
     * Nothing here reaches the registry until register(bus) attaches this register to the mod bus.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, DiamondContinent.MODID);

    // ===== 实体注册 =====
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.DiamondVillager>> DIAMOND_VILLAGER =
            ENTITIES.register("diamond_villager", () ->
                    EntityType.Builder.m_20704_(com.elrerel.diamondcontinent.entity.DiamondVillager::new,
                            net.minecraft.world.entity.MobCategory.CREATURE)
                            .m_20699_(0.6F, 1.95F)
                            .m_20702_(10)
                            .m_20712_("diamond_villager"));

    /**
     * The zombie has the same 0.6 by 1.95 size as the villager but range 8, the lowest here.
     */
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.DiamondZombie>> DIAMOND_ZOMBIE =
            ENTITIES.register("diamond_zombie", () ->
                    EntityType.Builder.m_20704_(com.elrerel.diamondcontinent.entity.DiamondZombie::new,
                            net.minecraft.world.entity.MobCategory.MONSTER)
                            .m_20699_(0.6F, 1.95F)
                            .m_20702_(8)
                            .m_20712_("diamond_zombie"));

    /**
     * The golem is the only type in MISC.
     */
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.DiamondGolem>> DIAMOND_GOLEM =
            ENTITIES.register("diamond_golem", () ->
                    EntityType.Builder.m_20704_(com.elrerel.diamondcontinent.entity.DiamondGolem::new,
                            net.minecraft.world.entity.MobCategory.MISC)
                            .m_20699_(1.4F, 2.7F)
                            .m_20702_(10)
                            .m_20712_("diamond_golem"));

    /**
     * The warden's range of 14 is shared only with the hydra and the dragon.
     */
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.DiamondWarden>> DIAMOND_WARDEN =
            ENTITIES.register("diamond_warden", () ->
                    EntityType.Builder.m_20704_(com.elrerel.diamondcontinent.entity.DiamondWarden::new,
                            net.minecraft.world.entity.MobCategory.MONSTER)
                            .m_20699_(1.8F, 5.8F)
                            .m_20702_(14)
                            .m_20712_("diamond_warden"));

    /**
     * From here on each type goes through monster(), so the registry id and the m_20712_ string
     * are the same name.
     */
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.HimBoss>> HIM =
            monster("him", com.elrerel.diamondcontinent.entity.HimBoss::new, 0.6F, 1.95F, 10);
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.CastleGuard>> CASTLE_GUARD =
            monster("castle_guard", com.elrerel.diamondcontinent.entity.CastleGuard::new, 1.4F, 2.6F, 10);
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.MazeGuard>> MAZE_GUARD =
            monster("maze_guard", com.elrerel.diamondcontinent.entity.MazeGuard::new, 1.2F, 1.2F, 10);
    /**
     * At 5.0 by 7.0 and 6.0 by 4.0, the hydra and dragon are the widest types.
     */
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.CrystalHydra>> CRYSTAL_HYDRA =
            monster("crystal_hydra", com.elrerel.diamondcontinent.entity.CrystalHydra::new, 5.0F, 7.0F, 14);
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.DiamondDragon>> DIAMOND_DRAGON =
            monster("diamond_dragon", com.elrerel.diamondcontinent.entity.DiamondDragon::new, 6.0F, 4.0F, 14);
    /**
     * The eight crystal types share size 1.4 by 2.0 and range 10, and DiamondContinent gives them
     * one shared attribute set.
     */
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.Prismback>> PRISMBACK =
            monster("prismback", com.elrerel.diamondcontinent.entity.Prismback::new, 1.4F, 2.0F, 10);
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.Shardstalker>> SHARDSTALKER =
            monster("shardstalker", com.elrerel.diamondcontinent.entity.Shardstalker::new, 1.4F, 2.0F, 10);
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.Gloomcrystal>> GLOOMCRYSTAL =
            monster("gloomcrystal", com.elrerel.diamondcontinent.entity.Gloomcrystal::new, 1.4F, 2.0F, 10);
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.Cindercore>> CINDERCORE =
            monster("cindercore", com.elrerel.diamondcontinent.entity.Cindercore::new, 1.4F, 2.0F, 10);
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.Skyshard>> SKYSHARD =
            monster("skyshard", com.elrerel.diamondcontinent.entity.Skyshard::new, 1.4F, 2.0F, 10);
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.Veinbreaker>> VEINBREAKER =
            monster("veinbreaker", com.elrerel.diamondcontinent.entity.Veinbreaker::new, 1.4F, 2.0F, 10);
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.Lumenmaw>> LUMENMAW =
            monster("lumenmaw", com.elrerel.diamondcontinent.entity.Lumenmaw::new, 1.4F, 2.0F, 10);
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.Riftwarden>> RIFTWARDEN =
            monster("riftwarden", com.elrerel.diamondcontinent.entity.Riftwarden::new, 1.4F, 2.0F, 10);
    /**
     * The creeper and skeleton have no spawn egg below, unlike the first four types.
     */
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.DiamondCreeper>> DIAMOND_CREEPER =
            monster("diamond_creeper", com.elrerel.diamondcontinent.entity.DiamondCreeper::new, 0.6F, 1.7F, 10);
    public static final RegistryObject<EntityType<com.elrerel.diamondcontinent.entity.DiamondSkeleton>> DIAMOND_SKELETON =
            monster("diamond_skeleton", com.elrerel.diamondcontinent.entity.DiamondSkeleton::new, 0.6F, 1.99F, 10);

    /** A MONSTER type built like the four above. */
    private static <T extends net.minecraft.world.entity.Entity> RegistryObject<EntityType<T>> monster(String name,
            EntityType.EntityFactory<T> factory, float width, float height, int range) {
        // The same name is used for the register id and m_20712_, so the two cannot drift apart
        // for these fifteen types.
        return ENTITIES.register(name, () ->
                EntityType.Builder.m_20704_(factory, net.minecraft.world.entity.MobCategory.MONSTER)
                        .m_20699_(width, height)
                        .m_20702_(range)
                        .m_20712_(name));
    }

    // ===== 刷怪蛋 =====
    public static final RegistryObject<net.minecraft.world.item.Item> VILLAGER_EGG = egg("diamond_villager_spawn_egg",
            DIAMOND_VILLAGER, 0x2EE6D6, 0x1B4FD8);
    /**
     * The villager and zombie eggs share their first int, and the villager and golem eggs their
     * second.
     */
    public static final RegistryObject<net.minecraft.world.item.Item> ZOMBIE_EGG   = egg("diamond_zombie_spawn_egg",
            DIAMOND_ZOMBIE, 0x2EE6D6, 0x0A2A6E);
    public static final RegistryObject<net.minecraft.world.item.Item> GOLEM_EGG    = egg("diamond_golem_spawn_egg",
            DIAMOND_GOLEM, 0x6BF0FF, 0x1B4FD8);
    /**
     * WARDEN_EGG is also the tier 5 trade result in DiamondContinent.
     */
    public static final RegistryObject<net.minecraft.world.item.Item> WARDEN_EGG   = egg("diamond_warden_spawn_egg",
            DIAMOND_WARDEN, 0x1B4FD8, 0x9BFFFF);

    /**
     * The RegistryObject is the egg's supplier. The type is resolved lazily, so eggs can be
     * declared before entity registration runs.
     */
    private static RegistryObject<net.minecraft.world.item.Item> egg(String name,
            RegistryObject<? extends EntityType<? extends net.minecraft.world.entity.Mob>> type,
            int bg, int hl) {
        // Eggs are items, so they go to Registration.ITEMS and not ENTITIES.
        return Registration.ITEMS.register(name,
                () -> new ForgeSpawnEggItem(type, bg, hl,
                        new net.minecraft.world.item.Item.Properties()));
    }

    /**
     * Attaches ENTITIES only; the four eggs are attached with Registration.ITEMS.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}
