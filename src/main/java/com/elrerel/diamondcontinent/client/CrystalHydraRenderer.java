/*
 * Draws the hydra with CrystalHydraModel and one fixed texture, scaled by 2, 2 and 5 in m_7546_.
 * m_5523_ falls back to a wider visibility test so the oversized model is not culled while its
 * hitbox is out of view.
 */
package com.elrerel.diamondcontinent.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.elrerel.diamondcontinent.entity.CrystalHydra;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.AABB;

public class CrystalHydraRenderer extends MobRenderer<CrystalHydra, CrystalHydraModel> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("diamondcontinent", "textures/entity/crystal_hydra.png");

	public CrystalHydraRenderer(EntityRendererProvider.Context context) {
		super(context, new CrystalHydraModel(context.m_174023_(CrystalHydraModel.LAYER)), 4.0F);
	}

	@Override
	public ResourceLocation m_5478_(CrystalHydra entity) {
		return TEXTURE;
	}

	@Override
	protected void m_7546_(CrystalHydra entity, PoseStack poseStack, float partialTick) {
		// The third factor is 2.5 times the other two.
		poseStack.m_85841_(2.0F, 2.0F, 5.0F);
	}

	@Override
	public boolean m_5523_(CrystalHydra entity, Frustum frustum, double x, double y, double z) {
		if (super.m_5523_(entity, frustum, x, y, z)) {
			return true;
		}
		// The scaled model reaches far beyond the hitbox, so test a wider box within a distance limit.
		AABB visualBounds = new AABB(
				entity.m_20185_() - 64, entity.m_20186_() - 2, entity.m_20189_() - 64,
				entity.m_20185_() + 64, entity.m_20186_() + 19, entity.m_20189_() + 64);
		return entity.m_20275_(x, y, z) < 64 * 64 && frustum.m_113029_(visualBounds);
	}
}
