// Stand-in for the game's net.minecraft.client.renderer.entity.IronGolemRenderer: only what the mod and the stand-in call.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;

public class IronGolemRenderer extends MobRenderer<IronGolem, IronGolemModel<IronGolem>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/iron_golem/iron_golem.png");

    /**
     * The game's renderer also adds the crackiness and flower layers; this stub adds none.
     */
    public IronGolemRenderer(EntityRendererProvider.Context context) { super(context, new IronGolemModel<>(context.m_174023_(ModelLayers.f_171192_)), 0.7F); }

    @Override public ResourceLocation m_5478_(IronGolem entity) { return TEXTURE; }
}
