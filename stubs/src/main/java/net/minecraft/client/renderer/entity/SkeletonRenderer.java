// Stand-in for the game's net.minecraft.client.renderer.entity.SkeletonRenderer: only what the stand-in calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;

public class SkeletonRenderer extends HumanoidMobRenderer<AbstractSkeleton, SkeletonModel<AbstractSkeleton>> {
    private static final ResourceLocation SKELETON_LOCATION = new ResourceLocation("textures/entity/skeleton/skeleton.png");

    public SkeletonRenderer(EntityRendererProvider.Context context) { this(context, ModelLayers.f_171236_, ModelLayers.f_171237_, ModelLayers.f_171238_); }

    public SkeletonRenderer(EntityRendererProvider.Context context, ModelLayerLocation model, ModelLayerLocation inner, ModelLayerLocation outer) {
        super(context, new SkeletonModel<>(context.m_174023_(model)), 0.5F);
        m_115326_(new HumanoidArmorLayer<>(this, new SkeletonModel<>(context.m_174023_(inner)), new SkeletonModel<>(context.m_174023_(outer)), context.m_266367_()));
    }

    @Override public ResourceLocation m_5478_(AbstractSkeleton entity) { return SKELETON_LOCATION; }
}
