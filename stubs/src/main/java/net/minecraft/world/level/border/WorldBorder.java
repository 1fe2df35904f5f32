// Stand-in for the game's net.minecraft.world.level.border.WorldBorder.
package net.minecraft.world.level.border;

import net.minecraft.world.phys.AABB;

public class WorldBorder {
    /**
     * The border's size and center are fixed here, unlike the game, whose border can move and
     * resize.
     */
    private final double size = 5.9999968E7D;

    public boolean m_61935_(AABB box) {
        double half = size / 2.0D;
        return box.f_82291_ > -half && box.f_82288_ < half && box.f_82293_ > -half && box.f_82290_ < half;
    }
}
