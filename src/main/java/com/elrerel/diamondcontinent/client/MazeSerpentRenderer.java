/*
 * Renders MazeGuard with MazeSerpentModel, one fixed texture and a constant 1.80 scale. It widens
 * the visibility test so the long body can still be drawn when the hitbox itself is out of view.
 */
package com.elrerel.diamondcontinent.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.elrerel.diamondcontinent.entity.MazeGuard;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MazeSerpentRenderer extends MobRenderer<MazeGuard, MazeSerpentModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("diamondcontinent", "textures/entity/maze_guard.png");

    public MazeSerpentRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new MazeSerpentModel(ctx.m_174023_(MazeSerpentModel.LAYER)), 1.20F);
    }

    @Override
    public ResourceLocation m_5478_(MazeGuard e) { return TEXTURE; }

    @Override
    protected void m_7546_(MazeGuard e, PoseStack poseStack, float partialTick) {
        // The same 1.80 factor is applied on all three axes, on top of the sizes set in the model.
        poseStack.m_85841_(1.80F, 1.80F, 1.80F);
    }

    /**
     * Because && binds tighter than ||, the distance check and the enlarged-box test count only
     * together, and only when the default test fails. The box grows 150 on x and z but only 8 on
     * y, matching a body laid out horizontally: the chain reaches 7 + 67 × 18 = 1213 model units
     * before the 1.80 factor.
     */
    @Override
    public boolean m_5523_(MazeGuard entity, Frustum frustum, double x, double y, double z) {
        // the long body reaches far beyond the hitbox, so check an enlarged box when the camera is near
        return super.m_5523_(entity, frustum, x, y, z) || entity.m_20275_(x, y, z) < 262144.0D
                && frustum.m_113029_(entity.m_20191_().m_82377_(150.0D, 8.0D, 150.0D));
    }
}
