// Stand-in for the game's net.minecraft.client.renderer.culling.Frustum: sees every box within a set distance of its camera.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

public class Frustum {
    private final double range;
    private double camX, camY, camZ;

    /** A frustum at the origin seeing every box with a point within range blocks of the camera. */
    public Frustum(double range) { this.range = range; }

    /** Moves the camera. */
    public void m_113002_(double camX, double camY, double camZ) { this.camX = camX; this.camY = camY; this.camZ = camZ; }

    public boolean m_113029_(AABB box) {
        double dx = Math.max(0.0D, Math.max(box.f_82288_ - camX, camX - box.f_82291_));
        double dy = Math.max(0.0D, Math.max(box.f_82289_ - camY, camY - box.f_82292_));
        double dz = Math.max(0.0D, Math.max(box.f_82290_ - camZ, camZ - box.f_82293_));
        return dx * dx + dy * dy + dz * dz <= range * range;
    }
}
