/*
 * Zombie subclass adding nothing; its one constructor passes the world straight to EntityZombie.
 */
package com.elrerel.diamondcontinent.entity;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.World;

public class EntityDiamondZombie extends EntityZombie {
    public EntityDiamondZombie(World worldIn) { super(worldIn); }
}
