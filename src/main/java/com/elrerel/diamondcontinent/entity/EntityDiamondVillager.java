/*
 * Villager subclass with nothing added; both constructors forward to EntityVillager, the second
 * also passing professionId unchanged.
 */
package com.elrerel.diamondcontinent.entity;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.world.World;

public class EntityDiamondVillager extends EntityVillager {
    public EntityDiamondVillager(World worldIn) { super(worldIn); }
    public EntityDiamondVillager(World worldIn, int professionId) { super(worldIn, professionId); }
}
