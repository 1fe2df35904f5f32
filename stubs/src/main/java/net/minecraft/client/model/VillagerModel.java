// Stand-in for the game's net.minecraft.client.model.VillagerModel: only what the mod and the stand-in call.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/** The stand-in does not rebuild the game's villager layer, so it keeps the baked root and looks up no parts. */
public class VillagerModel<T extends Entity> extends HierarchicalModel<T> implements HeadedModel {
    private final ModelPart root;

    public VillagerModel(ModelPart root) { this.root = root; }

    @Override public ModelPart m_142109_() { return root; }
    @Override public ModelPart m_5585_() { return root; }
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
}
