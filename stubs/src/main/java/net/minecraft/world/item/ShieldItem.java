// Stand-in for the game's net.minecraft.world.item.ShieldItem.
package net.minecraft.world.item;

/**
 * Right-click is not overridden, so using it never raises the shield as the game's does.
 */
public class ShieldItem extends Item {
    public ShieldItem(Item.Properties properties) { super(properties); }

    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.BLOCK; }
    @Override public int m_8105_(ItemStack stack) { return 72000; }
}
