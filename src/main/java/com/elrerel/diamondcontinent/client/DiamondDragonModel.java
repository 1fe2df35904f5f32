/*
 * Builds and animates a small dragon on a 64 by 64 texture. The constructor keeps only the head,
 * wings and tail, the parts m_6973_ moves; body and legs keep their layer pose. Every angle is
 * assigned outright, so nothing builds up between frames.
 */
package com.elrerel.diamondcontinent.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.elrerel.diamondcontinent.entity.DiamondDragon;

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

public class DiamondDragonModel extends EntityModel<DiamondDragon> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("diamondcontinent", "diamond_dragon"), "main");
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart leftWing;
    private final ModelPart rightWing;
    private final ModelPart tail;

    public DiamondDragonModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.leftWing = root.m_171324_("left_wing");
        this.rightWing = root.m_171324_("right_wing");
        this.tail = root.m_171324_("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // Passed to every cube except the two horn blocks, which use m_171481_ with no
        // deformation.
        CubeDeformation thick = new CubeDeformation(0.15F);
        root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-3.5F, -3.0F, -6.0F, 7.0F, 6.0F, 12.0F, thick), PartPose.m_171419_(0, 16, 0));
        root.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 20).m_171488_(-3.0F, -3.0F, -5.0F, 6.0F, 6.0F, 6.0F, thick)
                .m_171514_(24, 20).m_171481_(-2.5F, -5.0F, -3.5F, 1.0F, 2.0F, 1.0F)
                .m_171514_(28, 20).m_171481_(1.5F, -5.0F, -3.5F, 1.0F, 2.0F, 1.0F), PartPose.m_171419_(0, 13, -7));
        // The wings mirror each other: the left cube runs 0..11 from a pivot at x 3, and the right
        // runs -11..0 from a pivot at x -3.
        root.m_171599_("left_wing", CubeListBuilder.m_171558_()
                .m_171514_(0, 32).m_171488_(0.0F, -1.0F, -5.0F, 11.0F, 2.0F, 10.0F, thick), PartPose.m_171419_(3, 14, 0));
        root.m_171599_("right_wing", CubeListBuilder.m_171558_()
                .m_171514_(0, 32).m_171488_(-11.0F, -1.0F, -5.0F, 11.0F, 2.0F, 10.0F, thick), PartPose.m_171419_(-3, 14, 0));
        root.m_171599_("tail", CubeListBuilder.m_171558_()
                .m_171514_(0, 46).m_171488_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 12.0F, thick), PartPose.m_171419_(0, 16, 6));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(32, 32).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 7.0F, 3.0F, thick), PartPose.m_171419_(2.5F, 18, -2));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(32, 32).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 7.0F, 3.0F, thick), PartPose.m_171419_(-2.5F, 18, -2));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(DiamondDragon entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The look angles are converted from degrees with π/180 and are not clamped here.
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        // Wing angles swing ±0.22 around ±0.25, so the left moves between 0.03 and 0.47 and the
        // right between -0.47 and -0.03. One flap takes about 35 ticks (2π / 0.18).
        float flap = (float) Math.sin(ageInTicks * 0.18F) * 0.22F;
        this.leftWing.f_104205_ = 0.25F + flap;
        this.rightWing.f_104205_ = -0.25F - flap;
        // Tail sway is ±0.12 over about 78.5 ticks (2π / 0.08), slower than the flap.
        this.tail.f_104204_ = (float) Math.sin(ageInTicks * 0.08F) * 0.12F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
