/*
 * Skeleton subtype with no added behavior; the constructor only forwards its entity type and
 * level.
 */
package com.elrerel.diamondcontinent.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.level.Level;

public class DiamondSkeleton extends Skeleton { public DiamondSkeleton(EntityType<? extends Skeleton> type, Level level) { super(type, level); } }
