// Stand-in for the game's net.minecraft.world.level.NaturalSpawner: what may spawn at a place, through Forge's event, and a spawn pass.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;

public final class NaturalSpawner {
    private NaturalSpawner() {}

    /** The plains' own spawn list for a category. */
    private static List<MobSpawnSettings.SpawnerData> biomeSpawns(MobCategory category) {
        if (category != MobCategory.MONSTER) return List.of();
        return List.of(new MobSpawnSettings.SpawnerData(EntityType.f_20501_, 95, 4, 4),
                new MobSpawnSettings.SpawnerData(EntityType.f_20524_, 100, 4, 4),
                new MobSpawnSettings.SpawnerData(EntityType.f_20558_, 100, 4, 4));
    }

    /** The spawn entries for a place, after Forge's PotentialSpawns event. */
    public static List<MobSpawnSettings.SpawnerData> m_220443_(ServerLevel level, MobCategory category, BlockPos pos) {
        LevelEvent.PotentialSpawns event = new LevelEvent.PotentialSpawns(level, category, pos, WeightedRandomList.m_146328_(biomeSpawns(category)));
        if (MinecraftForge.EVENT_BUS.post(event)) return List.of();
        return List.copyOf(event.getSpawnerDataList());
    }

    /** One spawn pass over a chunk: one mob of each allowed entry, on the ground at the chunk's centre. */
    public static List<Entity> m_47029_(ServerLevel level, ChunkPos chunk, MobCategory category) {
        List<Entity> spawned = new ArrayList<>();
        int x = chunk.m_45604_() + 8, z = chunk.m_45605_() + 8;
        int y = level.m_151558_() - 1;
        while (y > level.m_141937_() && level.m_8055_(new BlockPos(x, y - 1, z)).m_60795_()) y--;
        BlockPos pos = new BlockPos(x, y, z);
        for (MobSpawnSettings.SpawnerData data : m_220443_(level, category, pos)) {
            Entity e = data.f_48404_.m_262496_(level, pos, MobSpawnType.NATURAL);
            if (e != null) spawned.add(e);
        }
        return spawned;
    }
}
