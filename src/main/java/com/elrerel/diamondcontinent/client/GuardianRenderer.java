/*
 * Renders StructureGuardian subtypes on top of CrystalCreatureRenderer. The texture path
 * textures/entity/<name>.png and one size factor are both fixed at construction, so one class can
 * serve several guardians registered with different names and sizes.
 */
package com.elrerel.diamondcontinent.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.elrerel.diamondcontinent.entity.StructureGuardian;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class GuardianRenderer<T extends StructureGuardian> extends CrystalCreatureRenderer<T> {
    private final ResourceLocation texture;
    private final float size;
    public GuardianRenderer(EntityRendererProvider.Context ctx, String name, float size) {
        super(ctx);
        this.size = size;
        // f_114477_ grows linearly with size: a size of 2.0 gives 1.2.
        this.f_114477_ = 0.60F * size;
        this.texture = new ResourceLocation("diamondcontinent", "textures/entity/" + name + ".png");
    }
    public ResourceLocation m_5478_(T e) { return texture; }
    protected void m_7546_(T e, PoseStack pose, float partialTick) { pose.m_85841_(size, size, size); }
}
