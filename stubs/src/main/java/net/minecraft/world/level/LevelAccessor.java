// Stand-in for the game's net.minecraft.world.level.LevelAccessor: only what the mod and the stand-in call.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends BlockGetter {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    boolean m_7967_(Entity entity);
    DifficultyInstance m_6436_(BlockPos pos);
    boolean m_5776_();
    int m_141937_();
    int m_151558_();
}
