/*
 * Registers the mod's creative tab through Registration.TABS and fills it. The tab follows
 * CreativeModeTabs.f_256968_ and uses the compressed diamond ingot as its icon. It lists the
 * portal item, then every entry of ModItems.ALL in list order, then four spawn eggs.
 */
package com.elrerel.diamondcontinent;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

/** 钻石大陆创造栏 */
public class DiamondTab {

    /**
     * Every .get() sits inside a supplier or the display lambda, so no registry lookup runs while
     * the class initialises.
     */
    public static final RegistryObject<CreativeModeTab> TAB =
            Registration.TABS.register("diamondcontinent", () -> CreativeModeTab.builder()
                    .withTabsBefore(CreativeModeTabs.f_256968_)
                    .m_257737_(() -> new ItemStack(ModItems.COMPRESSED_DIAMOND_INGOT.get()))
                    .m_257941_(Component.m_237115_("itemGroup.diamondcontinent"))
                    .m_257501_((params, output) -> {
                        output.m_246326_(ModBlocks.DIAMOND_PORTAL_ITEM.get());
                        // The order of ModItems.ALL is the order shown in the tab.
                        for (RegistryObject<net.minecraft.world.item.Item> ro : ModItems.ALL) {
                            output.m_246326_(ro.get());
                        }
                        output.m_246326_(ModEntities.VILLAGER_EGG.get());
                        output.m_246326_(ModEntities.ZOMBIE_EGG.get());
                        output.m_246326_(ModEntities.GOLEM_EGG.get());
                        output.m_246326_(ModEntities.WARDEN_EGG.get());
                    })
                    .m_257652_());
}
