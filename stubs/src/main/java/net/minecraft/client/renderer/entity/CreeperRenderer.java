// Stand-in for the game's net.minecraft.client.renderer.entity.CreeperRenderer: only what the mod and the stand-in call.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Creeper;

public class CreeperRenderer extends MobRenderer<Creeper, CreeperModel<Creeper>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/creeper/creeper.png");

    /**
     * The game's CreeperRenderer also adds the charged-creeper power layer; this stub adds no
     * layer.
     */
    public CreeperRenderer(EntityRendererProvider.Context context) { super(context, new CreeperModel<>(context.m_174023_(ModelLayers.f_171285_)), 0.5F); }

    @Override public ResourceLocation m_5478_(Creeper entity) { return TEXTURE; }
}
