/*
 * Forge teleporter that ignores the default portal info and sends every entity to one fixed
 * position given at construction, with zero velocity and its current yaw and pitch.
 */
package com.elrerel.diamondcontinent.world;

import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

/** 把实体传送到固定目标位置，速度清零并保留朝向 */
public class DiamondTeleporter implements ITeleporter {
    /**
     * Destination used by every teleport through this instance; set once in the constructor.
     */
    private final Vec3 target;

    public DiamondTeleporter(Vec3 target) {
        this.target = target;
    }

    @Override
    public PortalInfo getPortalInfo(Entity entity, ServerLevel destination,
                                    Function<ServerLevel, PortalInfo> defaultPortalInfo) {
        // The destination level and default supplier are not consulted, so the same coordinates
        // apply in any dimension.
        return new PortalInfo(target, Vec3.f_82478_,
                entity.m_146908_(), entity.m_146909_());
    }
}
