/*
 * Starts the client side once against the loaded mod and checks what it registers: a renderer for
 * each mod entity type, the model layers it bakes, how the custom models pose from entity state,
 * and the item and fluid extensions. The renderer map returned by ClientStart.start is kept in a
 * static field that every test reads, and ClientStart.modelSet() supplies the baked roots the
 * model tests pose. Models are posed with chosen floats, and part angles, offsets and matrices are
 * compared with values computed in the test, within EPS.
 */
package com.elrerel.diamondcontinent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import com.elrerel.diamondcontinent.client.CrystalCreatureModel;
import com.elrerel.diamondcontinent.client.CrystalCreatureRenderer;
import com.elrerel.diamondcontinent.client.CrystalHydraModel;
import com.elrerel.diamondcontinent.client.CrystalHydraRenderer;
import com.elrerel.diamondcontinent.client.DiamondClient;
import com.elrerel.diamondcontinent.client.DiamondDragonModel;
import com.elrerel.diamondcontinent.client.GuardianRenderer;
import com.elrerel.diamondcontinent.client.HimRenderer;
import com.elrerel.diamondcontinent.client.MazeSerpentModel;
import com.elrerel.diamondcontinent.client.MazeSerpentRenderer;
import com.elrerel.diamondcontinent.entity.CrystalCreature;
import com.elrerel.diamondcontinent.entity.CrystalHydra;
import com.elrerel.diamondcontinent.entity.DiamondDragon;
import com.elrerel.diamondcontinent.entity.MazeGuard;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.RegistryObject;

import standin.ClientStart;
import standin.Launcher;

/** Renderers and model layers, the rusty sword hand and the mineral water tint, through the launcher's client start. */
class ClientTest {
    /** The client start runs once per JVM, after TestGame has loaded the mod. */
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = startClient();

    private static Map<EntityType<?>, EntityRenderer<?>> startClient() {
        TestGame.server();
        // The map links each entity type to its renderer; a type with no renderer is simply
        // absent, which the first test records as null.
        return ClientStart.start(Launcher.MOD_BUS);
    }

    /**
     * Tolerance for float comparisons of part angles, offsets and matrices.
     */
    private static final float EPS = 1.0E-4F;

