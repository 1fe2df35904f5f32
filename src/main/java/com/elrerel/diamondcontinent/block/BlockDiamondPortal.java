/*
 * Defines a portal block whose state carries an AXIS value that selects one of two thin plate
 * shapes. When an entity touches it on the side where `f_46443_` is false, the block checks that
 * the entity is free and off cooldown. It then sets a 120-tick cooldown and passes the entity and
 * the block position to `DiamondWorldHandler.teleport`. The animation hook spawns paired particles
 * each call and now and then a sound.
 */
package com.elrerel.diamondcontinent.block;

import com.elrerel.diamondcontinent.DiamondWorldHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * 钻石传送门——按轴向的立板，无碰撞、自发光。
 * 实体站进去后设置传送冷却并直接传送。
 */
public class BlockDiamondPortal extends Block {

    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.f_61364_;
    /**
     * The two shapes use the same bounds with the first and third ranges swapped. `X_SHAPE` spans
     * 0–16 on the first axis and 6–10 on the third, and `Z_SHAPE` the reverse, so each is a plate
     * four units thick centred at 8.
     */
    protected static final VoxelShape X_SHAPE = Block.m_49796_(0,0,6,16,16,10);
    protected static final VoxelShape Z_SHAPE = Block.m_49796_(6,0,0,10,16,16);

    public BlockDiamondPortal() {
        super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(-1f, 3600000f).m_60953_(s -> 11).m_222994_().m_60977_());
        // The default state is `AXIS` = X, so a placement that never sets `AXIS` gets `X_SHAPE`.
        m_49959_(this.f_49792_.m_61090_().m_61124_(AXIS, Direction.Axis.X));
    }

    /**
     * `AXIS` must be declared here so that the default state set in the constructor and the `AXIS`
     * lookup in the shape method are valid.
     */
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(AXIS); }

    @Override public VoxelShape m_5940_(BlockState s, BlockGetter w, BlockPos p, CollisionContext c) {
        // Only Z picks `Z_SHAPE`; any other `AXIS` value, including the default X, falls back to
        // `X_SHAPE`.
        return s.m_61143_(AXIS) == Direction.Axis.Z ? Z_SHAPE : X_SHAPE;
    }

    @Override public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (level.f_46443_) return;
        // 骑乘中的实体不传送；冷却未结束时跳过
        if (!entity.m_20159_() && !entity.m_20160_() && entity.m_287157_() <= 0) {
            // The cooldown is set before teleporting, so the `m_287157_() <= 0` check above fails
            // on later contacts until it runs down. An entity arriving in another portal block is
            // not sent straight back.
            entity.m_287199_(120);
            DiamondWorldHandler.teleport(entity, pos);
        }
    }

    // 偶尔播放音效，并每次生成四组粒子
    @Override public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // The sound is gated on `m_188503_(100)` returning 0 and plays at the block centre. Its
        // pitch is `m_188501_()*0.4+0.8`, so a draw of 0.5 gives 1.0.
        if (random.m_188503_(100) == 0) level.m_7785_(pos.m_123341_()+0.5, pos.m_123342_()+0.5, pos.m_123343_()+0.5, SoundEvents.f_12286_, SoundSource.BLOCKS, 0.5F, random.m_188501_()*0.4F+0.8F, false);
        for (int i=0;i<4;i++) {
            double x=pos.m_123341_()+random.m_188500_(), y=pos.m_123342_()+random.m_188500_(), z=pos.m_123343_()+random.m_188500_();
            // Each velocity component is `(draw−0.5)*0.5`, so draws from 0 to 1 give −0.25 to
            // 0.25; a draw of 0.9 gives 0.2.
            double vx=(random.m_188500_()-0.5)*0.5, vy=(random.m_188500_()-0.5)*0.5, vz=(random.m_188500_()-0.5)*0.5;
            level.m_7106_(ParticleTypes.f_123795_, x, y, z, vx, vy, vz);
            // Both particle types reuse the same position and velocity, so each of the four passes
            // emits a matched pair.
            level.m_7106_(ParticleTypes.f_123815_, x, y, z, vx, vy, vz);
        }
    }
}
