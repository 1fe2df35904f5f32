/*
 * Builds a circular arena centred at (80,80) on a 160-square plan. It clears the volume, then
 * scans each column within radius 74 to lay the floor, a ring wall, lanterns and a magma band. A
 * path is then paved toward z=159, and nine pillars and four chests are added. The seed varies
 * only pillar heights.
 */
package com.elrerel.diamondcontinent.world;

import java.util.Random;

/** 钻石龙巢：圆形竞技场，外圈石墙南侧留入口，九根黑曜石柱和四个宝箱。 */
public final class DiamondDragonNestBlueprint {
    public static void build(LargeStructurePlan.Sink s, long seed) {
        var r = new Random(seed ^ 0x48494452414cL);
        s.fill(0, 16, 0, 159, 76, 159, "air");
        for (int x = 3; x < 157; x++) for (int z = 3; z < 157; z++) {
            double d = Math.hypot(x - 80, z - 80);
            if (d > 74) continue;
            s.set(x, 15, z, d < 46 ? "polished_blackstone_bricks" : "deepslate_tiles");
            // Columns with |x-80|<8 on the z>80 side skip the wall, leaving a 15-wide gap that the
            // later path fill paves.
            boolean entry = Math.abs(x - 80) < 8 && z > 80;
            if (d > 51 && !entry) {
                // Height peaks at 19 at d=63 and drops to 0 at d=51 and 75; e.g. d=57 gives
                // 19*0.5=9.5, cast to 9.
                int h = (int) Math.max(0, 19 * (1 - Math.abs(d - 63) / 12));
                s.fill(x, 16, z, x, 16 + h, z, (x + z) % 5 == 0 ? "obsidian" : "deepslate_bricks");
                if (h > 6 && (x * 17 + z * 13) % 41 == 0) s.fill(x, 17 + h, z, x, 20 + h, z, "amethyst_block");
            }
            if (d < 39 && (x + z) % 37 == 0) s.set(x, 15, z, "sea_lantern");
            if (d > 40 && d < 47 && (x + z) % 7 == 0) s.set(x, 15, z, "magma_block");
        }
        s.fill(74, 15, 80, 86, 15, 159, "polished_blackstone_bricks");
        for (int i = 0; i < 9; i++) {
            double a = Math.PI * 2 * i / 9;
            // Nine pillars stand 40 degrees apart at radius 63, the wall crest, each 26..36 tall.
            int x = 80 + (int) Math.round(Math.cos(a) * 63);
            int z = 80 + (int) Math.round(Math.sin(a) * 63);
            int h = 26 + r.nextInt(11);
            s.fill(x - 2, 16, z - 2, x + 2, 16 + h, z + 2, "obsidian");
            s.fill(x - 1, 17 + h, z - 1, x + 1, 21 + h, z + 1, "amethyst_block");
            s.set(x, 22 + h, z, "sea_lantern");
        }
        for (int[] p : new int[][]{{48, 48}, {112, 48}, {48, 112}, {112, 112}}) {
            s.fill(p[0] - 2, 15, p[1] - 2, p[0] + 2, 15, p[1] + 2, "gold_block");
            s.chest(p[0], 16, p[1], "diamondcontinent:chests/diamond_dragon_nest");
        }
    }
}
