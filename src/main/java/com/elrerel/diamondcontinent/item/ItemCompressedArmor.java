package com.elrerel.diamondcontinent.item;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemCompressedArmor extends ItemArmor {
    public ItemCompressedArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        super(material, renderIndex, slot);
    }
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        // Leggings use layer_2 and every other slot uses layer_1; stack, entity and type do not
        // affect the choice.
        return slot == EntityEquipmentSlot.LEGS ?
                "diamondcontinent:textures/models/armor/compressed_diamond_layer_2.png" :
                "diamondcontinent:textures/models/armor/compressed_diamond_layer_1.png";
    }
    /**
     * No overlay is requested for any stack.
     */
    @Override public boolean hasOverlay(ItemStack stack) { return false; }
}
