// Stand-in for the game's net.minecraft.world.item.Tiers: only the tiers the mod names.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
    DIAMOND(3, 1561, 8.0F, 3.0F, 10);

    private final int level, uses, enchantmentValue;
    private final float speed, damage;

    Tiers(int level, int uses, float speed, float damage, int enchantmentValue) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
    }

    @Override public int m_6609_() { return uses; }
    @Override public float m_6624_() { return speed; }
    @Override public float m_6631_() { return damage; }
    @Override public int m_6604_() { return level; }
    @Override public int m_6601_() { return enchantmentValue; }
    /**
     * Builds a new ingredient on each call; the game builds it once, lazily, and reuses it.
     */
    @Override public Ingredient m_6282_() { return Ingredient.m_43929_(Items.f_42415_); }
}
