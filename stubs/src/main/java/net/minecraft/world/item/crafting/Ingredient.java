// Stand-in for the game's net.minecraft.world.item.crafting.Ingredient: only what the mod and the stand-in call.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final List<ItemLike> items;

    private Ingredient(List<ItemLike> items) { this.items = items; }

    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(List.of(items)); }

    /**
     * An empty ingredient matches nothing here; the game's matches an empty stack.
     */
    @Override public boolean test(ItemStack stack) {
        for (ItemLike item : items) if (stack.m_150930_(item.m_5456_())) return true;
        return false;
    }
}
