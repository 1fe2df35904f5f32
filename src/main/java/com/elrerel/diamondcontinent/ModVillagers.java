/*
 * Creates a villager-profession DeferredRegister under DiamondContinent.MODID and adds one
 * profession to it, diamond_trader. Both of that profession's job-site predicates reject every
 * holder and both of its sets are empty, so it has no workstation, requested items or secondary
 * blocks. The entry reaches the game only after register(bus) attaches the register to an event
 * bus.
 */
package com.elrerel.diamondcontinent;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** 村民职业注册（钻石交易员）。 */
public class ModVillagers {

    public static final DeferredRegister<VillagerProfession> PROFESSIONS =
            DeferredRegister.create(Registries.f_256749_, DiamondContinent.MODID);

    /** 钻石交易员：不绑定任何职业方块。 */
    public static final RegistryObject<VillagerProfession> DIAMOND_TRADER = PROFESSIONS.register(
            "diamond_trader",
            () -> new VillagerProfession(
                    "diamond_trader",
                    holder -> false,                 // 不抢占职业方块
                    holder -> false,
                    ImmutableSet.of(),
                    ImmutableSet.of(),
                    SoundEvents.f_12575_));

    public static void register(IEventBus bus) {
        PROFESSIONS.register(bus);
    }
}
