/*
 * CrystalCreature variant whose only difference is passing 6 as the base constructor's third
 * argument.
 */
package com.elrerel.diamondcontinent.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Lumenmaw extends CrystalCreature {
    public Lumenmaw(EntityType<? extends CrystalCreature> type, Level level) { super(type, level, 6); }
}
