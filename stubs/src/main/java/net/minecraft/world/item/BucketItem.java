// Stand-in for the game's net.minecraft.world.item.BucketItem (Forge's supplier constructor): only what the mod and the stand-in call.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluidSupplier;

    public BucketItem(Supplier<? extends Fluid> fluid, Item.Properties properties) {
        super(properties);
        this.fluidSupplier = fluid;
    }

    public Fluid getFluid() { return fluidSupplier.get(); }

    /** Right-click: an empty bucket takes up the fluid source looked at; a full one pours its fluid's block on the face looked at. */
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        Fluid content = getFluid();
        BlockHitResult hit = lookedAt(level, player, content == Fluids.f_76191_);
        if (hit == null) return InteractionResultHolder.m_19098_(stack);
        BlockPos pos = hit.m_82425_();
        BlockState state = level.m_8055_(pos);
        boolean creative = player.m_150110_().f_35937_;
        if (content == Fluids.f_76191_) {
            if (!(state.m_60734_() instanceof LiquidBlock liquid)) return InteractionResultHolder.m_19100_(stack);
            ItemStack filled = liquid.m_142598_(level, pos, state);
            if (filled.m_41619_()) return InteractionResultHolder.m_19100_(stack);
            // In creative mode the filled bucket is thrown away here; the game adds one to the
            // inventory if none is there yet.
            if (creative) return InteractionResultHolder.m_19090_(stack);
            // When the stack holds more buckets, the filled one is lost here; the game puts it in
            // the inventory or drops it.
            stack.m_41774_(1);
            return InteractionResultHolder.m_19090_(stack.m_41619_() ? filled : stack);
        }
        BlockPos target = pos.m_121945_(hit.m_82434_());
        BlockState there = level.m_8055_(target);
        Block block = blockOf(content);
        if (block == null || !(there.m_60795_() || there.m_60734_().properties().replaceable)) return InteractionResultHolder.m_19100_(stack);
        level.m_7731_(target, block.m_49966_(), 11);
        return InteractionResultHolder.m_19090_(creative ? stack : new ItemStack(Items.f_42446_));
    }

    /** The liquid block that holds the fluid. */
    private static Block blockOf(Fluid fluid) {
        for (Block block : BuiltInRegistries.f_256975_) if (block instanceof LiquidBlock liquid && liquid.getFluid() == fluid) return block;
        return null;
    }

    /** The first block on the player's line of sight within reach, passing through air and (unless sources stop it) liquids. */
    private static BlockHitResult lookedAt(Level level, Player player, boolean stopAtSource) {
        Vec3 eye = player.m_146892_(), look = player.m_20252_(1.0F);
        BlockPos last = BlockPos.m_274561_(eye.f_82479_, eye.f_82480_, eye.f_82481_);
        for (double d = 0.0D; d <= 5.0D; d += 0.05D) {
            Vec3 at = eye.m_82549_(look.m_82490_(d));
            BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
            if (pos.equals(last)) continue;
            BlockState state = level.m_8055_(pos);
            if (!state.m_60795_() && (!state.m_278721_() || stopAtSource)) {
                Direction face = Direction.m_122366_(last.m_123341_() - pos.m_123341_(), last.m_123342_() - pos.m_123342_(), last.m_123343_() - pos.m_123343_());
                return new BlockHitResult(at, face, pos, false);
            }
            last = pos;
        }
        return null;
    }
}
