// Stand-in for the game's net.minecraft.world.item.HoeItem.
package net.minecraft.world.item;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        // Mines no block faster and tills nothing, unlike the game's hoe.
        super(attackDamage, attackSpeed, tier, s -> false, properties);
    }
}
