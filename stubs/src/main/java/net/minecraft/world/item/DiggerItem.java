// Stand-in for the game's net.minecraft.world.item.DiggerItem: a tool that mines the blocks of its kind.
package net.minecraft.world.item;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    private final float attackDamage;
    private final float attackSpeed;
    private final Predicate<BlockState> mineable;

    protected DiggerItem(float attackDamage, float attackSpeed, Tier tier, Predicate<BlockState> mineable, Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.m_6631_();
        this.attackSpeed = attackSpeed;
        this.mineable = mineable;
    }

    /**
     * Only the predicate decides here; the game also checks that the tier's level is high enough
     * for the block.
     */
    @Override public boolean m_8096_(BlockState state) { return mineable.test(state); }
    @Override public float m_8102_(ItemStack stack, BlockState state) { return mineable.test(state) ? m_43314_().m_6624_() : 1.0F; }
    @Override public double attackSpeedModifier() { return attackSpeed; }
    @Override public double attackDamageModifier() { return attackDamage; }

    /** Mining a block that takes time wears the tool by one. */
    @Override public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        if (!level.f_46443_ && state.m_60800_(level, pos) != 0.0F) stack.m_41622_(1, miner, e -> {});
        return true;
    }

    @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(2, attacker, e -> {});
        return true;
    }
}
