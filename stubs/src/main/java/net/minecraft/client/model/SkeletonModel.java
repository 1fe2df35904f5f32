// Stand-in for the game's net.minecraft.client.model.SkeletonModel: only what the stand-in calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Mob;

public class SkeletonModel<T extends Mob> extends HumanoidModel<T> {
    public SkeletonModel(ModelPart root) { super(root); }
}
