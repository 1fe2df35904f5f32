/*
 * Declares the portal block in BLOCKS and its BlockItem in Registration.ITEMS, both under the id
 * diamond_portal. register() attaches only BLOCKS; the item goes into the registry with
 * Registration.ITEMS.
 */
package com.elrerel.diamondcontinent;

import com.elrerel.diamondcontinent.block.BlockDiamondPortal;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<net.minecraft.world.level.block.Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, DiamondContinent.MODID);

    public static final RegistryObject<net.minecraft.world.level.block.Block> DIAMOND_PORTAL =
            BLOCKS.register("diamond_portal", BlockDiamondPortal::new);

    /**
     * DIAMOND_PORTAL.get() runs inside the item supplier, during item registration, which Forge
     * runs after blocks are registered.
     */
    public static final RegistryObject<net.minecraft.world.item.Item> DIAMOND_PORTAL_ITEM =
            Registration.ITEMS.register("diamond_portal",
                    () -> new net.minecraft.world.item.BlockItem(DIAMOND_PORTAL.get(),
                            new net.minecraft.world.item.Item.Properties()));

    /**
     * Called from DiamondContinent's constructor; without it the portal block never reaches the
     * registry.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
