// Stand-in for the game's net.minecraft.world.level.block.state.properties.BlockStateProperties: only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    private BlockStateProperties() {}

    /** The horizontal axis of a portal or similar block: X or Z. */
    public static final EnumProperty<Direction.Axis> f_61364_ =
            EnumProperty.m_61598_("axis", Direction.Axis.class, Direction.Axis.X, Direction.Axis.Z);
}
