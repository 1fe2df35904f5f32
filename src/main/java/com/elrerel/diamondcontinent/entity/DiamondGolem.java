/*
 * Adds nothing to `IronGolem`: the single constructor just forwards the entity type and level.
 */
package com.elrerel.diamondcontinent.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.level.Level;

/** 钻石铁傀儡——继承原版，只替换贴图 */
public class DiamondGolem extends IronGolem {
    public DiamondGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
    }
}
