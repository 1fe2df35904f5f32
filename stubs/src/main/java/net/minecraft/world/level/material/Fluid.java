// Stand-in for the game's net.minecraft.world.level.material.Fluid: only what the mod and the stand-in call.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public abstract class Fluid {
    public Item m_6859_() { return Items.f_41852_; }
}
