// Stand-in for the game's net.minecraft.client.model.PlayerModel: only what the mod and the stand-in call.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    private final boolean slim;

    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        this.slim = slim;
    }

    /** Whether the model was made with slim arms. */
    public boolean slim() { return slim; }
}
