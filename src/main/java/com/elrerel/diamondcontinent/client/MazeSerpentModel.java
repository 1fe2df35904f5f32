/*
 * Builds and animates a serpent model for MazeGuard: a head with horns, eyes, fangs and a hinged
 * jaw, followed by 68 body segments, each nested inside the one before. createBodyLayer defines
 * the geometry, and the constructor looks up the same part names to keep direct references. Each
 * frame, m_6973_ poses the parts from the entity's bite, charge and windup state, and m_7695_ then
 * draws everything through the root. Because each segment is a child of the one before, rotations
 * add up along the chain, and the animation allows for that.
 */
package com.elrerel.diamondcontinent.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.elrerel.diamondcontinent.entity.MazeGuard;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class MazeSerpentModel extends EntityModel<MazeGuard> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("diamondcontinent", "maze_serpent"), "main");
    /**
     * Used by the constructor, createBodyLayer and m_6973_; the names segment_0 to segment_67
     * built in createBodyLayer are the ones the constructor looks up.
     */
    private static final int SEGMENTS = 68;
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart jaw;
    private final ModelPart[] segments = new ModelPart[SEGMENTS];

    public MazeSerpentModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.jaw = head.m_171324_("jaw");
        // each body segment is a child of the previous one
        ModelPart parent = root;
        for (int i = 0; i < SEGMENTS; i++) {
            segments[i] = parent.m_171324_("segment_" + i);
            parent = segments[i];
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // The head hangs off the root, not off the body chain, so it does not inherit segment
        // rotations; horns, eyes and fangs are its children and follow its yaw and pitch.
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-16.0F, -12.0F, -22.0F, 32.0F, 20.0F, 32.0F)
                .m_171514_(0, 58).m_171481_(-13.0F, -4.0F, -30.0F, 26.0F, 9.0F, 14.0F)
                .m_171514_(100, 0).m_171481_(-17.0F, -14.0F, -21.0F, 10.0F, 6.0F, 17.0F)
                .m_171514_(100, 0).m_171480_().m_171481_(7.0F, -14.0F, -21.0F, 10.0F, 6.0F, 17.0F),
                PartPose.m_171419_(0.0F, 4.0F, -2.0F));
        head.m_171599_("left_horn", CubeListBuilder.m_171558_()
                .m_171514_(160, 0).m_171481_(-3.0F, -14.0F, -3.0F, 6.0F, 14.0F, 6.0F)
                .m_171514_(185, 0).m_171481_(-1.5F, -21.0F, -1.5F, 3.0F, 8.0F, 3.0F),
                PartPose.m_171423_(-12.0F, -10.0F, 4.0F, -0.25F, 0.0F, -0.28F));
        head.m_171599_("right_horn", CubeListBuilder.m_171558_()
                .m_171514_(160, 0).m_171481_(-3.0F, -14.0F, -3.0F, 6.0F, 14.0F, 6.0F)
                .m_171514_(185, 0).m_171481_(-1.5F, -21.0F, -1.5F, 3.0F, 8.0F, 3.0F),
                PartPose.m_171423_(12.0F, -10.0F, 4.0F, -0.25F, 0.0F, 0.28F));
        head.m_171599_("left_eye", CubeListBuilder.m_171558_()
                .m_171514_(210, 0).m_171488_(-0.5F, -2.0F, -5.0F, 1.0F, 4.0F, 7.0F, new CubeDeformation(0.1F)),
                PartPose.m_171419_(-16.0F, -5.0F, -15.0F));
        head.m_171599_("right_eye", CubeListBuilder.m_171558_()
                .m_171514_(210, 0).m_171488_(-0.5F, -2.0F, -5.0F, 1.0F, 4.0F, 7.0F, new CubeDeformation(0.1F)),
                PartPose.m_171419_(16.0F, -5.0F, -15.0F));
        PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_()
                .m_171514_(0, 88).m_171481_(-13.0F, -1.0F, -29.0F, 26.0F, 6.0F, 32.0F)
                .m_171514_(120, 60).m_171481_(-11.0F, -2.0F, -27.0F, 22.0F, 1.0F, 26.0F),
                PartPose.m_171419_(0.0F, 7.0F, 2.0F));
        head.m_171599_("fangs", CubeListBuilder.m_171558_()
                .m_171514_(200, 26).m_171481_(-11.0F, 3.0F, -26.0F, 3.0F, 10.0F, 3.0F)
                .m_171481_(8.0F, 3.0F, -26.0F, 3.0F, 10.0F, 3.0F), PartPose.f_171404_);
        // The teeth are attached to the jaw, unlike the fangs on the head, so they move with the
        // jaw rotation set in m_6973_.
        jaw.m_171599_("teeth", CubeListBuilder.m_171558_()
                .m_171514_(220, 26).m_171481_(-10.0F, -5.0F, -26.0F, 2.0F, 5.0F, 2.0F)
                .m_171481_(8.0F, -5.0F, -26.0F, 2.0F, 5.0F, 2.0F), PartPose.f_171404_);

        // tapering body: segments shrink toward the tail and keep their bottoms level
        PartDefinition parent = root;
        float previousY = 0.0F;
        for (int i = 0; i < SEGMENTS; i++) {
            // t runs from 0 at segment 0 to 11 at segment 67, so width falls from 29 to 29 − 23.65
            // = 5.35.
            float t = i * 11.0F / (SEGMENTS - 1);
            float width = 29.0F - t * 2.15F;
            // Segments 0 and 1 are fixed at 28 and 22. The rest stay at 17 until t passes 2, first
            // at segment 13 (t ≈ 2.13), then lose 1.35 per unit of t, reaching 17 − 9 × 1.35 =
            // 4.85 at the tail.
            float height = i == 0 ? 28.0F : i == 1 ? 22.0F : Math.max(4.0F, 17.0F - Math.max(0.0F, t - 2.0F) * 1.35F);
            // Centering at 24 − height/2 puts each bottom edge at 24: segment 0 centers at 10,
            // segment 1 at 13.
            float centerY = 24.0F - height / 2.0F;
            float length = i == SEGMENTS - 1 ? 15.0F : 18.0F;
            CubeListBuilder cubes = CubeListBuilder.m_171558_()
                    .m_171514_(0, 140).m_171481_(-width / 2.0F, -height / 2.0F, -1.0F, width, height, length + 1.0F)
                    .m_171514_(112, 140).m_171481_(-width * 0.37F, height / 2.0F - 1.0F, 0.0F, width * 0.74F, 1.15F, length);
            // The extra 4×4×7 box above the top face is added only while t < 9, which covers
            // segments 0 through 54; the last 13 segments have none.
            if (t < 9.0F) {
                cubes.m_171514_(180, 65).m_171481_(-2.0F, -height / 2.0F - 3.5F, 6.0F, 4.0F, 4.0F, 7.0F);
            }
            // Offsets are relative to the parent, so y is the change from the previous center
            // (segment 1 moves 13 − 10 = 3). z is 7 for the first segment off the root and 18, one
            // full segment length, for each later one.
            parent = parent.m_171599_("segment_" + i, cubes, PartPose.m_171419_(0.0F, centerY - previousY, i == 0 ? 7.0F : 18.0F));
            previousY = centerY;
        }
        return LayerDefinition.m_171565_(mesh, 256, 256);
    }

    @Override
    public void m_6973_(MazeGuard entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part is reset before anything is assigned. head.f_104201_ is changed with +=
        // below, so without this reset it would drift further each frame.
        this.root.m_171331_().forEach(ModelPart::m_233569_);
        float walking = Mth.m_14036_(limbSwingAmount, 0.0F, 1.0F);
        // charge is all or nothing, while rear scales with windup: a windup of 10 gives 0.5.
        float charge = entity.getChargeTicks() > 0 ? 1.0F : 0.0F;
        float rear = entity.getChargeWindup() / 20.0F;
        float wave = ageInTicks * 0.065F + limbSwing * 0.38F;
        // Charging flattens the body wave to 0.11; otherwise the amplitude grows with walking from
        // 0.24 up to 0.46.
        float amplitude = charge > 0.0F ? 0.11F : 0.24F + walking * 0.22F;
        // netHeadYaw is clamped to ±45 degrees and converted to radians, so 45 gives about 0.785
        // and the head turns 0.75 of that, about 0.589.
        float yaw = Mth.m_14036_(netHeadYaw, -45.0F, 45.0F) * 0.017453292F;
        this.head.f_104204_ = yaw * 0.75F;
        this.head.f_104203_ = Mth.m_14036_(headPitch, -20.0F, 25.0F) * 0.017453292F * 0.5F - rear * 0.15F + charge * 0.12F;
        // A slow bob is added on top of the reset value; a full windup of 20 gives rear 1.0 and
        // subtracts 2.5.
        this.head.f_104201_ += Mth.m_14031_(ageInTicks * 0.09F) * 0.55F - rear * 2.5F;
        float biteTime = entity.getBiteTicks();
        // The bite term's argument goes from 0 at biteTime 0, to π/2 at 4, to π at 8, and it adds
        // at most 0.48; rear and charge then open the jaw further.
        this.jaw.f_104203_ = 0.055F + Mth.m_14031_(ageInTicks * 0.08F) * 0.025F + (biteTime > 0.0F ? 0.48F * Mth.m_14031_((biteTime / 8.0F) * (float) Math.PI) : 0.0F) + rear * 0.35F + charge * 0.28F;
        // segments are chained, so each one only gets the difference to its parent's angle
        float previous = 0.0F;
        for (int i = 0; i < SEGMENTS; i++) {
            // Each segment's phase lags the previous one by 0.62, so the wave travels down the
            // body. The head-yaw share falls from 0.2 × yaw at segment 0 to 0.2 × yaw / 68 at
            // segment 67.
            float angle = Mth.m_14031_(wave - i * 0.62F) * amplitude + yaw * 0.2F * (1.0F - i / (float) SEGMENTS);
            // Example: absolute angles of 0.10 and then 0.15 give the second segment 0.05, so
            // after the chain adds them up each segment ends at the angle computed above.
            segments[i].f_104204_ = angle - previous;
            previous = angle;
            // f_104205_ gets a small roll on the same phase, which is zero when standing still
            // because it is multiplied by walking.
            segments[i].f_104205_ = Mth.m_14031_(wave - i * 0.62F) * walking * 0.018F;
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing the root also draws the head and the whole segment chain, since all of them are
        // its descendants.
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
