// Stand-in for the game's net.minecraft.client.renderer.entity.EntityRendererProvider: only what the mod and the stand-in call.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        private final EntityModelSet modelSet;
        private final ItemInHandRenderer itemInHandRenderer;
        private final ModelManager modelManager;

        public Context(EntityModelSet modelSet, ItemInHandRenderer itemInHandRenderer, ModelManager modelManager) {
            this.modelSet = modelSet; this.itemInHandRenderer = itemInHandRenderer; this.modelManager = modelManager;
        }

        /**
         * The game's Context has no such constructor; each call here makes a new item-in-hand
         * renderer and model manager.
         */
        public Context(EntityModelSet modelSet) { this(modelSet, new ItemInHandRenderer(), new ModelManager()); }

        public ModelPart m_174023_(ModelLayerLocation location) { return modelSet.m_171103_(location); }
        public EntityModelSet m_174027_() { return modelSet; }
        public ItemInHandRenderer m_234598_() { return itemInHandRenderer; }
        public ModelManager m_266367_() { return modelManager; }
    }
}
