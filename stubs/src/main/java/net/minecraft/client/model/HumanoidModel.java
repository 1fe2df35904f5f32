// Stand-in for the game's net.minecraft.client.model.HumanoidModel: only what the mod and the stand-in call.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/** The stand-in does not rebuild the game's humanoid layers, so it keeps the baked root and looks up no parts. */
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> implements HeadedModel {
    protected final ModelPart root;

    public HumanoidModel(ModelPart root) { this.root = root; }

    @Override public ModelPart m_5585_() { return root; }

    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public enum ArmPose {
        EMPTY(false), ITEM(false), BLOCK(false), BOW_AND_ARROW(true), THROW_SPEAR(false), CROSSBOW_CHARGE(true),
        CROSSBOW_HOLD(true), SPYGLASS(false), TOOT_HORN(false), BRUSH(false);

        private final boolean twoHanded;

        ArmPose(boolean twoHanded) { this.twoHanded = twoHanded; }

        public boolean m_102897_() { return twoHanded; }
    }
}
