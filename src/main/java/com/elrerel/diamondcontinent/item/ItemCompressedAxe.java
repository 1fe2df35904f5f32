package com.elrerel.diamondcontinent.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;

public class ItemCompressedAxe extends ItemAxe {
    /**
     * Damage and speed go to ItemAxe unchanged.
     */
    public ItemCompressedAxe(Item.ToolMaterial material, float damage, float speed) {
        super(material, damage, speed);
    }
}
