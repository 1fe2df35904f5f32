/*
 * Builds underground village pieces on the floor at height ModConfig.layers, with at most one
 * piece in each chunk. Chunks are grouped into square grid cells of `spacing` chunks, and each
 * cell gets one seeded center chunk. generate looks for the nearest center among the 3x3
 * surrounding cells. The center chunk gets a well, and chunks within 3 of it may get a hut, house,
 * tower or plaza. Each builder places blocks through small helpers and then calls spawnVillagers
 * or spawnGolem. All randomness is seeded from coordinates and the world value, so every chunk
 * reaches the same layout in any order, and the Random argument is never read.
 */
package com.elrerel.diamondcontinent.world;

import com.elrerel.diamondcontinent.ModConfig;
import com.elrerel.diamondcontinent.entity.EntityDiamondGolem;
import com.elrerel.diamondcontinent.entity.EntityDiamondVillager;
import com.elrerel.diamondcontinent.entity.EntityDiamondZombie;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Villaggi sottoterra sul pavimento del continente: un pozzo d'acqua al centro
 * e costruzioni sparse attorno, con abitanti e golem.
 */
public class VillageGenerator {

    /**
     * Percent chance that a non-center chunk inside the radius gets a building: nextInt(100)
     * values 0 to 34 build, 35 to 99 do not.
     */
    private static final int BUILD_DENSITY = 35;

