/*
 * Diamond-tier sword item that gets its client-side rendering extensions from RustySwordClient
 * and, on right-click, starts using the held stack so the BLOCK pose from m_6164_ shows while the
 * button is held.
 */
package com.elrerel.diamondcontinent.item;

import com.elrerel.diamondcontinent.client.RustySwordClient;

import java.util.function.Consumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Rusty Diamond Sword: diamond tier, attack damage modifier 16, durability 4000.
 * Always shows the enchantment glint; holding the right mouse button plays a
 * block/shield pose.
 */
public final class RustyDiamondSword extends SwordItem {

    public RustyDiamondSword() {
        // 1020.0F is passed as SwordItem's attack speed modifier; durability comes from m_41503_
        // on the properties, not from the tier.
        super(Tiers.DIAMOND, 16, 1020.0F,
                new Item.Properties()
                        .m_41503_(4000));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // RustySwordClient supplies the client-only extensions for this item.
        consumer.accept(new RustySwordClient());
    }

    // --- always glints ---

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    // --- block / shield pose on right-click ---

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Starts using the item in this hand; without it, the BLOCK pose never appears.
        player.m_6672_(hand);
        // Hands back the stack in that hand, unchanged by this method.
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }
}
