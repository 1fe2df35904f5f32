// Stand-in for the game's net.minecraft.world.item.crafting.RecipeManager: the data packs' shaped crafting recipes, and taking a result.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ForgeEventFactory;

public class RecipeManager {
    /** A shaped recipe: rows of key characters (space for empty), what each key stands for, and the result. */
    public record Shaped(ResourceLocation id, List<String> pattern, Map<Character, Item> key, Item result, int count) {
        boolean matches(SimpleContainer grid) {
            int h = pattern.size(), w = pattern.get(0).length();
            for (int dx = 0; dx <= 3 - w; dx++) for (int dy = 0; dy <= 3 - h; dy++) if (matchesAt(grid, dx, dy, w, h)) return true;
            return false;
        }

        private boolean matchesAt(SimpleContainer grid, int dx, int dy, int w, int h) {
            for (int x = 0; x < 3; x++) for (int y = 0; y < 3; y++) {
                ItemStack stack = grid.m_8020_(y * 3 + x);
                int px = x - dx, py = y - dy;
                char c = px >= 0 && px < w && py >= 0 && py < h ? pattern.get(py).charAt(px) : ' ';
                if (c == ' ' ? !stack.m_41619_() : !stack.m_150930_(key.get(c))) return false;
            }
            return true;
        }
    }

    private final List<Shaped> recipes = new ArrayList<>();

    public void add(Shaped recipe) { recipes.add(recipe); }
    public List<Shaped> recipes() { return recipes; }

    /**
     * What the game does when a player takes the result from a 3x3 crafting grid: the matching recipe's result,
     * one of each ingredient used up, and Forge's crafted event. Empty when nothing matches.
     */
    public ItemStack craft(Player player, SimpleContainer grid) {
        for (Shaped recipe : recipes) {
            if (!recipe.matches(grid)) continue;
            ItemStack result = new ItemStack(recipe.result(), recipe.count());
            for (int i = 0; i < grid.m_6643_(); i++) if (!grid.m_8020_(i).m_41619_()) grid.m_8020_(i).m_41774_(1);
            ForgeEventFactory.firePlayerCraftingEvent(player, result, grid);
            return result;
        }
        return ItemStack.f_41583_;
    }
}
