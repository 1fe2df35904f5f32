// Stand-in for the game's net.minecraft.client.renderer.entity.WardenRenderer: only what the mod and the stand-in call.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.WardenModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.warden.Warden;

public class WardenRenderer extends MobRenderer<Warden, WardenModel<Warden>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/warden/warden.png");

    /**
     * The game's renderer also adds its glowing overlay layers; this stub adds none.
     */
    public WardenRenderer(EntityRendererProvider.Context context) { super(context, new WardenModel<>(context.m_174023_(ModelLayers.f_233548_)), 0.9F); }

    @Override public ResourceLocation m_5478_(Warden entity) { return TEXTURE; }
}
