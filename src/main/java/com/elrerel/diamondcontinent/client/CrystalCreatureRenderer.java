/*
 * Renders every CrystalCreature subtype with one shared CrystalCreatureModel. It picks one of
 * eight textures by the entity's variant number and applies a uniform factor of 2 in m_7546_
 * before drawing.
 */
package com.elrerel.diamondcontinent.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.elrerel.diamondcontinent.entity.CrystalCreature;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CrystalCreatureRenderer<T extends CrystalCreature> extends MobRenderer<T, CrystalCreatureModel<T>> {
	/**
	 * Indexed by getVariant(), so the order of entries must follow the variant numbering.
	 */
	private static final ResourceLocation[] TEXTURES = {
		new ResourceLocation("diamondcontinent", "textures/entity/prismback.png"),
		new ResourceLocation("diamondcontinent", "textures/entity/shardstalker.png"),
		new ResourceLocation("diamondcontinent", "textures/entity/gloomcrystal.png"),
		new ResourceLocation("diamondcontinent", "textures/entity/cindercore.png"),
		new ResourceLocation("diamondcontinent", "textures/entity/skyshard.png"),
		new ResourceLocation("diamondcontinent", "textures/entity/veinbreaker.png"),
		new ResourceLocation("diamondcontinent", "textures/entity/lumenmaw.png"),
		new ResourceLocation("diamondcontinent", "textures/entity/riftwarden.png")
	};

	public CrystalCreatureRenderer(EntityRendererProvider.Context context) {
		super(context, new CrystalCreatureModel<>(context.m_174023_(CrystalCreatureModel.LAYER)), 1.25F);
	}

	@Override
	public ResourceLocation m_5478_(T entity) {
		// Out-of-range variants are clamped instead of throwing: a variant of 9 gives min(7, 9) =
		// 7, the riftwarden texture, and -1 gives max(0, -1) = 0, prismback.
		return TEXTURES[Math.max(0, Math.min(TEXTURES.length - 1, entity.getVariant()))];
	}

	@Override
	protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
		poseStack.m_85841_(2.0F, 2.0F, 2.0F);
	}
}
