/*
 * Draws the HimBoss with a PlayerModel and one fixed texture, and adds a HumanoidArmorLayer so
 * equipped armor is drawn over the body.
 */
package com.elrerel.diamondcontinent.client;

import com.elrerel.diamondcontinent.entity.HimBoss;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class HimRenderer extends HumanoidMobRenderer<HimBoss, PlayerModel<HimBoss>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("diamondcontinent", "textures/entity/him.png");

    public HimRenderer(EntityRendererProvider.Context ctx) {
        // The PlayerModel is baked from ModelLayers.f_171162_ with false as its second argument;
        // 0.5f goes to the HumanoidMobRenderer constructor.
        super(ctx, new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171162_), false), 0.5f);
        // The armor layer takes two HumanoidModel instances, each baked from a separate layer,
        // plus ctx.m_266367_(). It is added once here and is used on every render by this
        // renderer.
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171164_)), new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171165_)), ctx.m_266367_()));
    }

    @Override
    public ResourceLocation m_5478_(HimBoss e) { return TEXTURE; }
}
