// Stand-in for the game's net.minecraft.world.level.chunk.LevelChunk: a 16-wide column of block states and block entities.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk implements ChunkAccess {
    private final ChunkPos pos;
    private final int minY, height;
    private final BlockState[] states;
    final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public LevelChunk(ChunkPos pos, int minY, int height) {
        this.pos = pos;
        this.minY = minY;
        this.height = height;
        this.states = new BlockState[16 * 16 * height];
    }

    private int index(BlockPos p) { return ((p.m_123342_() - minY) * 16 + (p.m_123343_() & 15)) * 16 + (p.m_123341_() & 15); }

    @Override public ChunkPos m_7697_() { return pos; }

    @Override public BlockState m_8055_(BlockPos p) {
        int y = p.m_123342_();
        if (y < minY || y >= minY + height) return Blocks.f_50016_.m_49966_();
        BlockState s = states[index(p)];
        return s == null ? Blocks.f_50016_.m_49966_() : s;
    }

    /**
     * Unlike the game's method, this only stores the state: it updates no block entity, heightmap
     * or light, and never returns null, where the game returns null when nothing changed.
     */
    public BlockState setBlockState(BlockPos p, BlockState state) {
        int i = index(p);
        BlockState old = states[i];
        states[i] = state;
        return old == null ? Blocks.f_50016_.m_49966_() : old;
    }

    public BlockEntity m_7702_(BlockPos p) { return blockEntities.get(p); }
    public void setBlockEntity(BlockPos p, BlockEntity be) { if (be == null) blockEntities.remove(p); else blockEntities.put(p.m_7949_(), be); }
}
