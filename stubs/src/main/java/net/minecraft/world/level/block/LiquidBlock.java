// Stand-in for the game's net.minecraft.world.level.block.LiquidBlock: a block that holds a fluid.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;

public class LiquidBlock extends Block {
    private final Supplier<? extends FlowingFluid> fluid;

    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(properties.m_60910_().m_280170_().m_280596_());
        this.fluid = fluid;
    }

    public FlowingFluid getFluid() { return fluid.get(); }
}
