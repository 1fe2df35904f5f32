// Stand-in for the game's net.minecraft.client.model.CreeperModel: only what the stand-in calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/** The stand-in does not rebuild the game's layer for this model, so it keeps the baked root and looks up no parts. */
public class CreeperModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;

    public CreeperModel(ModelPart root) { this.root = root; }

    @Override public ModelPart m_142109_() { return root; }
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
}
