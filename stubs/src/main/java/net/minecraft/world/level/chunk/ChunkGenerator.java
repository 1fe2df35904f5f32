// Stand-in for the game's net.minecraft.world.level.chunk.ChunkGenerator: only what the mod and the stand-in call.
package net.minecraft.world.level.chunk;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;

public abstract class ChunkGenerator {
    protected abstract Codec<? extends ChunkGenerator> m_6909_();

    /** Decorates a chunk once its base terrain is in place. */
    public void m_213609_(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {}
}
