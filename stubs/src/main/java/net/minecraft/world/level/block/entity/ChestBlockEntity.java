// Stand-in for the game's net.minecraft.world.level.block.entity.ChestBlockEntity: keeps its loot table id and seed.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no inventory, unlike the game's chest, which keeps 27 slots.
 */
public class ChestBlockEntity extends BlockEntity {
    protected ResourceLocation f_59605_;
    protected long f_59606_;

    public ChestBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

    public void m_59626_(ResourceLocation lootTable, long seed) {
        this.f_59605_ = lootTable;
        this.f_59606_ = seed;
    }

    public ResourceLocation getLootTable() { return f_59605_; }
    public long getLootTableSeed() { return f_59606_; }
}
