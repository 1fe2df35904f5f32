/*
 * Places a fixed-size archway centred in the 16-aligned cell that holds the feature origin, always
 * at FLOOR_Y and never at the origin's height. It writes a floor slab, then the arch body, then
 * side pillars, a centre column and two floor markers in that order, so later loops overwrite
 * cells set by earlier ones.
 */
package com.elrerel.diamondcontinent.world;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class DiamondCrystalGateFeature extends Feature<NoneFeatureConfiguration> {
    private static final int FLOOR_Y = 15;

    public DiamondCrystalGateFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        // Masking with ~15 rounds down to a multiple of 16, and +8 picks the cell centre, e.g. 37
        // → 32 → 40.
        int cx = (ctx.m_159777_().m_123341_() & ~15) + 8;
        int cz = (ctx.m_159777_().m_123343_() & ~15) + 8;
        WorldGenLevel level = ctx.m_159774_();

        // 地板
        for (int dx = -9; dx <= 9; dx++)
            for (int dz = -3; dz <= 3; dz++)
                level.m_7731_(new BlockPos(cx + dx, FLOOR_Y, cz + dz), Blocks.f_50089_.m_49966_(), 3);

        // 拱门（宽度 17），边框以内清空
        for (int x = -8; x <= 8; x++) {
            // 墙高度从中间到两边递减（门拱效果）
            int height = 4 + (8 - Math.abs(x)) / 2;
            // height falls from 8 at x=0 to 4 at |x|=7 and 8, since integer division makes (8-7)/2
            // equal 0.
            for (int y = 1; y <= height; y++) {
                // The two outer columns on each side and the top cell of every column get the
                // frame block. Cells below the top get the other block, which the comment above
                // calls clearing.
                boolean edge = Math.abs(x) >= 7 || y == height;
                if (edge)
                    for (int z = -2; z <= 2; z++)
                        level.m_7731_(new BlockPos(cx + x, FLOOR_Y + y, cz + z),
                                Blocks.f_50090_.m_49966_(), 3); // 拱门边框
                else
                    for (int z = -2; z <= 2; z++)
                        level.m_7731_(new BlockPos(cx + x, FLOOR_Y + y, cz + z),
                                Blocks.f_50016_.m_49966_(), 3);
            }
        }

        // 两侧边柱
        for (int y = 1; y <= 8; y++) {
            // Pillars at x=±8 reach y=8, above the 4-tall arch ends, and only on the z=±2 faces.
            level.m_7731_(new BlockPos(cx - 8, FLOOR_Y + y, cz - 2), Blocks.f_50090_.m_49966_(), 3);
            level.m_7731_(new BlockPos(cx - 8, FLOOR_Y + y, cz + 2), Blocks.f_50090_.m_49966_(), 3);
            level.m_7731_(new BlockPos(cx + 8, FLOOR_Y + y, cz - 2), Blocks.f_50090_.m_49966_(), 3);
            level.m_7731_(new BlockPos(cx + 8, FLOOR_Y + y, cz + 2), Blocks.f_50090_.m_49966_(), 3);
        }

        // 中央装饰柱（门内侧）
        for (int y = 2; y <= 6; y++)
            level.m_7731_(new BlockPos(cx, FLOOR_Y + y, cz), Blocks.f_152490_.m_49966_(), 3);

        // 两侧地面装饰
        for (int x : new int[]{-4, 4})
            level.m_7731_(new BlockPos(cx + x, FLOOR_Y + 1, cz), Blocks.f_50386_.m_49966_(), 3);

        // Always reports success; no checks are made before writing.
        return true;
    }
}
