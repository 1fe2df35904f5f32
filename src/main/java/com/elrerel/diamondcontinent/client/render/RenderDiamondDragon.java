/*
 * Draws EntityDiamondDragon using a new ModelDiamondDragon and one fixed texture. The parent
 * renderer drives the model each frame, and this class only supplies the model, the shadow size
 * and the texture lookup.
 */
package com.elrerel.diamondcontinent.client.render;

import com.elrerel.diamondcontinent.client.model.ModelDiamondDragon;
import com.elrerel.diamondcontinent.entity.EntityDiamondDragon;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renderer for Diamond Dragon, with a large shadow.
 */
@SideOnly(Side.CLIENT)
public class RenderDiamondDragon extends RenderLiving<EntityDiamondDragon> {

    /**
     * Built once and shared by every instance.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("diamondcontinent:textures/entity/diamond_dragon_hd.png");

    public RenderDiamondDragon(RenderManager renderManager) {
        // 3.0F is the shadow size, far above the 0.5 to 0.7 used by the other renderers.
        super(renderManager, new ModelDiamondDragon(), 3.0F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityDiamondDragon entity) {
        // Every dragon gets the same texture; the entity argument is not read.
        return TEXTURE;
    }
}
