// Stand-in for the game's net.minecraft.world.item.TridentItem.
package net.minecraft.world.item;

public class TridentItem extends Item {
    public TridentItem(Item.Properties properties) { super(properties); }

    /**
     * Only the animation is given; use time stays 0 and letting go throws nothing, unlike the
     * game's trident.
     */
    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.SPEAR; }
}
