/*
 * Adds nothing to `Zombie`: the single constructor only forwards the entity type and level.
 */
package com.elrerel.diamondcontinent.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/** 钻石僵尸——继承原版 Zombie，只换贴图外观，AI行为完全继承 */
public class DiamondZombie extends Zombie {
    public DiamondZombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }
}
