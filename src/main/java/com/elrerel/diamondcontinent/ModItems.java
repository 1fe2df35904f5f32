/*
 * Registers the mod's items as lazy entries on Registration.ITEMS: each field holds a
 * RegistryObject whose supplier builds the item only when that registry runs, so none of these
 * constructors execute when the class loads. The five tools share ModMaterials.COMPRESSED_TIER and
 * the four armour pieces share ModMaterials.COMPRESSED_ARMOR, while ModMaterials reads
 * COMPRESSED_DIAMOND_INGOT back through get() for its repair ingredients. ALL gathers a fixed list
 * of these entries for code that iterates over them; an item appears there only if it is added to
 * the array by hand.
 */
package com.elrerel.diamondcontinent;

import com.elrerel.diamondcontinent.item.ItemCompressedArmor;
import com.elrerel.diamondcontinent.item.ItemCompressedAxe;
import com.elrerel.diamondcontinent.item.ItemCompressedPickaxe;
import com.elrerel.diamondcontinent.item.ItemCompressedSword;
import com.elrerel.diamondcontinent.item.RustyDiamondSword;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.registries.RegistryObject;

/**
 * 所有道具 / 工具 / 武器的注册表（每个都是 DeferredRegister 的注册对象，mod 启动时注册到游戏里）。
 */
public class ModItems {

    // ===== 合成材料 =====
    public static final RegistryObject<Item> COMPRESSED_DIAMOND_INGOT = Registration.ITEMS.register(
            "compressed_diamond_ingot", () -> new Item(new Item.Properties()));

    // ===== 工具（材质都用 COMPRESSED_TIER，带耐久）=====
    public static final RegistryObject<Item> COMPRESSED_DIAMOND_SWORD = Registration.ITEMS.register(
            "compressed_diamond_sword",
            () -> new ItemCompressedSword(ModMaterials.COMPRESSED_TIER, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> COMPRESSED_DIAMOND_PICKAXE = Registration.ITEMS.register(
            "compressed_diamond_pickaxe",
            () -> new ItemCompressedPickaxe(ModMaterials.COMPRESSED_TIER, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> COMPRESSED_DIAMOND_AXE = Registration.ITEMS.register(
            "compressed_diamond_axe",
            () -> new ItemCompressedAxe(ModMaterials.COMPRESSED_TIER, 6.0F, -3.0F, new Item.Properties()));
    /**
     * ShovelItem is the vanilla class, taking the tier, an attack damage modifier and an attack
     * speed modifier; -3.0F against the player's base attack speed of 4.0 gives 1.0 attacks per
     * second.
     */
    public static final RegistryObject<Item> COMPRESSED_DIAMOND_SHOVEL = Registration.ITEMS.register(
            "compressed_diamond_shovel",
            () -> new ShovelItem(ModMaterials.COMPRESSED_TIER, 1.5F, -3.0F, new Item.Properties()));
    /**
     * HoeItem also takes the vanilla damage and speed modifiers; with a speed modifier of 0.0F the
     * hoe keeps the full base attack speed of 4.0.
     */
    public static final RegistryObject<Item> COMPRESSED_DIAMOND_HOE = Registration.ITEMS.register(
            "compressed_diamond_hoe",
            () -> new HoeItem(ModMaterials.COMPRESSED_TIER, -4, 0.0F, new Item.Properties()));

    // ===== 护甲（材质都用 COMPRESSED_ARMOR）=====
    public static final RegistryObject<Item> COMPRESSED_DIAMOND_HELMET = Registration.ITEMS.register(
            "compressed_diamond_helmet",
            () -> new ItemCompressedArmor(ModMaterials.COMPRESSED_ARMOR, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * Each armour piece passes its own ArmorItem.Type, which selects the branch in
     * COMPRESSED_ARMOR's per-type switches; for CHESTPLATE that is 16 * 70 = 1120 from m_266425_
     * and 12 from m_7366_.
     */
    public static final RegistryObject<Item> COMPRESSED_DIAMOND_CHESTPLATE = Registration.ITEMS.register(
            "compressed_diamond_chestplate",
            () -> new ItemCompressedArmor(ModMaterials.COMPRESSED_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> COMPRESSED_DIAMOND_LEGGINGS = Registration.ITEMS.register(
            "compressed_diamond_leggings",
            () -> new ItemCompressedArmor(ModMaterials.COMPRESSED_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> COMPRESSED_DIAMOND_BOOTS = Registration.ITEMS.register(
            "compressed_diamond_boots",
            () -> new ItemCompressedArmor(ModMaterials.COMPRESSED_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties()));

    // ===== 远程 / 盾牌 / 三叉戟 =====
    public static final RegistryObject<Item> COMPRESSED_DIAMOND_BOW = Registration.ITEMS.register(
            "compressed_diamond_bow", () -> new BowItem(new Item.Properties().m_41503_(2000)));
    /**
     * These four build vanilla classes directly and take no Tier, so nothing here reads
     * COMPRESSED_TIER; the only per-item number is the one given to m_41503_ on their Properties:
     * 2000 for the bow and crossbow, 3000 for the shield and 4000 for the trident.
     */
    public static final RegistryObject<Item> COMPRESSED_DIAMOND_CROSSBOW = Registration.ITEMS.register(
            "compressed_diamond_crossbow", () -> new CrossbowItem(new Item.Properties().m_41503_(2000)));
    public static final RegistryObject<Item> COMPRESSED_DIAMOND_SHIELD = Registration.ITEMS.register(
            "compressed_diamond_shield", () -> new ShieldItem(new Item.Properties().m_41503_(3000)));
    public static final RegistryObject<Item> COMPRESSED_DIAMOND_TRIDENT = Registration.ITEMS.register(
            "compressed_diamond_trident", () -> new TridentItem(new Item.Properties().m_41503_(4000)));

    /**
     * The constructor reference serves as the Supplier, so RustyDiamondSword needs a constructor
     * that takes no arguments.
     */
    public static final RegistryObject<Item> RUSTY_DIAMOND_SWORD = Registration.ITEMS.register(
            "rusty_diamond_sword", RustyDiamondSword::new);

    /** 所有道具的列表。 */
    @SuppressWarnings("unchecked")
    public static final RegistryObject<Item>[] ALL = (RegistryObject<Item>[]) new RegistryObject[]{
            COMPRESSED_DIAMOND_INGOT,
            COMPRESSED_DIAMOND_SWORD, COMPRESSED_DIAMOND_PICKAXE, COMPRESSED_DIAMOND_AXE,
            COMPRESSED_DIAMOND_SHOVEL, COMPRESSED_DIAMOND_HOE,
            COMPRESSED_DIAMOND_HELMET, COMPRESSED_DIAMOND_CHESTPLATE, COMPRESSED_DIAMOND_LEGGINGS, COMPRESSED_DIAMOND_BOOTS,
            COMPRESSED_DIAMOND_BOW, COMPRESSED_DIAMOND_CROSSBOW, COMPRESSED_DIAMOND_SHIELD, COMPRESSED_DIAMOND_TRIDENT
    };
}
