/*
 * Crystal creature fixed at variant 3, so its melee chase speed is 1.14.
 */
package com.elrerel.diamondcontinent.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Cindercore extends CrystalCreature {
    public Cindercore(EntityType<? extends CrystalCreature> type, Level level) { super(type, level, 3); }
}