    public static void generate(World world, int chunkX, int chunkZ, Random unused) {
        // Keeps headroom for the tallest piece, the tower, whose spire sits at floor plus 10.
        if (ModConfig.layers + 12 > 250) return;

        // floorDiv puts negative chunks in the right cell: with spacing 8, chunk -1 lands in cell
        // -1, not 0.
        final int spacing = Math.max(3, ModConfig.villageSpacing);
        final int radius = 3;
        final int gx = Math.floorDiv(chunkX, spacing);
        final int gz = Math.floorDiv(chunkZ, spacing);

        int bestDist = Integer.MAX_VALUE;
        int centerX = 0, centerZ = 0;
        // The nearest center can lie in a neighboring cell, so all nine cells around this one are
        // checked.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                // A cell's center depends only on its own seed, so every chunk computes the same
                // center for it; with spacing 8, cell 2 puts cx somewhere in 16 to 23.
                Random r = new Random(gridSeed(gx + dx, gz + dz, world.func_72905_C()));
                int cx = (gx + dx) * spacing + r.nextInt(spacing);
                int cz = (gz + dz) * spacing + r.nextInt(spacing);
                // Chebyshev distance in chunks, which is 0 only in the center chunk itself; the
                // strict less-than keeps the first center found on a tie.
                int d = Math.max(Math.abs(cx - chunkX), Math.abs(cz - chunkZ));
                if (d < bestDist) { bestDist = d; centerX = cx; centerZ = cz; }
            }
        }
        // Radius 3 limits building to a 7x7 chunk square around the nearest center.
        if (bestDist > radius) return;

        final int floorY = ModConfig.layers;
        // Seeded per chunk, so the roll, position and piece type repeat on every run.
        Random r = new Random(chunkSeed(chunkX, chunkZ, world.func_72905_C()));

        if (bestDist == 0) {
            // The center chunk skips the density roll and always gets a well, starting at block
            // offset 6 in the chunk.
            well(world, chunkX * 16 + 6, floorY, chunkZ * 16 + 6, r);
            return;
        }
        if (r.nextInt(100) >= BUILD_DENSITY) return;

        // Offsets 1 to 8 keep even the 7-wide house and plaza inside the chunk: offset 8 plus
        // width 7 ends at offset 14.
        int x = chunkX * 16 + 1 + r.nextInt(8);
        int z = chunkZ * 16 + 1 + r.nextInt(8);
        // Values 0 to 3 are equally likely, and 3 falls to the default branch, the plaza.
        int type = r.nextInt(4);
        switch (type) {
            case 0: hut(world, x, floorY, z, r); break;
            case 1: house(world, x, floorY, z, r); break;
            case 2: tower(world, x, floorY, z, r); break;
            default: plaza(world, x, floorY, z, r); break;
        }
    }

    /**
     * The int coordinates are widened to long before multiplying, and any long overflow wraps,
     * which still gives a repeatable seed.
     */
    private static long gridSeed(int gx, int gz, long ws) {
        return ws * 31L + gx * 341873128712L + gz * 132897987541L;
    }
    private static long chunkSeed(int cx, int cz, long ws) {
        return ws * 17L + cx * 2199023255551L + cz * 42317861L;
    }

    private static void ore(World w, int x, int y, int z) {
        // Each of these four helpers places one block with flag 2 and replaces whatever block was
        // at that spot.
        w.func_180501_a(new BlockPos(x, y, z), Blocks.field_150482_ag.func_176223_P(), 2);
    }
    private static void gem(World w, int x, int y, int z) {
        w.func_180501_a(new BlockPos(x, y, z), Blocks.field_150484_ah.func_176223_P(), 2);
    }
    private static void air(World w, int x, int y, int z) {
        w.func_180501_a(new BlockPos(x, y, z), Blocks.field_150350_a.func_176223_P(), 2);
    }
    private static void torch(World w, int x, int y, int z) {
        w.func_180501_a(new BlockPos(x, y, z), Blocks.field_150478_aa.func_176223_P(), 2);
    }

    /**
     * Fills an sx by sz rectangle at height y, starting at the x0, z0 corner; a size of 0 places
     * nothing.
     */
    private static void floor(World w, int x0, int y, int z0, int sx, int sz) {
        for (int dx = 0; dx < sx; dx++)
            for (int dz = 0; dz < sz; dz++)
                gem(w, x0 + dx, y, z0 + dz);
    }

    // ---- POZZO D'ACQUA ----
    private static void well(World w, int x, int y, int z, Random r) {
        // Layers from bottom to top: gem floor, ore ring with water in the middle, ore ring around
        // an open center, and a single gem cap.
        floor(w, x, y, z, 3, 3);
        for (int dx = 0; dx < 3; dx++)
            for (int dz = 0; dz < 3; dz++) ore(w, x + dx, y + 1, z + dz);
        // This must run after the ore loop above, which first fills this center cell.
        w.func_180501_a(new BlockPos(x + 1, y + 1, z + 1), Blocks.field_150355_j.func_176223_P(), 2); // acqua al centro
        for (int dx = 0; dx < 3; dx++)
            for (int dz = 0; dz < 3; dz++) {
                if (dx == 1 && dz == 1) continue;
                ore(w, x + dx, y + 2, z + dz);
            }
        gem(w, x + 1, y + 3, z + 1);
        spawnVillagers(w, x + 1, y + 1, z + 1, r, 1, 2);
    }

    private static void hut(World w, int x, int y, int z, Random r) {
        floor(w, x, y, z, 5, 5);
        for (int dx = 0; dx < 5; dx++)
            for (int dz = 0; dz < 5; dz++) {
                boolean edge = dx == 0 || dx == 4 || dz == 0 || dz == 4;
                // Walls are three blocks of ore, and the interior is cleared to air so it can be
                // walked.
                if (edge) for (int dy = 1; dy <= 3; dy++) ore(w, x + dx, y + dy, z + dz);
                else for (int dy = 1; dy <= 3; dy++) air(w, x + dx, y + dy, z + dz);
            }
        // Cuts a two-high doorway into the z+4 wall.
        air(w, x + 2, y + 1, z + 4); air(w, x + 2, y + 2, z + 4);
        for (int dx = 0; dx < 5; dx++) for (int dz = 0; dz < 5; dz++) gem(w, x + dx, y + 4, z + dz);
        torch(w, x + 1, y + 3, z + 1); torch(w, x + 3, y + 3, z + 3);
        spawnVillagers(w, x + 2, y + 1, z + 2, r, 1, 3);
    }

    private static void house(World w, int x, int y, int z, Random r) {
        final int sx = 7, sz = 6, h = 4;
        floor(w, x, y, z, sx, sz);
        for (int dx = 0; dx < sx; dx++)
            for (int dz = 0; dz < sz; dz++) {
                boolean edge = dx == 0 || dx == sx - 1 || dz == 0 || dz == sz - 1;
                for (int dy = 1; dy <= h; dy++) {
                    if (edge) {
                        boolean corner = (dx == 0 || dx == sx - 1) && (dz == 0 || dz == sz - 1);
                        // Corner columns and the top wall row are gem, and the other wall cells
                        // are ore.
                        if (corner || dy == h) gem(w, x + dx, y + dy, z + dz);
                        else ore(w, x + dx, y + dy, z + dz);
                    } else air(w, x + dx, y + dy, z + dz);
                }
            }
        for (int dx = 0; dx < sx; dx++)
            for (int dz = 0; dz < sz; dz++) gem(w, x + dx, y + h + 1, z + dz);
        // dx takes the values 1, 3 and 5, giving three windows at height 2 on each long wall.
        for (int dx = 1; dx < sx - 1; dx += 2) {
            w.func_180501_a(new BlockPos(x + dx, y + 2, z), Blocks.field_150359_w.func_176223_P(), 2);
            w.func_180501_a(new BlockPos(x + dx, y + 2, z + sz - 1), Blocks.field_150359_w.func_176223_P(), 2);
        }
        // The doorway is cut after the windows, or the one at dx 3 would fill it again.
        air(w, x + 3, y + 1, z + sz - 1); air(w, x + 3, y + 2, z + sz - 1);
        torch(w, x + 1, y + 3, z + 1); torch(w, x + sx - 2, y + 3, z + sz - 2);
        spawnVillagers(w, x + 3, y + 1, z + 3, r, 2, 4);
        // Half of all houses get a golem.
        if (r.nextBoolean()) spawnGolem(w, x + 1, y + 1, z + 1);
    }

    private static void tower(World w, int x, int y, int z, Random r) {
        final int s = 5;
        floor(w, x, y, z, s, s);
        for (int dy = 1; dy <= 8; dy++) {
            for (int dx = 0; dx < s; dx++)
                for (int dz = 0; dz < s; dz++) {
                    boolean edge = dx == 0 || dx == s - 1 || dz == 0 || dz == s - 1;
                    if (edge) {
                        // Wall levels 3 and 6 form gem bands, and the other levels are ore.
                        if (dy % 3 == 0) gem(w, x + dx, y + dy, z + dz);
                        else ore(w, x + dx, y + dy, z + dz);
                    } else air(w, x + dx, y + dy, z + dz);
                }
            // Torches go in after each level's interior is cleared, at levels 1, 4 and 7.
            if (dy == 1 || dy == 4 || dy == 7) {
                torch(w, x + 1, y + dy, z + 1); torch(w, x + s - 2, y + dy, z + s - 2);
            }
        }
        air(w, x + 2, y + 1, z + s - 1); air(w, x + 2, y + 2, z + s - 1);
        for (int dx = 0; dx < s; dx++) for (int dz = 0; dz < s; dz++) gem(w, x + dx, y + 9, z + dz);
        // The roof is at y+9 and this spire at y+10, the highest block any piece places.
        gem(w, x + 2, y + 10, z + 2);
        spawnVillagers(w, x + 2, y + 1, z + 2, r, 1, 3);
        if (r.nextInt(3) == 0) spawnGolem(w, x + 2, y + 1, z + 2);
    }

    private static void plaza(World w, int x, int y, int z, Random r) {
        floor(w, x, y, z, 7, 7);
        for (int dy = 1; dy <= 4; dy++) gem(w, x + 3, y + dy, z + 3);
        for (int dx = 0; dx < 7; dx++) { ore(w, x + dx, y + 5, z); ore(w, x + dx, y + 5, z + 6); }
        for (int dz = 0; dz < 7; dz++) { ore(w, x, y + 5, z + dz); ore(w, x + 6, y + 5, z + dz); }
        torch(w, x + 1, y + 1, z + 1); torch(w, x + 5, y + 1, z + 5);
        spawnVillagers(w, x + 3, y + 1, z + 2, r, 1, 4);
        if (r.nextInt(4) == 0) spawnGolem(w, x + 2, y + 1, z + 4);
    }

    private static void spawnVillagers(World w, int x, int y, int z, Random r, int min, int max) {
        if (w.field_72995_K) return;

        // Gives a count from min to max inclusive: min 2 and max 4 gives 2 + nextInt(3), so 2 to
        // 4. The Math.max keeps the bound at least 1.
        int n = min + r.nextInt(Math.max(1, max - min + 1));
        for (int i = 0; i < n; i++) {
            // Each villager gets a value from 0 to 4 passed to its constructor.
            EntityDiamondVillager v = new EntityDiamondVillager(w, r.nextInt(5));
            // Each villager stands 0.5 to 1.1 blocks from the given block corner, facing a random
            // direction.
            v.func_70012_b(x + 0.5 + r.nextDouble() * 0.6, y, z + 0.5 + r.nextDouble() * 0.6,
                    r.nextFloat() * 360f, 0f);
            w.func_72838_d(v);
        }
        // There is a 3-in-10 chance of 1 or 2 zombies, placed 4.5 to 5.5 blocks away on each axis,
        // outside the walls of the widest building.
        if (ModConfig.spawnDiamondZombies && r.nextInt(10) < 3) {
            int zn = 1 + r.nextInt(2);
            for (int i = 0; i < zn; i++) {
                EntityDiamondZombie zb = new EntityDiamondZombie(w);
                zb.func_70012_b(x + 4.5 + r.nextDouble(), y, z + 4.5 + r.nextDouble(),
                        r.nextFloat() * 360f, 0f);
                w.func_72838_d(zb);
            }
        }
    }

    private static void spawnGolem(World w, int x, int y, int z) {
        // A golem is placed only when w.field_72995_K is false, just as in spawnVillagers.
        if (w.field_72995_K) return;

        EntityDiamondGolem g = new EntityDiamondGolem(w);
        g.func_70012_b(x + 0.5, y, z + 0.5, 0f, 0f);
        w.func_72838_d(g);
    }
}
