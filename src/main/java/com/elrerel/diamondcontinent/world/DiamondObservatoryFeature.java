/*
 * Builds a fixed observatory centred on the placement chunk at floor height 15. It lays a 13-by-13
 * floor and clears the volume above it, leaving corner pillars and three horizontal rings. A
 * 5-by-5 roof slab, a top marker block and four corner caps follow. The configuration is not used
 * and the method always returns true.
 */
package com.elrerel.diamondcontinent.world;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class DiamondObservatoryFeature extends Feature<NoneFeatureConfiguration> {
    private static final int FLOOR_Y = 15;

    public DiamondObservatoryFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        // Snaps to block 8,8 of the chunk. For example, x 37 gives 32 + 8 = 40, and x -5 gives -16
        // + 8 = -8 because the mask works on two's complement.
        int cx = (ctx.m_159777_().m_123341_() & ~15) + 8;
        int cz = (ctx.m_159777_().m_123343_() & ~15) + 8;
        WorldGenLevel level = ctx.m_159774_();
        for (int dx = -6; dx <= 6; dx++) {
            for (int dz = -6; dz <= 6; dz++) {
                level.m_7731_(new BlockPos(cx + dx, FLOOR_Y, cz + dz), Blocks.f_50734_.m_49966_(), 3);
                for (int dy = 1; dy <= 12; dy++) {
                    // Pillars stand at the four ±5 corners and rings fill the 11-by-11 square at
                    // dy 4, 8 and 12. Every other cell up to dy 12 is set to air, including the ±6
                    // rim above the floor.
                    boolean pillar = Math.abs(dx) == 5 && Math.abs(dz) == 5;
                    boolean ring = dy == 4 || dy == 8 || dy == 12;
                    if (pillar || (ring && Math.abs(dx) <= 5 && Math.abs(dz) <= 5)) {
                        level.m_7731_(new BlockPos(cx + dx, FLOOR_Y + dy, cz + dz), Blocks.f_50090_.m_49966_(), 3);
                    } else {
                        level.m_7731_(new BlockPos(cx + dx, FLOOR_Y + dy, cz + dz), Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                level.m_7731_(new BlockPos(cx + dx, FLOOR_Y + 13, cz + dz), Blocks.f_50090_.m_49966_(), 3);
            }
        }
        level.m_7731_(new BlockPos(cx, FLOOR_Y + 14, cz), Blocks.f_50273_.m_49966_(), 3);
        for (int[] c : new int[][] {{-5, -5}, {-5, 5}, {5, -5}, {5, 5}}) {
            // The caps sit on the pillar tops at dy 13, outside the 5-by-5 slab.
            level.m_7731_(new BlockPos(cx + c[0], FLOOR_Y + 13, cz + c[1]), Blocks.f_50386_.m_49966_(), 3);
        }
        return true;
    }
}