    /**
     * Raw casts let one helper serve any type: a fresh entity of the type is made in the given
     * level and handed to that type's renderer; a type with no renderer fails here on null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ResourceLocation texture(EntityType<?> type, ServerLevel level) {
        return ((EntityRenderer) RENDERERS.get(type)).m_5478_(type.m_20615_(level));
    }

    @Test
    void everyEntityTypeHasItsRenderer() {
        ServerLevel level = TestGame.server().m_129783_();
        // Insertion order is kept only for readability; map equality ignores order, so only the
        // id-to-class pairs matter.
        Map<String, Class<?>> expected = new LinkedHashMap<>();
        expected.put("diamond_villager", DiamondClient.DiamondVillagerRenderer.class);
        expected.put("diamond_zombie", DiamondClient.DiamondZombieRenderer.class);
        expected.put("diamond_golem", DiamondClient.DiamondGolemRenderer.class);
        expected.put("diamond_warden", DiamondClient.DiamondWardenRenderer.class);
        expected.put("him", HimRenderer.class);
        expected.put("castle_guard", GuardianRenderer.class);
        expected.put("maze_guard", MazeSerpentRenderer.class);
        expected.put("crystal_hydra", CrystalHydraRenderer.class);
        expected.put("diamond_dragon", DiamondClient.DiamondDragonRenderer.class);
        // All eight crystal creatures share one renderer class.
        for (String creature : List.of("prismback", "shardstalker", "gloomcrystal", "cindercore", "skyshard", "veinbreaker", "lumenmaw", "riftwarden")) {
            expected.put(creature, CrystalCreatureRenderer.class);
        }
        expected.put("diamond_creeper", CreeperRenderer.class);
        expected.put("diamond_skeleton", SkeletonRenderer.class);

        Map<String, Class<?>> built = new LinkedHashMap<>();
        // Walks every registered entity id in the mod's namespace, storing the renderer class or
        // null, so a missing or extra renderer shows up as a difference from expected.
        for (ResourceLocation id : BuiltInRegistries.f_256780_.m_6566_()) {
            if (!id.m_135827_().equals("diamondcontinent")) continue;
            EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(id);
            EntityRenderer<?> renderer = RENDERERS.get(type);
            built.put(id.m_135815_(), renderer == null ? null : renderer.getClass());
            if (renderer == null) continue;
            ResourceLocation tex = texture(type, level);
            // Textures in the mod's namespace must exist on the classpath under
            // assets/diamondcontinent; textures in other namespaces are not checked.
            if (tex.m_135827_().equals("diamondcontinent")) assertNotNull(ClientTest.class.getResource("/assets/diamondcontinent/" + tex.m_135815_()), tex.toString());
        }
        assertEquals(expected, built);
        // The baked roots must be exactly these four layers in this order; List.copyOf keeps the
        // key set's iteration order.
        assertEquals(List.of(CrystalCreatureModel.LAYER, CrystalHydraModel.LAYER, MazeSerpentModel.LAYER, DiamondDragonModel.LAYER),
                List.copyOf(ClientStart.modelSet().roots().keySet()));

        EntityRenderer<?> dragon = RENDERERS.get(ModEntities.DIAMOND_DRAGON.get());
        assertEquals(new ResourceLocation("diamondcontinent", "textures/entity/diamond_dragon.png"), texture(ModEntities.DIAMOND_DRAGON.get(), level));
        assertEquals(3.0F, dragon.shadowRadius());
        assertEquals(new ResourceLocation("diamondcontinent", "textures/entity/castle_guard.png"), texture(ModEntities.CASTLE_GUARD.get(), level));
        // 0.6 * 2.5 = 1.5.
        assertEquals(0.6F * 2.5F, RENDERERS.get(ModEntities.CASTLE_GUARD.get()).shadowRadius(), EPS);

        // The maze guard's long body is drawn while the camera is within 512 blocks of it, wherever the two are.
        MazeSerpentRenderer serpent = (MazeSerpentRenderer) RENDERERS.get(ModEntities.MAZE_GUARD.get());
        // Near case: guard and camera 100 blocks apart around x 10000, inside 512, so the guard is
        // drawn. Far case: 600 blocks apart, past 512, so the check returns false.
        MazeGuard guard = ModEntities.MAZE_GUARD.get().m_20615_(level);
        guard.m_6034_(10000.5, 64, 10000.5);
        Frustum near = new Frustum(20.0D);
        near.m_113002_(10100.5, 64, 10000.5);
        assertTrue(serpent.m_5523_(guard, near, 10100.5, 64, 10000.5));
        guard.m_6034_(600.5, 64, 0.5);
        Frustum far = new Frustum(500.0D);
        far.m_113002_(0.5, 64, 0.5);
        assertFalse(serpent.m_5523_(guard, far, 0.5, 64, 0.5));
    }

    @Test
    void customModelsBakeAndPose() {
        ServerLevel level = TestGame.server().m_129783_();

        // Crystal creatures: one model shows only the posed entity's variant, and its legs swing.
        ModelPart creatureRoot = ClientStart.modelSet().m_171103_(CrystalCreatureModel.LAYER);
        CrystalCreatureModel<CrystalCreature> creatureModel = new CrystalCreatureModel<>(creatureRoot);
        for (RegistryObject<? extends EntityType<? extends CrystalCreature>> type : List.of(ModEntities.PRISMBACK, ModEntities.SHARDSTALKER,
                ModEntities.GLOOMCRYSTAL, ModEntities.CINDERCORE, ModEntities.SKYSHARD, ModEntities.VEINBREAKER, ModEntities.LUMENMAW, ModEntities.RIFTWARDEN)) {
            CrystalCreature creature = type.get().m_20615_(level);
            // One model and root serve all eight types, so each pose must hide every variant part
            // left visible by the one before.
            creatureModel.m_6973_(creature, 0.0F, 1.0F, 10.0F, 0.0F, 0.0F);
            // The flag on each of the eight variant_ parts must equal whether i is the posed
            // creature's variant.
            for (int i = 0; i < 8; i++) assertEquals(i == creature.getVariant(), creatureRoot.m_171324_("variant_" + i).f_104207_, type.getId() + " variant_" + i);
            ModelPart variant = creatureRoot.m_171324_("variant_" + creature.getVariant());
            // With a nonzero second float passed, the variant's hind_left leg angle moves off
            // zero.
            assertNotEquals(0.0F, variant.m_171324_("hind_left").f_104203_, type.getId().toString());
        }
        // Posing resets the parts first, so the body's bob does not pile up from frame to frame.
        CrystalCreature prismback = ModEntities.PRISMBACK.get().m_20615_(level);
        ModelPart prismBody = creatureRoot.m_171324_("variant_0").m_171324_("body");
        // Posed twice with the same floats, the body offset must be the same both times and within
        // 0.2 of 11.
        creatureModel.m_6973_(prismback, 0.0F, 0.0F, 20.0F, 0.0F, 0.0F);
        float bodyY = prismBody.f_104201_;
        creatureModel.m_6973_(prismback, 0.0F, 0.0F, 20.0F, 0.0F, 0.0F);
        assertEquals(bodyY, prismBody.f_104201_, EPS);
        assertEquals(11.0F, bodyY, 0.2F);

        // Maze guard: the jaw opens while the guard bites (its melee hit starts an 8-tick bite).
        ModelPart serpentRoot = ClientStart.modelSet().m_171103_(MazeSerpentModel.LAYER);
        MazeSerpentModel serpentModel = new MazeSerpentModel(serpentRoot);
        ModelPart jaw = serpentRoot.m_171324_("head").m_171324_("jaw");
        MazeGuard guard = ModEntities.MAZE_GUARD.get().m_20615_(level);
        // The closed jaw angle is read from a guard that is not biting.
        serpentModel.m_6973_(guard, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        float closed = jaw.f_104203_;
        Player victim = TestGame.player(level, 0.0D, 64.0D, 0.0D, ItemStack.f_41583_);
        guard.m_7327_(victim);
        for (int tick = 0; tick < 4; tick++) guard.m_8119_();
        // 8 bite ticks minus the 4 run leaves 4.
        assertEquals(4, guard.getBiteTicks());
        serpentModel.m_6973_(guard, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        // At 4 bite ticks the jaw has turned 0.48 from closed and sits at offset 7.
        assertEquals(closed + 0.48F, jaw.f_104203_, EPS);
        assertEquals(7.0F, jaw.f_104201_, EPS);

        // Crystal hydra: heads follow the look yaw, legs stride while it walks.
        ModelPart hydraRoot = ClientStart.modelSet().m_171103_(CrystalHydraModel.LAYER);
        CrystalHydraModel hydraModel = new CrystalHydraModel(hydraRoot);
        CrystalHydra hydra = ModEntities.CRYSTAL_HYDRA.get().m_20615_(level);
        ModelPart hydraHead = hydraRoot.m_171324_("neck_0").m_171324_("head");
        // Baseline pose with all floats at zero; the next pose changes only the second and fourth
        // floats.
        hydraModel.m_6973_(hydra, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        float headYaw = hydraHead.f_104204_;
        float legPitch = hydraRoot.m_171324_("leg_0").f_104203_;
        hydraModel.m_6973_(hydra, 0.0F, 1.0F, 0.0F, 40.0F, 0.0F);
        // 40 degrees in radians times 0.42: 40 * 0.017453292 = 0.6981, times 0.42 is about 0.2932
        // of head yaw.
        assertEquals(headYaw + 40.0F * 0.017453292F * 0.42F, hydraHead.f_104204_, EPS);
        // A second float of 1 swings leg_0 by 0.22.
        assertEquals(legPitch + 0.22F, hydraRoot.m_171324_("leg_0").f_104203_, EPS);

        // Diamond dragon: head turns with the look, wings flap mirrored.
        ModelPart dragonRoot = ClientStart.modelSet().m_171103_(DiamondDragonModel.LAYER);
        DiamondDragonModel dragonModel = new DiamondDragonModel(dragonRoot);
        DiamondDragon dragon = ModEntities.DIAMOND_DRAGON.get().m_20615_(level);
        dragonModel.m_6973_(dragon, 0.0F, 0.0F, 8.0F, 90.0F, 0.0F);
        // 90 passed as the fourth float turns the head by pi / 2, unscaled, unlike the hydra's
        // 0.42.
        assertEquals((float) Math.PI / 2.0F, dragonRoot.m_171324_("head").f_104204_, EPS);
        float leftWing = dragonRoot.m_171324_("left_wing").f_104205_;
        // With 8 as the third float: 0.25 + sin(1.44) * 0.22, about 0.25 + 0.9915 * 0.22 = 0.468.
        assertEquals(0.25F + (float) Math.sin(8.0F * 0.18F) * 0.22F, leftWing, EPS);
        // The right wing is the exact negative of the left.
        assertEquals(-leftWing, dragonRoot.m_171324_("right_wing").f_104205_, EPS);
    }

    @Test
    void rustySwordGuardAndMineralWaterTint() {
        // A client level and local player built without the server level; the sword goes in the
        // main hand.
        ClientLevel level = new ClientLevel(new DimensionType(-64, 384));
        LocalPlayer player = new LocalPlayer(level, new GameProfile(UUID.randomUUID(), "tester"));
        ItemStack sword = new ItemStack(ModItems.RUSTY_DIAMOND_SWORD.get());
        player.m_21008_(InteractionHand.MAIN_HAND, sword);
        IClientItemExtensions client = ClientStart.ITEM_EXTENSIONS.get(sword.m_41720_());

        PoseStack pose = new PoseStack();
        // Not in use: the transform call returns false and the arm pose is the plain ITEM.
        assertFalse(client.applyForgeHandTransform(pose, player, HumanoidArm.RIGHT, sword, 0.0F, 0.0F, 0.0F));
        assertEquals(HumanoidModel.ArmPose.ITEM, client.getArmPose(player, InteractionHand.MAIN_HAND, sword));

        // Starts using the main hand.
        player.m_6672_(InteractionHand.MAIN_HAND);
        // The other arm keeps the normal transform.
        assertFalse(client.applyForgeHandTransform(pose, player, HumanoidArm.LEFT, sword, 0.0F, 0.0F, 0.0F));
        // The left-arm call left the matrix at identity, so false here also means nothing was
        // applied.
        assertTrue(pose.m_85850_().m_252922_().equals(new Matrix4f(), EPS));
        assertEquals(HumanoidModel.ArmPose.ITEM, client.getArmPose(player, InteractionHand.OFF_HAND, sword));
        // Only the hand in use gets BLOCK; the off hand stays ITEM.
        assertEquals(HumanoidModel.ArmPose.BLOCK, client.getArmPose(player, InteractionHand.MAIN_HAND, sword));
        // At the start of use only the base placement applies; after 4 ticks of use the guard is fully raised.
        assertTrue(client.applyForgeHandTransform(pose, player, HumanoidArm.RIGHT, sword, 0.0F, 0.0F, 0.0F));
        assertTrue(pose.m_85850_().m_252922_().equals(new Matrix4f().translation(0.56F, -0.52F, -0.72F), EPS));
        for (int tick = 0; tick < 4; tick++) player.m_8119_();
        // A fresh stack, so the base translation already pushed onto the first one is not applied
        // twice.
        PoseStack raised = new PoseStack();
        assertTrue(client.applyForgeHandTransform(raised, player, HumanoidArm.RIGHT, sword, 0.0F, 0.0F, 0.0F));
        // Base translation, a further shift, then 65 degrees about Z and 90 about Y, in that
        // order; changing the order changes the matrix.
        Matrix4f expected = new Matrix4f().translation(0.56F, -0.52F, -0.72F).translate(-0.18F, 0.16F, -0.03F)
                .rotateZ((float) Math.toRadians(65.0F)).rotateY((float) Math.toRadians(90.0F));
        assertTrue(raised.m_85850_().m_252922_().equals(expected, EPS), raised.m_85850_().m_252922_().toString());

        assertEquals(0xFF36D5CF, ClientStart.FLUID_TYPE_EXTENSIONS.get(ModMineralWater.TYPE.get()).getTintColor());
    }
}
