// Stand-in for the game's net.minecraft.world.level.levelgen.flat.FlatLayerInfo: a block repeated to a height.
package net.minecraft.world.level.levelgen.flat;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class FlatLayerInfo {
    private final int height;
    private final Block block;

    public FlatLayerInfo(int height, Block block) {
        this.height = height;
        this.block = block;
    }

    public int m_70337_() { return height; }
    public BlockState m_70344_() { return block.m_49966_(); }
    public Block block() { return block; }
}
