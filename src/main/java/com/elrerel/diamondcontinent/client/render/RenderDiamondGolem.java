/*
 * Draws EntityDiamondGolem with the stock ModelIronGolem, so only the texture differs from a
 * standard golem. The parent renderer does the drawing, and this class supplies the model, a 0.7
 * shadow size and the texture.
 */
package com.elrerel.diamondcontinent.client.render;

import com.elrerel.diamondcontinent.entity.EntityDiamondGolem;

import net.minecraft.client.model.ModelIronGolem;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renderer for Diamond Golem using vanilla iron golem model with a diamond texture.
 */
@SideOnly(Side.CLIENT)
public class RenderDiamondGolem extends RenderLiving<EntityDiamondGolem> {

    /**
     * Built once and shared by every instance.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("diamondcontinent:textures/entity/diamond_golem.png");

    public RenderDiamondGolem(RenderManager renderManager) {
        super(renderManager, new ModelIronGolem(), 0.7F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityDiamondGolem entity) {
        // Every golem gets the same texture; the entity argument is not read.
        return TEXTURE;
    }
}
