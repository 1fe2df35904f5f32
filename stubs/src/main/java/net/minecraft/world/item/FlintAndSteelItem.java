// Stand-in for the game's net.minecraft.world.item.FlintAndSteelItem: lights fire beside the clicked face.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Item.Properties properties) { super(properties); }

    @Override public InteractionResult m_6225_(UseOnContext context) {
        BlockPos firePos = context.m_8083_().m_121945_(context.m_43719_());
        if (!context.m_43725_().m_8055_(firePos).m_60795_()) return InteractionResult.FAIL;
        // Always plain fire; the game places soul fire on soul blocks and also lights campfires
        // and candles.
        context.m_43725_().m_7731_(firePos, Blocks.f_50083_.m_49966_(), 11);
        if (context.m_43723_() != null) context.m_43722_().m_41622_(1, context.m_43723_(), p -> p.m_21190_(context.m_43724_()));
        return InteractionResult.SUCCESS;
    }
}
