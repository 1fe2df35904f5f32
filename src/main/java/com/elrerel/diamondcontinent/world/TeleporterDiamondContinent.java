/*
 * Places a teleported entity at the centre of one fixed block, just above its floor, with its
 * velocity zeroed. Each trip in DiamondWorldHandler creates a new instance holding the destination
 * it has already chosen.
 */
package com.elrerel.diamondcontinent.world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ITeleporter;

/**
 * 跨维度传送器：把实体放到固定落点方块的中心，并清除其速度。
 */
public class TeleporterDiamondContinent implements ITeleporter {

    /** placeEntity 时固定落点（由调用点传入）。 */
    private final BlockPos target;

    public TeleporterDiamondContinent(BlockPos target) {
        this.target = target;
    }

    @Override
    public void placeEntity(World world, Entity entity, float yaw) {
        // Adding 0.5 centres the entity on the block and 0.1 lifts its feet off the floor; target
        // (0,65,0) gives (0.5, 65.1, 0.5).
        double x = target.func_177958_n() + 0.5d;
        double y = target.func_177956_o() + 0.1d;
        double z = target.func_177952_p() + 0.5d;
        entity.field_70159_w = 0.0d;
        entity.field_70181_x = 0.0d;
        entity.field_70179_y = 0.0d;

        // Players and other entities are moved by different calls; both use the passed yaw and
        // keep the current pitch.
        if (entity instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) entity;
            player.field_71135_a.func_147364_a(x, y, z, yaw, player.field_70125_A);
        } else {
            entity.func_70012_b(x, y, z, yaw, entity.field_70125_A);
        }
    }
}
