/*
 * Axe item with no logic of its own; the tier and properties also reach AxeItem unchanged.
 */
package com.elrerel.diamondcontinent.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class ItemCompressedAxe extends AxeItem {
    /**
     * Damage and speed go to AxeItem unchanged.
     */
    public ItemCompressedAxe(Tier material, float damage, float speed, Item.Properties props) {
        super(material, damage, speed, props);
    }
}
