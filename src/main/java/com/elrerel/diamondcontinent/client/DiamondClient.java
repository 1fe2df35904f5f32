/*
 * Client-only registration of entity renderers and model layers on the mod event bus. One handler
 * maps each mod entity type to a renderer factory. The other registers the four model layers that
 * the custom renderers bake through `ctx.m_174023_(LAYER)`. The nested renderers extend vanilla
 * renderers and override `m_5478_` to return a fixed texture, so every instance of a type looks
 * the same. `textureOf` builds paths in the same namespace and folder as the texture constants.
 */
package com.elrerel.diamondcontinent.client;

import com.elrerel.diamondcontinent.DiamondContinent;
import com.elrerel.diamondcontinent.ModEntities;
import com.elrerel.diamondcontinent.entity.DiamondDragon;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.WardenRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DiamondContinent.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DiamondClient {

    // ── 贴图路径 ──
    private static final ResourceLocation VILLAGER_TEX = new ResourceLocation("diamondcontinent", "textures/entity/diamond_villager.png");
    /**
     * Shared by the nested renderers below. The paths resolve under the `diamondcontinent`
     * namespace, the same one `textureOf` uses.
     */
    private static final ResourceLocation ZOMBIE_TEX   = new ResourceLocation("diamondcontinent", "textures/entity/diamond_zombie.png");
    private static final ResourceLocation GOLEM_TEX    = new ResourceLocation("diamondcontinent", "textures/entity/diamond_golem.png");

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // 钻石村民：原版村民模型，只换贴图
        event.registerEntityRenderer(ModEntities.DIAMOND_VILLAGER.get(), DiamondVillagerRenderer::new);
        // 钻石僵尸：继承原版 ZombieRenderer
        event.registerEntityRenderer(ModEntities.DIAMOND_ZOMBIE.get(), DiamondZombieRenderer::new);
        // 钻石铁傀儡：继承原版 IronGolemRenderer
        event.registerEntityRenderer(ModEntities.DIAMOND_GOLEM.get(), DiamondGolemRenderer::new);
        // 钻石监守者：继承原版 WardenRenderer
        event.registerEntityRenderer(ModEntities.DIAMOND_WARDEN.get(), DiamondWardenRenderer::new);
        // `HIM`, `MAZE_GUARD`, `CRYSTAL_HYDRA` and `DIAMOND_DRAGON` get dedicated renderer
        // classes. `CASTLE_GUARD` uses a lambda because `GuardianRenderer` also takes a name
        // string and a float, here "castle_guard" and 2.5F.
        event.registerEntityRenderer(ModEntities.HIM.get(), HimRenderer::new);
        event.registerEntityRenderer(ModEntities.CASTLE_GUARD.get(), ctx -> new GuardianRenderer<>(ctx, "castle_guard", 2.5F));
        event.registerEntityRenderer(ModEntities.MAZE_GUARD.get(), MazeSerpentRenderer::new);
        event.registerEntityRenderer(ModEntities.CRYSTAL_HYDRA.get(), CrystalHydraRenderer::new);
        event.registerEntityRenderer(ModEntities.DIAMOND_DRAGON.get(), DiamondDragonRenderer::new);
        // 八种水晶生物共用一个渲染器，按 variant 选模型和贴图
        event.registerEntityRenderer(ModEntities.PRISMBACK.get(), CrystalCreatureRenderer::new);
        event.registerEntityRenderer(ModEntities.SHARDSTALKER.get(), CrystalCreatureRenderer::new);
        event.registerEntityRenderer(ModEntities.GLOOMCRYSTAL.get(), CrystalCreatureRenderer::new);
        event.registerEntityRenderer(ModEntities.CINDERCORE.get(), CrystalCreatureRenderer::new);
        event.registerEntityRenderer(ModEntities.SKYSHARD.get(), CrystalCreatureRenderer::new);
        event.registerEntityRenderer(ModEntities.VEINBREAKER.get(), CrystalCreatureRenderer::new);
        event.registerEntityRenderer(ModEntities.LUMENMAW.get(), CrystalCreatureRenderer::new);
        event.registerEntityRenderer(ModEntities.RIFTWARDEN.get(), CrystalCreatureRenderer::new);
        // 钻石苦力怕 / 钻石骷髅：原版渲染
        event.registerEntityRenderer(ModEntities.DIAMOND_CREEPER.get(), CreeperRenderer::new);
        event.registerEntityRenderer(ModEntities.DIAMOND_SKELETON.get(), SkeletonRenderer::new);
    }

    /**
     * The four custom model layers; each renderer above bakes its model from one of them.
     */
    @SubscribeEvent
    public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // These `LAYER` keys are the same ones `ctx.m_174023_` reads when renderers such as
        // `DiamondDragonRenderer` bake their models. A layer missing here leaves that lookup with
        // nothing registered under its key.
        event.registerLayerDefinition(CrystalCreatureModel.LAYER, CrystalCreatureModel::createBodyLayer);
        event.registerLayerDefinition(CrystalHydraModel.LAYER, CrystalHydraModel::createBodyLayer);
        event.registerLayerDefinition(MazeSerpentModel.LAYER, MazeSerpentModel::createBodyLayer);
        event.registerLayerDefinition(DiamondDragonModel.LAYER, DiamondDragonModel::createBodyLayer);
    }

    // ── 钻石龙：自定义模型 ──
    public static class DiamondDragonRenderer extends MobRenderer<DiamondDragon, DiamondDragonModel> {
        private static final ResourceLocation DRAGON_TEX = new ResourceLocation("diamondcontinent", "textures/entity/diamond_dragon.png");
        public DiamondDragonRenderer(EntityRendererProvider.Context ctx) {
            // The model is baked from `DiamondDragonModel.LAYER`, registered in
            // `onRegisterLayers`. 3.0F goes to `MobRenderer` as the shadow radius.
            super(ctx, new DiamondDragonModel(ctx.m_174023_(DiamondDragonModel.LAYER)), 3.0F);
        }
        /**
         * Returns the same texture for every dragon, whatever its state.
         */
        @Override public ResourceLocation m_5478_(DiamondDragon entity) { return DRAGON_TEX; }
    }

    // ── 钻石监守者：继承原版渲染，只替换贴图 ──
    public static class DiamondWardenRenderer extends WardenRenderer {
        private static final ResourceLocation WARDEN_TEX = new ResourceLocation("diamondcontinent", "textures/entity/diamond_warden.png");
        /**
         * Only the texture changes; model, layers and animation come from `WardenRenderer`.
         */
        public DiamondWardenRenderer(EntityRendererProvider.Context ctx) { super(ctx); }
        @Override public ResourceLocation m_5478_(Warden entity) { return WARDEN_TEX; }
    }

    // ── 钻石村民：使用原版村民模型，只替换贴图 ──
    public static class DiamondVillagerRenderer extends MobRenderer<Villager, VillagerModel<Villager>> {
        public DiamondVillagerRenderer(EntityRendererProvider.Context ctx) {
            // Bakes `VillagerModel` from the vanilla `ModelLayers.f_171210_` layer rather than a
            // custom one, with a 0.5F shadow radius.
            super(ctx, new VillagerModel<>(ctx.m_174023_(ModelLayers.f_171210_)), 0.5F);
            // A `CustomHeadLayer` draws head-slot items on the model; it is built from this
            // renderer and two objects taken from `ctx`.
            this.m_115326_(new CustomHeadLayer<>(this, ctx.m_174027_(), ctx.m_234598_()));
        }
        /**
         * Every villager drawn by this renderer gets `VILLAGER_TEX`, regardless of its villager
         * data.
         */
        @Override public ResourceLocation m_5478_(Villager entity) { return VILLAGER_TEX; }
    }

    // ── 钻石僵尸：继承原版僵尸渲染，只替换贴图 ──
    public static class DiamondZombieRenderer extends ZombieRenderer {
        public DiamondZombieRenderer(EntityRendererProvider.Context ctx) { super(ctx); }
        /**
         * Returns `ZOMBIE_TEX` for every zombie; everything else comes from `ZombieRenderer`.
         */
        @Override public ResourceLocation m_5478_(Zombie entity) { return ZOMBIE_TEX; }
    }

    // ── 钻石铁傀儡：继承原版渲染，只替换贴图 ──
    public static class DiamondGolemRenderer extends IronGolemRenderer {
        public DiamondGolemRenderer(EntityRendererProvider.Context ctx) { super(ctx); }
        /**
         * Returns `GOLEM_TEX`; the model and layers come from `IronGolemRenderer`.
         */
        @Override public ResourceLocation m_5478_(IronGolem entity) { return GOLEM_TEX; }
    }

    // ── 按文件名拼出实体贴图路径 ──
    public static ResourceLocation textureOf(Entity e, String name) {
        // The entity argument is not read. `name` must include the extension, so `textureOf(x,
        // "diamond_zombie.png")` gives the same location as `ZOMBIE_TEX`.
        return new ResourceLocation("diamondcontinent", "textures/entity/" + name);
    }
}
