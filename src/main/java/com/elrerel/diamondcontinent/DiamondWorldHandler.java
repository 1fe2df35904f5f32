/*
 * Moves entities between the mod's dimension and the server's m_129783_() level, and empties that
 * dimension's spawn lists. Entering stores the entity's current block in RETURN_POINTS, fills in
 * an arrival pad and sends it to ARRIVAL. Leaving sends it one block above its stored point, or
 * above the target level's m_220360_() position when none is stored. SpawnBlocker is a separate
 * game-bus listener.
 */
package com.elrerel.diamondcontinent;

import com.elrerel.diamondcontinent.world.DiamondTeleporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * 维度传送逻辑
 * 钻石大陆 key: {@link #DIAMOND_DIMENSION}
 */
public class DiamondWorldHandler {

    /**
     * Compared with the current level's key in teleport() and SpawnBlocker, and passed to
     * m_129880_ to fetch the target level.
     */
    public static final ResourceKey<Level> DIAMOND_DIMENSION = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation(DiamondContinent.MODID, "diamond_continent"));

    /** 钻石大陆到达点 */
    private static final Vec3 ARRIVAL = new Vec3(0.5, 16.0, 0.5);

    /** 记录玩家原主世界坐标，用于返回 */
    private static final Map<UUID, BlockPos> RETURN_POINTS = new HashMap<>();

    /**
     * Entities not in a ServerLevel are ignored. Entering twice replaces the stored return point,
     * since the map holds one BlockPos per UUID.
     */
    public static void teleport(Entity entity, BlockPos portalPos) {
        if (!(entity.m_9236_() instanceof ServerLevel current)) return;
        MinecraftServer server = current.m_7654_();
        if (server == null) return;

        if (current.m_46472_().equals(DIAMOND_DIMENSION)) {
            // 返回主世界
            ServerLevel overworld = server.m_129783_();
            // RETURN_POINTS is a static in-memory map, so an entity with no entry, such as one
            // after a server restart, lands at the m_220360_() position.
            BlockPos back = RETURN_POINTS.getOrDefault(entity.m_20148_(), overworld.m_220360_());
            // Centres on the block and lifts by one: a stored (10, 64, -3) gives (10.5, 65.0,
            // -2.5).
            Vec3 target = new Vec3(back.m_123341_() + 0.5, back.m_123342_() + 1, back.m_123343_() + 0.5);
            // 1.20.1 Forge: Entity.changeDimension(ServerLevel, ITeleporter)
            entity.changeDimension(overworld, new DiamondTeleporter(target));
            DiamondContinent.LOGGER.info("[钻石大陆] {} 返回主世界 @ {}",
                    entity.m_7755_().getString(), target);
        } else {
            // 进入钻石大陆
            ServerLevel target = server.m_129880_(DIAMOND_DIMENSION);
            // When the lookup gives null, entry stops before anything is stored or built.
            if (target == null) {
                DiamondContinent.LOGGER.warn("[钻石大陆] 维度未加载 ✗ 请检查数据包 ✔");
                return;
            }
            // Stored before the dimension change, so it records where the entity stood in the
            // source level.
            RETURN_POINTS.put(entity.m_20148_(), entity.m_20183_());
            // The pad is checked on every entry, before the move, so the entity's first arrival in
            // a fresh level already finds it built.
            ensureArrivalPad(target);
            entity.changeDimension(target, new DiamondTeleporter(ARRIVAL));
            DiamondContinent.LOGGER.info("[钻石大陆] {} 进入钻石大陆 ✔ @ {}",
                    entity.m_7755_().getString(), ARRIVAL);
        }
    }

    /** 到达点下方保证有一块安全钻石平台 */
    private static void ensureArrivalPad(ServerLevel level) {
        // Each block is offset by -1 from a centre at y 15, so the pad is a 5x5 square at y 14,
        // from -2 to 2 on x and z.
        BlockPos center = new BlockPos(0, 15, 0);
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                BlockPos p = center.m_7918_(dx, -1, dz);
                // Only positions where m_60795_ holds are replaced, so existing blocks stay and
                // repeat calls change nothing.
                if (level.m_8055_(p).m_60795_()) {
                    level.m_7731_(p, Blocks.f_50090_.m_49966_(), 3);
                }
            }
        }
    }

    /** 生物阻断监听器：钻石大陆禁止生物自然生成 */
    public static class SpawnBlocker {
        /**
         * Instance method, hence the new SpawnBlocker() registered in DiamondContinent's
         * constructor.
         */
        @SubscribeEvent
        public void onPotentialSpawns(LevelEvent.PotentialSpawns event) {
            // Only the mod's dimension is affected; other dimensions keep their lists.
            if (!(event.getLevel() instanceof Level level) || !level.m_46472_().equals(DIAMOND_DIMENSION)) return;

            // 清空所有生物生成列表，钻石大陆生成器也不会额外添加怪物
            for (MobSpawnSettings.SpawnerData data : List.copyOf(event.getSpawnerDataList())) {
                // Iterates a List.copyOf snapshot because removeSpawnerData changes the list being
                // read, and walking the live list while removing from it can fail.
                event.removeSpawnerData(data);
            }
        }
    }
}
