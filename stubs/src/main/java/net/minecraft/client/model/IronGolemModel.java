// Stand-in for the game's net.minecraft.client.model.IronGolemModel: only what the stand-in calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.IronGolem;

/** The stand-in does not rebuild the game's layer for this model, so it keeps the baked root and looks up no parts. */
public class IronGolemModel<T extends IronGolem> extends HierarchicalModel<T> {
    private final ModelPart root;

    public IronGolemModel(ModelPart root) { this.root = root; }

    @Override public ModelPart m_142109_() { return root; }
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
}
