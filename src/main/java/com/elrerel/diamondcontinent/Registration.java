package com.elrerel.diamondcontinent;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 注册"总入口"。
 *
 * 什么是注册？Minecraft 把所有物品/方块/实体都放在一个大"账本"里，
 * mod 要想让游戏认识自己的东西，必须把它登记到账本上。
 *
 * DeferredRegister = 一个"登记本"——我们把每件东西交给它，它在合适的时机统一登记。
 *   - ITEMS：登记本，专门登记物品
 *   - TABS：登记本，专门登记"创造模式物品栏标签页"
 */
public class Registration {

    // 物品登记本：所有 RegistryObject<Item> 都通过它
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, DiamondContinent.MODID);

    // 创造模式物品栏标签页登记本
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, DiamondContinent.MODID);

    /**
     * 在 mod 构造时调用：把登记本挂到 mod 的事件总线上。
     * 之后 mod 加载阶段，登记本会自动把所有注册的物品/标签页登记给游戏。
     */
    public static void register(IEventBus modEventBus) {
        // ModItems must be class-loaded before the register events fire. Otherwise its entries are
        // never added to ITEMS.
        ITEMS.register(modEventBus);
        // TABS and ITEMS attach independently, so their order here does not matter.
        TABS.register(modEventBus);
    }
}
