// Stand-in for the game's net.minecraft.world.item.PickaxeItem.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        // Reads a flag on the block's properties instead of the game's pickaxe block tag.
        super(attackDamage, attackSpeed, tier, s -> s.m_60734_().properties().mineableWithPickaxe, properties);
    }
}
