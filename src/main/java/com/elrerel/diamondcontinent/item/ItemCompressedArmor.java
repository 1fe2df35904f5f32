/*
 * Armor item that picks its texture by slot: legs get compressed_diamond_layer_2, every other slot
 * layer_1.
 */
package com.elrerel.diamondcontinent.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

public class ItemCompressedArmor extends ArmorItem {
    public ItemCompressedArmor(ArmorMaterial material, ArmorItem.Type type, Properties props) {
        super(material, type, props);
    }
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return slot == EquipmentSlot.LEGS ?
                "diamondcontinent:textures/models/armor/compressed_diamond_layer_2.png" :
                "diamondcontinent:textures/models/armor/compressed_diamond_layer_1.png";
    }
    public boolean hasOverlay(ItemStack stack) { return false; }
}
