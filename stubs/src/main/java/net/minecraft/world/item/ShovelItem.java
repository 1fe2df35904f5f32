// Stand-in for the game's net.minecraft.world.item.ShovelItem.
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        // No block counts as mineable here, unlike the game's shovel.
        super(attackDamage, attackSpeed, tier, s -> false, properties);
    }
}
