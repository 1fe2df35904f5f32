/*
 * A seeded description of an optional elliptical lake for each 256-block region. forRegion decides
 * whether a lake exists, picks its radii and centre, and drops it if it would come near an enabled
 * large structure. radius and bottom then give each column its wobbly normalized distance and its
 * bed depth.
 */
package com.elrerel.diamondcontinent.world;

import java.util.Random;

public final class MineralLakePlan {

    public final int x, z, rx, rz;
    public final long seed;

    private MineralLakePlan(int x, int z, int rx, int rz, long seed) {
        this.x = x;
        this.z = z;
        this.rx = rx;
        this.rz = rz;
        this.seed = seed;
    }

    public static MineralLakePlan forRegion(long seed, int regionX, int regionZ) {
        Random r = new Random(seed ^ regionX * 784287137L ^ regionZ * 992341123L ^ 0x4c414b45L);
        // Two of every three outcomes give no lake.
        if (r.nextInt(3) != 0) {
            return null;
        }
        int rx = 34 + r.nextInt(17);
        int rz = 30 + r.nextInt(17);
        // The centre is 64 to 192 blocks into the region, so even the largest radius of 50 keeps
        // the ellipse inside the region's 256 blocks.
        int x = regionX * 256 + 64 + r.nextInt(129);
        int z = regionZ * 256 + 64 + r.nextInt(129);
        LargeStructurePlan structure = LargeStructurePlan.forRegion(seed, regionX, regionZ);
        // The lake box plus 12 is tested against the structure footprint padded by 40.
        if (structure.enabled() && structure.intersects(x - rx - 12, z - rz - 12, x + rx + 12, z + rz + 12, 40)) {
            return null;
        }
        return new MineralLakePlan(x, z, rx, rz, seed);
    }

    public double radius(int wx, int wz) {
        double dx = (wx - x) / (double) rx, dz = (wz - z) / (double) rz;
        double angle = Math.atan2(dz, dx);
        // Elliptical distance divided by a five-lobed wobble of ±4%, with 1.0 as the nominal
        // shore.
        return Math.sqrt(dx * dx + dz * dz)
                / (1.0D + 0.04D * Math.sin(angle * 5.0D + (seed & 255L)));
    }

    public int bottom(int wx, int wz) {
        double q = radius(wx, wz);
        // Depth below 14 is round(2 + 5(1 - q²)), at least 1. For example, q 0 gives depth 7 and
        // bottom 7, and q 0.9 gives round(2.95) = 3 and bottom 11.
        return 14 - Math.max(1, (int) Math.round(2.0D + 5.0D * (1.0D - q * q)));
    }

    public boolean intersects(int ax, int az, int bx, int bz, int padding) {
        // Both bounds are inclusive, with a fixed 4-block margin beyond the radii before padding
        // is added.
        return bx >= x - rx - 4 - padding && ax <= x + rx + 4 + padding
                && bz >= z - rz - 4 - padding && az <= z + rz + 4 + padding;
    }
}
