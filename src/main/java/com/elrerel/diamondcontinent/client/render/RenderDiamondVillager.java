/*
 * Draws EntityDiamondVillager with the stock ModelVillager, so only the texture sets it apart. The
 * parent renderer does the drawing, and this class supplies the model, a 0.5 shadow size and the
 * texture.
 */
package com.elrerel.diamondcontinent.client.render;

import com.elrerel.diamondcontinent.entity.EntityDiamondVillager;

import net.minecraft.client.model.ModelVillager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renderer for Diamond Villager using vanilla villager model with diamond texture.
 */
@SideOnly(Side.CLIENT)
public class RenderDiamondVillager extends RenderLiving<EntityDiamondVillager> {

    /**
     * Built once and shared by every instance.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("diamondcontinent:textures/entity/diamond_villager.png");

    public RenderDiamondVillager(RenderManager renderManager) {
        super(renderManager, new ModelVillager(0.0F), 0.5F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityDiamondVillager entity) {
        // Every villager gets the same texture, whatever the entity's state.
        return TEXTURE;
    }
}
