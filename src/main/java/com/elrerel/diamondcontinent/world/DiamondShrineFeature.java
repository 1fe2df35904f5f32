/*
 * Builds a circular arena of radius 32 centred on the placement chunk at floor height 15, then
 * requests a guardian dragon. The block work runs in order: a disc floor with 38 layers of air
 * above it, a ring about two blocks wide with periodic caps, four corner pillars, and a central
 * marker. The spawn runs later on the server executor and is skipped if a DiamondDragon already
 * exists within 48 blocks. A later placement near a living dragon therefore adds none.
 */
package com.elrerel.diamondcontinent.world;

import com.mojang.serialization.Codec;
import com.elrerel.diamondcontinent.ModEntities;
import com.elrerel.diamondcontinent.entity.DiamondDragon;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.phys.AABB;

public class DiamondShrineFeature extends Feature<NoneFeatureConfiguration> {
    private static final int FLOOR_Y = 15;
    private static final int RADIUS = 32;

    public DiamondShrineFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        // The centre is snapped to block 8,8 of the chunk that contains the origin.
        int cx = (ctx.m_159777_().m_123341_() & ~15) + 8;
        int cz = (ctx.m_159777_().m_123343_() & ~15) + 8;
        WorldGenLevel level = ctx.m_159774_();

        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                // Skips square corners outside the circle; the disc still reaches 32 blocks from
                // the centre in every direction, well past the placement chunk.
                if (dx * dx + dz * dz > RADIUS * RADIUS) {
                    continue;
                }
                level.m_7731_(new BlockPos(cx + dx, FLOOR_Y, cz + dz), Blocks.f_50734_.m_49966_(), 3);
                for (int dy = 1; dy <= 38; dy++) {
                    level.m_7731_(new BlockPos(cx + dx, FLOOR_Y + dy, cz + dz), Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }
        // 外环
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                int d2 = dx * dx + dz * dz;
                // Keeps squared distances from 30² = 900 to 32² = 1024, a band about two blocks
                // wide.
                if (d2 < (RADIUS - 2) * (RADIUS - 2) || d2 > RADIUS * RADIUS) {
                    continue;
                }
                level.m_7731_(new BlockPos(cx + dx, FLOOR_Y + 1, cz + dz), Blocks.f_50090_.m_49966_(), 3);
                // Caps go where dx+dz is a multiple of 5; negative sums give non-zero remainders
                // unless they are exact multiples, so the test holds on both sides of the centre.
                if ((dx + dz) % 5 == 0) {
                    level.m_7731_(new BlockPos(cx + dx, FLOOR_Y + 2, cz + dz), Blocks.f_50386_.m_49966_(), 3);
                }
            }
        }
        // 四角立柱
        for (int[] c : new int[][] {{-24, -24}, {-24, 24}, {24, -24}, {24, 24}}) {
            // A pillar at ±24 on both axes is about 33.9 blocks from the centre, so it stands just
            // beyond the disc radius of 32.
            for (int dy = 1; dy <= 10; dy++) {
                level.m_7731_(new BlockPos(cx + c[0], FLOOR_Y + dy, cz + c[1]), Blocks.f_50090_.m_49966_(), 3);
            }
            level.m_7731_(new BlockPos(cx + c[0], FLOOR_Y + 11, cz + c[1]), Blocks.f_50386_.m_49966_(), 3);
        }
        // 中央标记
        level.m_7731_(new BlockPos(cx, FLOOR_Y + 1, cz), Blocks.f_50090_.m_49966_(), 3);
        level.m_7731_(new BlockPos(cx, FLOOR_Y + 2, cz), Blocks.f_50273_.m_49966_(), 3);

        // 守护龙在服务器线程上生成，附近已有则跳过
        ServerLevel server = level.m_6018_();
        // If m_6018_ or m_7654_ yields null, the arena is built and no dragon is requested.
        MinecraftServer mc = server == null ? null : server.m_7654_();
        if (mc != null) {
            BlockPos bossPos = new BlockPos(cx, FLOOR_Y + 1, cz);
            mc.execute(() -> {
                // The search box is the single block at bossPos grown by 48 in every direction.
                if (server.m_45976_(DiamondDragon.class, new AABB(bossPos).m_82400_(48.0)).isEmpty()) {
                    DiamondDragon boss = ModEntities.DIAMOND_DRAGON.get().m_262496_(server, bossPos, MobSpawnType.STRUCTURE);
                    // The spawn call may return null, so the name and the m_20340_ flag are
                    // applied only to a dragon that was actually created.
                    if (boss != null) {
                        boss.m_6593_(Component.m_237113_("钻石竞技场守护龙"));
                        boss.m_20340_(true);
                    }
                }
            });
        }
        return true;
    }
}
