// Stand-in for the game's net.minecraft.client.model.HeadedModel: only what the stand-in calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public interface HeadedModel {
    ModelPart m_5585_();
}
