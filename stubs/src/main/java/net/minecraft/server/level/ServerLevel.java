// Stand-in for the game's net.minecraft.server.level.ServerLevel: only what the mod and the stand-in call.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final long seed;
    private final StructureManager structureManager = new StructureManager();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType type, ChunkGenerator generator, long seed,
                       Map<String, CompoundTag> savedFiles) {
        super(false, dimension, type);
        this.server = server;
        this.seed = seed;
        this.chunkSource = new ServerChunkCache(this, generator, new DimensionDataStorage(savedFiles));
    }

    @Override public MinecraftServer m_7654_() { return server; }
    @Override public ServerLevel m_6018_() { return this; }
    @Override public long m_7328_() { return seed; }
    @Override public Difficulty m_46791_() { return server.m_129910_(); }
    @Override public BlockPos m_220360_() { return server.spawnPos(); }
    @Override public net.minecraft.world.scores.Scoreboard m_6188_() { return server.m_129896_(); }
    public ServerChunkCache m_7726_() { return chunkSource; }
    public DimensionDataStorage m_8895_() { return chunkSource.m_8895_(); }

    @Override public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p) players.add(p);
        return players;
    }

    /** A new chunk gets its generator's flat layers, then the generator's decoration. */
    @Override protected void onChunkCreated(LevelChunk chunk) {
        ChunkGenerator generator = chunkSource.m_8481_();
        if (generator instanceof FlatLevelSource flat) {
            int y = m_141937_();
            BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
            for (FlatLayerInfo layer : flat.m_64191_().m_70401_()) {
                for (int i = 0; i < layer.m_70337_(); i++, y++) {
                    for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
                        p.m_122178_(chunk.m_7697_().m_45604_() + x, y, chunk.m_7697_().m_45605_() + z);
                        chunk.setBlockState(p, layer.m_70344_());
                    }
                }
            }
        }
        if (generator != null) generator.m_213609_(this, chunk, structureManager);
    }

    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double xd, double yd, double zd, double speed) {
        // Draws nothing and counts every player in the level; the game counts only the players
        // close enough to be sent the particles.
        return m_6907_().size();
    }

    /** One game tick: every entity in the level ticks once. */
    public void m_8793_() {
        gameTime++;
        // Ticks each entity that is not removed and is still in this level; the game also ticks
        // weather, chunks, blocks and block entities, and leaves passengers to their vehicle.
        for (Entity e : List.copyOf(entities)) {
            if (!e.m_213877_() && e.m_9236_() == this) e.m_8119_();
        }
    }

    @Override public String toString() { return "ServerLevel[" + m_46472_().m_135782_() + "]"; }
}
