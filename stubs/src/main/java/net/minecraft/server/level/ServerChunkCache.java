// Stand-in for the game's net.minecraft.server.level.ServerChunkCache: a level's chunks and its generator.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerChunkCache {
    private final ServerLevel level;
    private final ChunkGenerator generator;
    private final DimensionDataStorage dataStorage;

    ServerChunkCache(ServerLevel level, ChunkGenerator generator, DimensionDataStorage dataStorage) {
        this.level = level;
        this.generator = generator;
        this.dataStorage = dataStorage;
    }

    /** The chunk if it is loaded (generated), else null; never generates. */
    public LevelChunk m_7131_(int x, int z) { return level.getChunkIfExists(x, z); }
    public ChunkGenerator m_8481_() { return generator; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
}
