/*
 * Lays out a walled city on a 160-square plan by sending box fills, single blocks and loot chests
 * to a LargeStructurePlan.Sink. Fill corners are inclusive, so 0 to 159 spans 160. build lays a
 * stone base and clears the interior, then ring adds walls, towers and gates. Roads, sixteen
 * buildings, the civic hall, landmark and fountain follow, then gardens, markets, lamps and wall
 * ramps. Later writes cover earlier ones, so order matters: openings are cut after the walls they
 * pierce. The seed changes only building heights.
 */
package com.elrerel.diamondcontinent.world;

import java.util.Random;

/** 钻石都城蓝图：160×160 的城墙城市，含街区、市政厅、地标塔和集市。 */
public final class DiamondCityBlueprint {
    /**
     * Loot table used by every chest the city places.
     */
    private static final String LOOT = "diamondcontinent:chests/diamond_city";

    private DiamondCityBlueprint() {
    }

    public static void build(LargeStructurePlan.Sink s, long seed) {
        // r is used only for floor counts, one draw per block in row-major order. Reordering the
        // block loops therefore changes which building gets which height for the same seed.
        var r = new Random(seed ^ 0x43495459L);

        // 城基：石砖 160×160 平台，并清空城内空间。
        s.fill(0, 14, 0, 159, 15, 159, "stone_bricks");
        // Clearing stops at y22 and leaves the 5-block border alone, so ring can raise the walls
        // on it.
        s.fill(5, 16, 5, 154, 22, 154, "air");

        // 城墙、角楼和城门。
        ring(s);

        // 主十字道路和街道网格。
        s.fill(73, 15, 0, 86, 15, 159, "polished_andesite");
        s.fill(0, 15, 73, 159, 15, 86, "polished_andesite");
        // Each p gives a 5-wide street from p to p+4; the last one, 149..153, stays inside the
        // cleared interior 5..154, and the first, 6..10, ends just before the blocks start at 12.
        for (int p : new int[]{6, 37, 68, 87, 118, 149}) {
            s.fill(p, 15, 6, p + 4, 15, 153, "smooth_stone");
            s.fill(6, 15, p, 153, 15, p + 4, "smooth_stone");
        }
        // Written after the roads, so the plaza replaces the road crossing inside 58..101.
        s.fill(58, 15, 58, 101, 15, 101, "smooth_quartz");

        // 4×4 街区：棋盘式分布的 4-7 层高塔和 2-3 层矮楼，内圈建筑较小。
        int[] starts = {12, 43, 94, 125};
        int index = 0;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                int x = starts[col];
                int z = starts[row];
                boolean inner = (col == 1 || col == 2) && (row == 1 || row == 2);
                int size = inner ? 14 : 22;
                if (inner && col == 2) {
                    x += 8;
                }
                if (inner && row == 2) {
                    z += 8;
                }
                // Even row+col gives a checkerboard of towers with 4..7 floors; the other blocks
                // get 2..3 floors.
                boolean tower = (row + col) % 2 == 0;
                int floors = tower ? 4 + r.nextInt(4) : 2 + r.nextInt(2);
                // index runs 0..15 and, as type, picks the facade (every third) and the furnishing
                // (type%4).
                building(s, x, z, size, floors, index++);
            }
        }

        // 中央：市政厅、地标高塔和喷泉。
        civicHall(s);
        // The landmark covers 59..68 by 102..121, just past the plaza edge; the fountain basin
        // (74..84 by 89..99) sits inside the plaza.
        landmark(s, 59, 102);
        fountain(s, 79, 94);

        // 东西花园、集市摊位和路灯。
        garden(s, 14, 65);
        garden(s, 128, 65);
        market(s, 15, 89);
        market(s, 126, 89);
        // p takes nine values from 16 to 144, giving 36 lamps; x/z 71 and 88 flank the 73..86 main
        // roads.
        for (int p = 16; p <= 144; p += 16) {
            lamp(s, 71, p);
            lamp(s, 88, p);
            lamp(s, p, 71);
            lamp(s, p, 88);
        }

        // 两道登城坡道。
        stairs(s, 12, 147, 4, 15, 8);
        s.fill(16, 23, 151, 19, 23, 154, "stone_bricks");
        s.fill(6, 23, 149, 15, 23, 154, "stone_bricks");
        stairs(s, 139, 6, 4, 15, 8);
        s.fill(147, 23, 6, 153, 23, 9, "stone_bricks");
    }

    /**
     * Four 5-thick walls from y16 to y23, with 2-wide merlons every 4 blocks at y24..25. Corner
     * towers are 12 wide (148+11=159), hollowed, floored at y23 and opened by four doorways.
     * Gatehouses span 68..91, and their y16..22 openings are cut after the walls so they go
     * through them.
     */
    private static void ring(LargeStructurePlan.Sink s) {
        s.fill(0, 16, 0, 159, 23, 4, "stone_bricks");
        s.fill(0, 16, 155, 159, 23, 159, "stone_bricks");
        s.fill(0, 16, 5, 4, 23, 154, "stone_bricks");
        s.fill(155, 16, 5, 159, 23, 154, "stone_bricks");
        for (int p = 0; p <= 156; p += 4) {
            s.fill(p, 24, 0, p + 1, 25, 0, "smooth_quartz");
            s.fill(p, 24, 159, p + 1, 25, 159, "smooth_quartz");
            s.fill(0, 24, p, 0, 25, p + 1, "smooth_quartz");
            s.fill(159, 24, p, 159, 25, p + 1, "smooth_quartz");
        }
        for (int p : new int[]{0, 148}) for (int q : new int[]{0, 148}) {
            s.fill(p, 16, q, p + 11, 31, q + 11, "polished_deepslate");
            s.fill(p + 2, 16, q + 2, p + 9, 30, q + 9, "air");
            s.fill(p, 23, q, p + 11, 23, q + 11, "stone_bricks");
            s.fill(p + 3, 24, q, p + 7, 27, q + 1, "air");
            s.fill(p + 3, 24, q + 10, p + 7, 27, q + 11, "air");
            s.fill(p, 24, q + 3, p + 1, 27, q + 7, "air");
            s.fill(p + 10, 24, q + 3, p + 11, 27, q + 7, "air");
            s.fill(p + 2, 32, q + 2, p + 9, 33, q + 9, "cyan_concrete");
            s.fill(p + 4, 34, q + 4, p + 7, 35, q + 7, "diamond_block");
        }
        for (int z : new int[]{0, 155}) {
            s.fill(68, 24, z, 91, 31, z + 4, "smooth_quartz");
            s.fill(70, 32, z, 89, 33, z + 4, "cyan_concrete");
            s.fill(73, 16, z, 86, 22, z + 4, "air");
            s.fill(75, 27, z, 84, 29, z + 4, "cyan_stained_glass");
        }
        for (int x : new int[]{0, 155}) {
            s.fill(x, 24, 68, x + 4, 31, 91, "smooth_quartz");
            s.fill(x, 32, 70, x + 4, 33, 89, "cyan_concrete");
            s.fill(x, 16, 73, x + 4, 22, 86, "air");
            s.fill(x, 27, 75, x + 4, 29, 84, "cyan_stained_glass");
        }
    }

    /**
     * roof is 15+8*floors, e.g. 7 floors gives 71, with cap layers up to roof+4=75. Storey f has
     * its floor at 15+8f, so each storey is 8 tall.
     */
    private static void building(LargeStructurePlan.Sink s, int x, int z, int size, int floors, int type) {
        int maxX = x + size - 1, maxZ = z + size - 1;
        int roof = 15 + floors * 8;
        String facade = type % 3 == 0 ? "smooth_quartz" : "stone_bricks";
        s.fill(x, 16, z, maxX, roof - 1, maxZ, facade);
        s.fill(x + 1, 16, z + 1, maxX - 1, roof - 2, maxZ - 1, "air");
        s.fill(x + 1, 15, z + 1, maxX - 1, 15, maxZ - 1, "oak_planks");
        int doorX = x + size / 2;
        s.fill(doorX - 1, 16, z, doorX + 1, 19, z, "air");
        s.fill(doorX - 1, 16, maxZ, doorX + 1, 19, maxZ, "air");
        s.fill(doorX - 1, 15, z - 2, doorX + 1, 15, z, "polished_andesite");
        s.fill(doorX - 1, 15, maxZ, doorX + 1, 15, maxZ + 2, "polished_andesite");
        for (int f = 0; f < floors; f++) {
            int base = 15 + f * 8;
            if (f > 0) {
                s.fill(x + 1, base, z + 1, maxX - 1, base, maxZ - 1, "oak_planks");
                // Opens the hole for the flight from the storey below. That flight runs at z+2
                // when f-1 is even and at z+6 otherwise, across x+3..x+10, and its top step
                // reaches this floor.
                int incomingZ = z + (((f - 1) % 2) == 0 ? 2 : 6);
                s.fill(x + 3, base, incomingZ, x + 10, base, incomingZ + 2, "air");
            }
            // Windows start at p=3 and 9, plus 15 for 22-wide buildings.
            for (int p = 3; p < size - 3; p += 6) {
                s.fill(x + p, base + 3, z, x + p + 2, base + 5, z, "cyan_stained_glass");
                s.fill(x + p, base + 3, maxZ, x + p + 2, base + 5, maxZ, "cyan_stained_glass");
                s.fill(x, base + 3, z + p, x, base + 5, z + p + 2, "cyan_stained_glass");
                s.fill(maxX, base + 3, z + p, maxX, base + 5, z + p + 2, "cyan_stained_glass");
            }
            s.fill(x, base + 7, z, maxX, base + 7, z, "cyan_concrete");
            s.fill(x, base + 7, maxZ, maxX, base + 7, maxZ, "cyan_concrete");
            s.fill(x, base + 7, z, x, base + 7, maxZ, "cyan_concrete");
            s.fill(maxX, base + 7, z, maxX, base + 7, maxZ, "cyan_concrete");
            s.set(x, base + 6, z, "diamond_block");
            s.set(maxX, base + 6, maxZ, "diamond_block");
            s.set(maxX - 3, base + 6, maxZ - 3, "sea_lantern");
            s.set(x + 1, base + 6, maxZ - 1, "sea_lantern");
            // Type 2 gets its workstations only on the ground floor; its upper floors fall through
            // to the plank strip.
            if (type % 4 == 0) s.fill(maxX - 2, base + 1, maxZ - 3, maxX - 2, base + 3, maxZ - 2, "bookshelf");
            else if (type % 4 == 1) s.fill(maxX - 5, base + 1, maxZ - 3, maxX - 2, base + 1, maxZ - 2, "white_wool");
            else if (type % 4 == 2 && f == 0) {
                s.set(maxX - 2, base + 1, maxZ - 2, "furnace");
                s.set(maxX - 4, base + 1, maxZ - 2, "anvil");
                s.set(maxX - 6, base + 1, maxZ - 2, "crafting_table");
            } else s.fill(maxX - 4, base + 1, maxZ - 2, maxX - 2, base + 1, maxZ - 2, "oak_planks");
        }
        // There are floors-1 flights. Step columns rise from base+1 to base+step+1, so step 7
        // reaches base+8, the next floor. Even flights climb +x from x+3 and odd ones climb -x
        // from x+10, so the stairs switch back.
        for (int f = 0; f < floors - 1; f++) {
            int base = 15 + f * 8;
            int flightZ = z + ((f % 2) == 0 ? 2 : 6);
            for (int step = 0; step < 8; step++) {
                int stepX = x + ((f % 2) == 0 ? 3 + step : 10 - step);
                s.fill(stepX, base + 1, flightZ, stepX, base + step + 1, flightZ + 2, "polished_andesite");
            }
        }
        // Doors are cut again because a 22-wide building's p=9 window spans x+9..x+11 at y18..20.
        // That overlaps the doorway x+10..x+12 at y16..19 and would glaze it shut.
        s.fill(doorX - 1, 16, z, doorX + 1, 19, z, "air");
        s.fill(doorX - 1, 16, maxZ, doorX + 1, 19, maxZ, "air");
        s.fill(x, roof, z, maxX, roof, maxZ, "polished_deepslate");
        s.fill(x + 1, roof + 1, z + 1, maxX - 1, roof + 1, maxZ - 1, "smooth_quartz");
        s.fill(x + 3, roof + 2, z + 3, maxX - 3, roof + 3, maxZ - 3, "cyan_concrete");
        s.fill(x + 5, roof + 4, z + 5, maxX - 5, roof + 4, maxZ - 5, "polished_deepslate");
        s.set(x + 1, roof + 2, z + 1, "diamond_block");
        // The ground flight ends at x+10, so the chest at maxX-2 (x+11 in a 14-wide building) sits
        // beside the stairs.
        s.chest(maxX - 2, 16, z + 2, LOOT);
    }

    /**
     * The hall spans 58..70 by 59..70 with an upper floor at y24. The 9-step flight at x 59..67
     * tops out at y24 through the floor hole at 59..66 by 61..63.
     */
    private static void civicHall(LargeStructurePlan.Sink s) {
        s.fill(58, 16, 59, 70, 34, 70, "smooth_quartz");
        s.fill(59, 16, 60, 69, 33, 69, "air");
        s.fill(58, 24, 59, 70, 24, 70, "oak_planks");
        s.fill(59, 24, 61, 66, 24, 63, "air");
        stairs(s, 59, 61, 3, 15, 9);
        s.fill(70, 16, 63, 70, 20, 66, "air"); // 东侧入口。
        s.fill(63, 16, 70, 66, 20, 70, "air");
        s.fill(58, 27, 63, 58, 31, 66, "cyan_stained_glass");
        s.fill(62, 27, 59, 66, 31, 59, "cyan_stained_glass");
        s.fill(57, 35, 58, 71, 35, 71, "polished_deepslate");
        s.fill(60, 36, 61, 68, 38, 68, "cyan_concrete");
        s.fill(63, 39, 64, 65, 41, 66, "diamond_block");
        s.set(64, 42, 65, "sea_lantern");
        s.set(68, 32, 68, "sea_lantern");
        s.chest(68, 25, 68, LOOT);
    }

    /**
     * Floors sit at y25, 35 and 45. Each 10-step flight runs along z at x+2 or x+5, alternating.
     * The next floor's hole uses the same x, e.g. the flight from 25 runs at x+5 and passes the
     * hole cut at 35 with previousX x+5.
     */
    private static void landmark(LargeStructurePlan.Sink s, int x, int z) {
        s.fill(x, 16, z, x + 9, 55, z + 19, "smooth_quartz");
        s.fill(x + 1, 16, z + 1, x + 8, 54, z + 18, "air");
        for (int base = 15; base <= 45; base += 10) {
            if (base > 15) {
                s.fill(x + 1, base, z + 1, x + 8, base, z + 18, "oak_planks");
                int previousX = base == 35 ? x + 5 : x + 2;
                s.fill(previousX, base, z + 2, previousX + 2, base, z + 11, "air");
            }
            if (base < 45) {
                int flightX = base == 25 ? x + 5 : x + 2;
                for (int i = 0; i < 10; i++) {
                    s.fill(flightX, base + 1, z + 2 + i, flightX + 2, base + i + 1,
                            z + 2 + i, "polished_andesite");
                }
            }
            s.fill(x + 9, base + 3, z + 5, x + 9, base + 7, z + 8, "cyan_stained_glass");
            s.fill(x, base + 3, z + 13, x, base + 7, z + 16, "cyan_stained_glass");
            s.set(x + 7, base + 8, z + 16, "sea_lantern");
        }
        s.fill(x + 5, 16, z, x + 7, 20, z, "air");
        // The roof caps the 40-tall shaft, and the spire climbs to y67. The chest stands on the
        // top floor at y46.
        s.fill(x, 56, z, x + 9, 56, z + 19, "polished_deepslate");
        s.fill(x + 1, 57, z + 2, x + 8, 59, z + 17, "cyan_concrete");
        s.fill(x + 3, 60, z + 6, x + 6, 63, z + 13, "diamond_block");
        s.fill(x + 4, 64, z + 9, x + 5, 67, z + 10, "sea_lantern");
        s.chest(x + 7, 46, z + 17, LOOT);
    }

    private static void garden(LargeStructurePlan.Sink s, int x, int z) {
        s.fill(x, 15, z, x + 17, 15, z + 7, "grass_block");
        s.fill(x, 15, z + 4, x + 17, 15, z + 5, "smooth_stone");
        // Trees stand at p=2, 8 and 14 along the 18-long bed.
        for (int p = 2; p <= 14; p += 6) {
            s.fill(x + p, 16, z + 1, x + p, 19, z + 1, "oak_log");
            s.fill(x + p - 1, 20, z, x + p + 1, 22, z + 2, "oak_leaves");
            s.set(x + p, 16, z + 7, "blue_orchid");
        }
    }

    private static void market(LargeStructurePlan.Sink s, int x, int z) {
        // p takes 0, 7 and 14, giving three 5-wide stalls with a chest each.
        for (int p = 0; p < 18; p += 7) {
            s.fill(x + p, 16, z, x + p, 19, z, "oak_log");
            s.fill(x + p + 4, 16, z, x + p + 4, 19, z, "oak_log");
            s.fill(x + p, 20, z, x + p + 4, 20, z + 4, "cyan_wool");
            s.fill(x + p, 16, z + 3, x + p + 4, 16, z + 3, "oak_planks");
            s.chest(x + p + 1, 17, z + 3, LOOT);
        }
    }

    private static void fountain(LargeStructurePlan.Sink s, int x, int z) {
        s.fill(x - 5, 16, z - 5, x + 5, 16, z + 5, "smooth_quartz");
        s.fill(x - 4, 16, z - 4, x + 4, 16, z + 4, "water");
        s.fill(x, 16, z, x, 21, z, "diamond_block");
        s.set(x, 22, z, "sea_lantern");
    }

    /**
     * Column i rises from base+1 to base+i+1, so the top step reaches base+rise; e.g. rise 8 from
     * 15 reaches 23.
     */
    private static void stairs(LargeStructurePlan.Sink s, int x, int z, int width, int base, int rise) {
        for (int i = 0; i < rise; i++) {
            s.fill(x + i, base + 1, z, x + i, base + i + 1, z + width - 1, "polished_andesite");
        }
    }

    private static void lamp(LargeStructurePlan.Sink s, int x, int z) {
        s.fill(x, 16, z, x, 19, z, "polished_deepslate");
        s.set(x, 20, z, "sea_lantern");
        s.set(x, 21, z, "smooth_quartz");
    }
}
