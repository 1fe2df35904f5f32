// Stand-in for the game's net.minecraft.world.SimpleContainer: a fixed row of slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(ItemStack... items) { this.items = items.clone(); }

    @Override public int m_6643_() { return items.length; }
    /**
     * A slot out of range throws here, while the game's SimpleContainer returns the empty stack.
     */
    @Override public ItemStack m_8020_(int slot) { return items[slot] == null ? ItemStack.f_41583_ : items[slot]; }
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
}
