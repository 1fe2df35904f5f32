/*
 * Draws EntityDiamondZombie with the stock ModelZombie, so only the texture differs from a
 * standard zombie. The parent renderer does the drawing, and this class supplies the model, a 0.5
 * shadow size and the texture.
 */
package com.elrerel.diamondcontinent.client.render;

import com.elrerel.diamondcontinent.entity.EntityDiamondZombie;

import net.minecraft.client.model.ModelZombie;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renderer for Diamond Zombie using vanilla zombie model with a diamond zombie texture.
 */
@SideOnly(Side.CLIENT)
public class RenderDiamondZombie extends RenderLiving<EntityDiamondZombie> {

    /**
     * Built once and shared by every instance.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("diamondcontinent:textures/entity/diamond_zombie.png");

    public RenderDiamondZombie(RenderManager renderManager) {
        super(renderManager, new ModelZombie(), 0.5F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityDiamondZombie entity) {
        // Every zombie gets the same texture; the entity argument is not read.
        return TEXTURE;
    }
}
