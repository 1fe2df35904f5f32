/*
 * Supplies the two material definitions that ModItems passes to its tools and armour:
 * COMPRESSED_TIER and COMPRESSED_ARMOR. Every method returns a constant except the two Ingredient
 * methods. Those call ModItems.COMPRESSED_DIAMOND_INGOT.get() each time they run, so they work
 * only once item registration has filled that entry.
 */
package com.elrerel.diamondcontinent;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * 压缩钻石工具/护甲的材质"规格"。
 *
 * Tier   = 工具材质（挖掘等级 / 耐久 / 挖掘速度 / 修复材料）
 * ArmorMaterial = 护甲材质（护甲值 / 韧性 / 耐久 / 材料 / 音效）
 */
public class ModMaterials {

    /**
     * 工具用的"材质等级"。
     * 耐久 6000、速度 14、攻击加成 7、挖掘等级 5、附魔 22。
     */
    public static final Tier COMPRESSED_TIER = new Tier() {
        @Override public int m_6609_()          { return 6000; }   // 耐久
        @Override public float m_6624_()       { return 14.0F; }  // 挖掘速度
        @Override public float m_6631_() { return 7.0F; } // 攻击伤害加成
        @Override public int m_6604_()         { return 5; }      // 挖掘等级
        @Override public int m_6601_() { return 22; }  // 附魔能力
        // get() is evaluated on each call rather than stored in a field, so the ingot entry is not
        // read while these classes are still initialising.
        @Override public Ingredient m_6282_() {
            // 用压缩钻石锭修复
            return Ingredient.m_43929_(
                    ModItems.COMPRESSED_DIAMOND_INGOT.get());
        }
    };

    /**
     * 护甲用的"材质"。
     */
    public static final ArmorMaterial COMPRESSED_ARMOR = new ArmorMaterial() {
        // Each result is a base times 70: HELMET 770, CHESTPLATE 1120, LEGGINGS 1050, BOOTS 910;
        // the switch covers all four constants, so it needs no default.
        @Override public int m_266425_(ArmorItem.Type type) {
            // 耐久：头盔/胸甲/护腿/靴子 各不同（基数 * 系数）
            return switch (type) {
                case HELMET     -> 11 * 70;
                case CHESTPLATE -> 16 * 70;
                case LEGGINGS   -> 15 * 70;
                case BOOTS      -> 13 * 70;
            };
        }
        // A full set adds up to 6 + 12 + 9 + 6 = 33.
        @Override public int m_7366_(ArmorItem.Type type) {
            // 护甲值
            return switch (type) {
                case HELMET     -> 6;
                case CHESTPLATE -> 12;
                case LEGGINGS   -> 9;
                case BOOTS      -> 6;
            };
        }
        @Override public int m_6646_() { return 22; }
        @Override public SoundEvent m_7344_() { return SoundEvents.f_11673_; }
        // This is the same ingredient that the tool tier's m_6282_ returns, so both materials
        // accept the ingot.
        @Override public Ingredient m_6230_() {
            return Ingredient.m_43929_(
                    ModItems.COMPRESSED_DIAMOND_INGOT.get());
        }
        @Override public String m_6082_()           { return "diamondcontinent:compressed_diamond"; }
        @Override public float m_6651_()       { return 6.0F; }   // 韧性
        @Override public float m_6649_() { return 0.25F; } // 击退抗性
    };
}
