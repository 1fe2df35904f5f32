// Stand-in for the game's net.minecraft.world.item.CrossbowItem: letting go looses an arrow.
package net.minecraft.world.item;

public class CrossbowItem extends BowItem {
    public CrossbowItem(Item.Properties properties) { super(properties); }

    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.CROSSBOW; }
}
