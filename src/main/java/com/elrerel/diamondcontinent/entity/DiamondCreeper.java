/*
 * Creeper subclass with no added behaviour; its constructor only passes type and level on.
 */
package com.elrerel.diamondcontinent.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

public class DiamondCreeper extends Creeper {
    public DiamondCreeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }
}
