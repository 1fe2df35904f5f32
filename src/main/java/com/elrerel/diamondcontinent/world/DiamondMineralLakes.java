/*
 * Carves the region's mineral lake into each chunk it overlaps and reports which chunks it
 * reserves. Each column's normalized distance from MineralLakePlan decides what happens there.
 * Inside the shore, the column gets a bed block at the plan's depth, mineral water up to y 14 and
 * air at y 15. In a thin band just outside, a single shore block is set at y 15.
 */
package com.elrerel.diamondcontinent.world;

import com.elrerel.diamondcontinent.ModMineralWater;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;

public final class DiamondMineralLakes {

    private DiamondMineralLakes() {
    }

    public static boolean decorate(WorldGenLevel level, ChunkPos chunk) {
        MineralLakePlan plan = MineralLakePlan.forRegion(
                level.m_7328_(), Math.floorDiv(chunk.f_45578_, LargeStructurePlan.REGION_CHUNKS), Math.floorDiv(chunk.f_45579_, LargeStructurePlan.REGION_CHUNKS));
        // Returns false when the region has no lake, or when the chunk misses the lake's box
        // including its built-in 4-block margin.
        if (plan == null
                || !plan.intersects(chunk.m_45604_(), chunk.m_45605_(),
                chunk.m_45608_(), chunk.m_45609_(), 0)) {
            return false;
        }
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int x = chunk.m_45604_(); x <= chunk.m_45608_(); x++) {
            for (int z = chunk.m_45605_(); z <= chunk.m_45609_(); z++) {
                double q = plan.radius(x, z);
                // q below 0.96 is lake, 0.96 up to 1.08 is shore, and columns farther out are left
                // alone.
                if (q < 0.96) {
                    int bottom = plan.bottom(x, z);
                    p.m_122178_(x, bottom, z);
                    // The bed block depends on x+z modulo 9; Java gives negative remainders for
                    // negative sums, so only exact multiples of 9 pick the first block.
                    level.m_7731_(p, ((x + z) % 9 == 0 ? Blocks.f_50089_ : Blocks.f_50129_).m_49966_(),
                            2);
                    for (int y = bottom + 1; y <= 14; y++) {
                        p.m_122178_(x, y, z);
                        level.m_7731_(p, ModMineralWater.BLOCK.get().m_49966_(), 2);
                    }
                    p.m_122178_(x, 15, z);
                    level.m_7731_(p, Blocks.f_50016_.m_49966_(), 2);
                } else if (q < 1.08) {
                    p.m_122178_(x, 15, z);
                    level.m_7731_(p, Blocks.f_49994_.m_49966_(), 2);
                }
            }
        }
        return true;
    }

    public static boolean reserved(long seed, ChunkPos chunk) {
        // Uses the same region lookup as decorate, but with padding 40.
        MineralLakePlan p = MineralLakePlan.forRegion(seed, Math.floorDiv(chunk.f_45578_, LargeStructurePlan.REGION_CHUNKS), Math.floorDiv(chunk.f_45579_, LargeStructurePlan.REGION_CHUNKS));
        return p != null && p.intersects(chunk.m_45604_(), chunk.m_45605_(), chunk.m_45608_(), chunk.m_45609_(), 40);
    }
}
