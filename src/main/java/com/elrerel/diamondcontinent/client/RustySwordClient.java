/*
 * Gives a sword its first-person and third-person blocking look. While the player uses this item
 * in the drawn hand, the hand transform eases into a rotated pose over four ticks, and getArmPose
 * reports BLOCK for the hand in use.
 */
package com.elrerel.diamondcontinent.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public final class RustySwordClient implements IClientItemExtensions {
    @Override
    public boolean applyForgeHandTransform(PoseStack poseStack, LocalPlayer player, HumanoidArm arm, ItemStack itemInHand, float partialTick, float equipProgress, float swingProgress) {
        // The arm equal to player.m_5737_() maps to MAIN_HAND, so the drawn arm decides which hand
        // the checks below compare against.
        InteractionHand hand = arm == player.m_5737_() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        // Returning false unless this hand is in use with this stack's item leaves all other
        // frames to the default transform.
        if (!player.m_6117_() || player.m_7655_() != hand || !player.m_21211_().m_150930_(itemInHand.m_41720_()))
            return false;
        int side = arm == HumanoidArm.RIGHT ? 1 : -1;
        // Ticks of use plus partialTick over 4, clamped to 0..1, so the pose is complete after
        // four ticks; at two ticks t is 0.5.
        float t = Mth.m_14036_((player.m_21252_() + partialTick) / 4.0F, 0.0F, 1.0F);
        // smoothstep easing into the blocking pose
        t = t * t * (3.0F - 2.0F * t);
        // The base offset mirrors with side and sinks by 0.60 × equipProgress. For reference,
        // after the smoothstep a raw t of 0.25 becomes 0.15625.
        poseStack.m_252880_(side * 0.56F, -0.52F - equipProgress * 0.60F, -0.72F);
        poseStack.m_252880_(side * -0.18F * t, 0.16F * t, -0.03F * t);
        // Both rotations scale with t and flip sign with side, so the left arm mirrors the right;
        // at full t they reach 65 degrees and then 90 degrees.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(side * 65.0F * t));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(side * 90.0F * t));
        return true;
    }

    @Override
    public HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand, ItemStack stack) {
        // Unlike the hand transform, this checks only that the entity is using an item with this
        // hand, not which item it is.
        return entity.m_6117_() && entity.m_7655_() == hand ? HumanoidModel.ArmPose.BLOCK : HumanoidModel.ArmPose.ITEM;
    }
}
