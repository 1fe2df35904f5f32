// Stand-in for the game's net.minecraft.client.renderer.entity.EntityRenderer: only what the mod and the stand-in call.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;
    protected float f_114478_ = 1.0F;

    protected EntityRenderer(EntityRendererProvider.Context context) {}

    /** Whether the entity's box is in view. */
    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) {
        return frustum.m_113029_(entity.m_20191_());
    }

    public abstract ResourceLocation m_5478_(T entity);

    /** The shadow radius, for checks. */
    public float shadowRadius() { return f_114477_; }
}
