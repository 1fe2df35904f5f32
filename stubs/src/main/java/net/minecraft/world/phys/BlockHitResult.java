// Stand-in for the game's net.minecraft.world.phys.BlockHitResult: only what the mod and the stand-in call.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction f_82410_;
    private final BlockPos f_82411_;
    private final boolean f_82413_;

    public BlockHitResult(Vec3 location, Direction face, BlockPos pos, boolean inside) {
        super(location);
        this.f_82410_ = face;
        this.f_82411_ = pos.m_7949_();
        this.f_82413_ = inside;
    }

    public BlockPos m_82425_() { return f_82411_; }
    public Direction m_82434_() { return f_82410_; }
    public boolean m_82436_() { return f_82413_; }

    /**
     * This is always BLOCK here, while the game's class can also build miss results that report
     * MISS.
     */
    @Override
    public Type m_6662_() { return Type.BLOCK; }
}
