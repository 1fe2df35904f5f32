/*
 * Lays out a 112-by-112 maze arena for the MAZE plan kind. passages carves a maze over a 21-by-21
 * cell grid using a seeded depth-first walk. build maps each grid square to a 2-by-2 column,
 * drawing open squares as floor and closed squares as stacked walls. It then cuts a central hall,
 * two entry paths, two pavilions, a loot chest and four corner towers. The same seed yields the
 * same maze, which a per-chunk replay of build depends on.
 */
package com.elrerel.diamondcontinent.world;

import java.util.ArrayDeque;
import java.util.Random;

public final class DiamondMazeBlueprint {

    public static final int CELLS = 21;
    /**
     * Each cell sits at odd index 2c+1, with wall slots between and around the cells, so 21 cells
     * need a 43-wide grid.
     */
    public static final int GRID = CELLS * 2 + 1;
    /**
     * With OFFSET 12 and STEP 2 the grid covers local 12 to 12 + 42*2 + 1 = 97.
     */
    public static final int OFFSET = 12;
    public static final int STEP = 2;

    private DiamondMazeBlueprint() {
    }

    /**
     * Returns a GRID-by-GRID table where true marks an open square. A depth-first walk from cell
     * 0,0 reaches every cell once and opens each cell plus the slot to its parent, so all cells
     * connect without loops.
     */
    public static boolean[][] passages(long seed) {
        boolean[][] open = new boolean[GRID][GRID];
        boolean[][] seen = new boolean[CELLS][CELLS];
        ArrayDeque<int[]> stack = new ArrayDeque<>();
        // The seed is XORed with a constant so this random stream differs from other streams built
        // from the same seed.
        Random r = new Random(seed ^ 0x4d415a45L);
        stack.push(new int[] {0, 0});
        seen[0][0] = true;
        open[1][1] = true;
        int[] dx = {1, -1, 0, 0};
        int[] dz = {0, 0, 1, -1};
        while (!stack.isEmpty()) {
            int[] p = stack.peek();
            int[] choices = new int[4];
            int count = 0;
            for (int d = 0; d < 4; d++) {
                int x = p[0] + dx[d], z = p[1] + dz[d];
                if (x >= 0 && z >= 0 && x < CELLS && z < CELLS && !seen[x][z]) {
                    choices[count++] = d;
                }
            }
            // At a dead end the walk backtracks, popping until a cell with an unseen neighbour is
            // on top.
            if (count == 0) {
                stack.pop();
                continue;
            }
            int d = choices[r.nextInt(count)];
            int nx = p[0] + dx[d], nz = p[1] + dz[d];
            // Opens the slot between parent and child. For example, moving +x from cell 0,0 opens
            // 2,1 and then cell 1,0 at 3,1.
            open[p[0] * 2 + 1 + dx[d]][p[1] * 2 + 1 + dz[d]] = true;
            open[nx * 2 + 1][nz * 2 + 1] = true;
            seen[nx][nz] = true;
            stack.push(new int[] {nx, nz});
        }
        // Cuts exits through the outer wall: 1,0 beside cell 0,0, and 41,42 beside the last cell
        // 20,20.
        open[1][0] = true;
        open[41][42] = true;
        return open;
    }

    public static void build(LargeStructurePlan.Sink s, long seed) {
        boolean[][] grid = passages(seed);
        // A border and an inner floor are laid at y 15 first; the grid and the hall overwrite
        // parts of them later.
        s.fill(0, 15, 0, 111, 15, 111, "polished_deepslate");
        s.fill(5, 15, 5, 106, 15, 106, "stone_bricks");
        for (int x = 0; x < GRID; x++) {
            for (int z = 0; z < GRID; z++) {
                int bx = OFFSET + x * STEP, bz = OFFSET + z * STEP;
                if (grid[x][z]) {
                    s.fill(bx, 15, bz, bx + 1, 15, bz + 1, "smooth_quartz");
                    // Open squares whose index sum is a multiple of 11 get a lantern.
                    if ((x + z) % 11 == 0) {
                        s.set(bx, 15, bz, "sea_lantern");
                    }
                } else {
                    // Closed squares become walls from y 16 to 23; every sixth square on both axes
                    // also gets a quartz cap and a lantern.
                    s.fill(bx, 16, bz, bx + 1, 17, bz + 1, "deepslate_bricks");
                    s.fill(bx, 18, bz, bx + 1, 22, bz + 1, "diamond_block");
                    s.fill(bx, 23, bz, bx + 1, 23, bz + 1, "cyan_stained_glass");
                    if (x % 6 == 0 && z % 6 == 0) {
                        s.fill(bx, 24, bz, bx + 1, 25, bz + 1, "smooth_quartz");
                        s.set(bx, 26, bz, "sea_lantern");
                    }
                }
            }
        }
        // The hall spans local 64..105 by 60..99 and is cleared after the grid, so it removes any
        // wall columns there; swapping the order would leave walls inside it.
        s.fill(64, 16, 60, 105, 40, 99, "air");
        s.fill(64, 15, 60, 105, 15, 99, "smooth_quartz");
        for (int x = 64; x <= 105; x += 3) {
            s.set(x, 15, 60, "sea_lantern");
            s.set(x, 15, 99, "sea_lantern");
        }
        // These paths line up with the exits. Grid square 1 maps to local 14, so the first path
        // runs from the edge to z 13. Square 41 maps to 94, so the second runs from z 96 to the
        // far edge.
        s.fill(14, 15, 0, 15, 15, 13, "smooth_quartz");
        s.fill(94, 15, 96, 95, 15, 111, "smooth_quartz");
        pavilion(s, 10, 1);
        pavilion(s, 90, 100);
        // The chest sits on the far path, inside the second pavilion's footprint of 90..99 by
        // 100..109.
        s.chest(94, 16, 107, "diamondcontinent:chests/diamond_maze");
        for (int[] p : new int[][] {{2, 2}, {105, 2}, {2, 105}, {105, 105}}) {
            s.fill(p[0], 16, p[1], p[0] + 3, 29, p[1] + 3, "stone_bricks");
            s.fill(p[0], 30, p[1], p[0] + 3, 30, p[1] + 3, "diamond_block");
            s.set(p[0] + 1, 31, p[1] + 1, "sea_lantern");
        }
    }

    /**
     * Builds a 10-by-10 pavilion at local x,z: a floor, four diamond corner posts up to y 23, a
     * glass roof at 24 and a quartz top, with the lantern at 23 just under the roof.
     */
    private static void pavilion(LargeStructurePlan.Sink s, int x, int z) {
        s.fill(x, 15, z, x + 9, 15, z + 9, "smooth_quartz");
        for (int[] p : new int[][] {{0, 0}, {9, 0}, {0, 9}, {9, 9}}) {
            s.fill(x + p[0], 16, z + p[1], x + p[0], 23, z + p[1], "diamond_block");
        }
        s.fill(x, 24, z, x + 9, 24, z + 9, "cyan_stained_glass");
        s.fill(x + 2, 25, z + 2, x + 7, 25, z + 7, "smooth_quartz");
        s.set(x + 4, 23, z + 4, "sea_lantern");
    }
}
