// Stand-in for the game's net.minecraft.client.renderer.entity.AbstractZombieRenderer: only what the stand-in calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

public abstract class AbstractZombieRenderer<T extends Zombie, M extends ZombieModel<T>> extends HumanoidMobRenderer<T, M> {
    private static final ResourceLocation ZOMBIE_LOCATION = new ResourceLocation("textures/entity/zombie/zombie.png");

    protected AbstractZombieRenderer(EntityRendererProvider.Context context, M model, M innerModel, M outerModel) {
        super(context, model, 0.5F);
        m_115326_(new HumanoidArmorLayer<>(this, innerModel, outerModel, context.m_266367_()));
    }

    public ResourceLocation m_5478_(Zombie entity) { return ZOMBIE_LOCATION; }
}
