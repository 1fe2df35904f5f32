// Stand-in for the game's net.minecraft.world.item.FireChargeItem: lights fire beside the clicked face.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;

public class FireChargeItem extends Item {
    public FireChargeItem(Item.Properties properties) { super(properties); }

    @Override public InteractionResult m_6225_(UseOnContext context) {
        BlockPos firePos = context.m_8083_().m_121945_(context.m_43719_());
        // Only an air block beside the face is lit; the game also lights campfires and candles.
        if (!context.m_43725_().m_8055_(firePos).m_60795_()) return InteractionResult.FAIL;
        context.m_43725_().m_7731_(firePos, Blocks.f_50083_.m_49966_(), 11);
        context.m_43722_().m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
