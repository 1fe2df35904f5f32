// Stand-in for the game's net.minecraft.world.level.chunk.ChunkAccess.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;

public interface ChunkAccess {
    ChunkPos m_7697_();
    BlockState m_8055_(BlockPos pos);
}
