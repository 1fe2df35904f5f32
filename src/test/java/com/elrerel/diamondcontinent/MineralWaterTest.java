/*
 * Uses the mineral water bucket twice on a stone floor: the first use places the fluid's block
 * just above the floor and leaves another item in hand, the second takes the block back and gives
 * the bucket again. Between the two uses it checks that the placed block holds the source fluid,
 * that source and flowing fluids point at each other, and that both share the mod's fluid type.
 */
package com.elrerel.diamondcontinent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FlowingFluid;

/** The mineral water bucket pours the block of the source fluid, which flows as the flowing one, and scoops back. */
class MineralWaterTest {
    @Test
    void bucketPoursMineralWaterAndTakesItBack() {
        ServerLevel level = TestGame.server().m_129783_();
        // A 7x7 stone floor at y 63 under the player, so the pour lands at y 64.
        TestGame.fill(level, -3, 63, -3, 3, 63, 3, Blocks.f_50069_);
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, new ItemStack(ModMineralWater.BUCKET.get()));
        // Pitch 90 looks straight down, so the use aims at the cell under the player's feet, pos.
        player.m_146926_(90.0F);
        BlockPos pos = new BlockPos(0, 64, 0);

        player.f_8941_.m_6261_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND);
        assertTrue(level.m_8055_(pos).m_60713_(ModMineralWater.BLOCK.get()));
        assertTrue(player.m_21205_().m_150930_(Items.f_42446_));
        FlowingFluid source = ((LiquidBlock) level.m_8055_(pos).m_60734_()).getFluid();
        assertEquals(ModMineralWater.SOURCE.get(), source);
        assertEquals(ModMineralWater.FLOWING.get(), source.m_5615_());
        assertEquals(source, ModMineralWater.FLOWING.get().m_5613_());
        assertTrue(source.isSourceFluid() && !ModMineralWater.FLOWING.get().isSourceFluid());
        assertEquals(ModMineralWater.TYPE.get(), ModMineralWater.FLOWING.get().getFluidType());

        // The second use, with the item the first one left in hand, must clear pos and give the
        // bucket back.
        player.f_8941_.m_6261_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND);
        assertTrue(level.m_8055_(pos).m_60795_());
        assertTrue(player.m_21205_().m_150930_(ModMineralWater.BUCKET.get()));
    }
}
