/*
 * Adds per-chunk decoration to the flat world source. Each chunk is offered first to large
 * structures and then to mineral lakes, and generation stops as soon as either places something or
 * reserves the chunk. Otherwise a chunk-seeded random may build a fortress, or, failing that, a
 * village cluster. The codec stores the flat settings under a settings field, building a generator
 * from them on decode and reading them back out on encode.
 */
package com.elrerel.diamondcontinent.world;

import com.mojang.serialization.Codec;
import com.elrerel.diamondcontinent.DiamondContinent;
import com.elrerel.diamondcontinent.ModFeatures;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;

/**
 * 钻石大陆平坦世界生成器：在 Y=15 地表上依次放置大型结构、矿物湖、钻石要塞和钻石村落。
 */
public class DiamondFlatGenerator extends FlatLevelSource {

    /** 钻石要塞生成几率（每 chunk 1/{@value}）。 */
    private static final int FORTRESS_CHANCE = 400;
    /** 钻石村落生成几率（每 chunk 1/{@value}）。 */
    private static final int VILLAGE_CHANCE = 90;
    /** 世界地表高度。 */
    private static final int SURFACE_Y = 15;

    /** 和 FlatLevelSource 一样用 settings 字段序列化。 */
    public static final Codec<DiamondFlatGenerator> CODEC =
            FlatLevelGeneratorSettings.f_70347_
                    .fieldOf("settings")
                    .xmap(DiamondFlatGenerator::new, FlatLevelSource::m_64191_)
                    .codec();

    public DiamondFlatGenerator(FlatLevelGeneratorSettings settings) {
        super(settings);
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    @Override
    public void m_213609_(WorldGenLevel level, ChunkAccess chunk,
                          StructureManager structureManager) {
        ChunkPos pos = chunk.m_7697_();
        // 1. 大型结构：本 chunk 已被放置或预留时，跳过其余生成。
        if (DiamondLargeStructures.decorate(level, pos)) return;
        if (DiamondLargeStructures.reserved(level.m_7328_(), pos)) return;

        // 2. 矿物湖：同样占用或预留时跳过。
        if (DiamondMineralLakes.decorate(level, pos)) return;
        if (DiamondMineralLakes.reserved(level.m_7328_(), pos)) return;
        // Seeded from the world value and the chunk position, so a given chunk always makes the
        // same choice. Both draws below come from this stream, so the village is tried only after
        // a fortress miss, at (399/400)·(1/90) per chunk.
        RandomSource rnd = RandomSource.m_216335_(level.m_7328_() * 31L + pos.m_45588_() * 341873128712L);
        BlockPos origin = new BlockPos(pos.m_45604_(), SURFACE_Y, pos.m_45605_());

        // 3. 钻石要塞。
        if (rnd.m_188503_(FORTRESS_CHANCE) == 0) {
            DiamondContinent.LOGGER.info("[钻石大陆] 生成钻石要塞 @ {}", origin);
            ModFeatures.DIAMOND_FORTRESS.get().buildAt(level, origin, rnd);
            // Returning here keeps a village from also being built in a chunk that got a fortress.
            return;
        }

        // 4. 钻石村落。
        if (rnd.m_188503_(VILLAGE_CHANCE) == 0) {
            DiamondContinent.LOGGER.info("[钻石大陆] 生成钻石村庄 @ {}", origin);
            ModFeatures.DIAMOND_VILLAGE.get().buildCluster(level, origin, rnd);
        }
    }
}
