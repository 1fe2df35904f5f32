/*
 * Passes the fixed value 1 to CrystalCreature's constructor; everything else is inherited.
 */
package com.elrerel.diamondcontinent.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Shardstalker extends CrystalCreature {

    public Shardstalker(EntityType<? extends CrystalCreature> type, Level level) {
        super(type, level, 1);
    }

}
