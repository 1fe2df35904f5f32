// Stand-in for the game's net.minecraft.world.item.CreativeModeTabs: only the tab keys the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    private CreativeModeTabs() {}

    public static final ResourceKey<CreativeModeTab> f_256968_ =
            ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("spawn_eggs"));
}
