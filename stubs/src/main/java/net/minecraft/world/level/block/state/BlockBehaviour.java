// Stand-in for the game's net.minecraft.world.level.block.state.BlockBehaviour: only what the mod and the stand-in call.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
    }

    public Properties properties() { return f_60439_; }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_60439_.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_();
    }

    public static class Properties {
        public boolean hasCollision = true;
        public boolean isAir;
        public boolean isLiquid;
        public boolean replaceable;
        public boolean noLootTable;
        public boolean randomTicks;
        /**
         * The game has no such property; pickaxe mining there comes from the mineable/pickaxe
         * block tag.
         */
        public boolean mineableWithPickaxe;
        public boolean requiresCorrectTool;
        public float destroyTime;
        public float explosionResistance;
        public ToIntFunction<BlockState> lightEmission = s -> 0;

        public static Properties m_284310_() { return new Properties(); }

        /** Copies the properties of another block. */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties from = block.f_60439_, p = new Properties();
            p.hasCollision = from.hasCollision;
            p.isAir = from.isAir;
            p.isLiquid = from.isLiquid;
            p.replaceable = from.replaceable;
            p.noLootTable = from.noLootTable;
            p.randomTicks = from.randomTicks;
            p.mineableWithPickaxe = from.mineableWithPickaxe;
            p.requiresCorrectTool = from.requiresCorrectTool;
            p.destroyTime = from.destroyTime;
            p.explosionResistance = from.explosionResistance;
            p.lightEmission = from.lightEmission;
            return p;
        }

        public Properties m_60910_() { hasCollision = false; return this; }
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            // Kept as given, even below zero, while the game clamps explosion resistance to at
            // least 0; so bedrock's -1 stays -1 here.
            this.explosionResistance = explosionResistance;
            return this;
        }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
        public Properties m_222994_() { noLootTable = true; return this; }
        public Properties m_60977_() { randomTicks = true; return this; }
        public Properties m_60999_() { requiresCorrectTool = true; return this; }
        public Properties m_280170_() { isLiquid = true; return this; }
        public Properties m_280596_() { replaceable = true; return this; }
        public Properties m_60996_() { isAir = true; return this; }
    }
}
