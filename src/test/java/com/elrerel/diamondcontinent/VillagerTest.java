/*
 * Checks the diamond trader on a TestGame server. The first test reads the offers of a diamond
 * villager that is created but never added to the level, under three villager data settings, and
 * compares them as text. The second test adds one to the overworld, swaps its profession away,
 * runs 200 ticks and expects the diamond trader profession to be back.
 */
package com.elrerel.diamondcontinent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.elrerel.diamondcontinent.entity.DiamondVillager;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Blocks;

/** The diamond trader's trades and the diamond villager. */
class VillagerTest {
    @Test
    void diamondTraderOffersItsFiveLevelsAndOtherProfessionsKeepTheirs() {
        ServerLevel level = TestGame.server().m_129783_();
        DiamondVillager trader = ModEntities.DIAMOND_VILLAGER.get().m_20615_(level);
        trader.m_34375_(trader.m_7141_().m_35561_(5));
        String ingot = "diamondcontinent:compressed_diamond_ingot";
        // Each offer is written as its first cost stack, an arrow and its result, so one
        // comparison fixes counts, ids and order: ten listings, priced from 1 ingot for 6 emeralds
        // up to 24 ingots for the spawn egg.
        assertEquals(List.of(
                "1 " + ingot + " -> 6 minecraft:emerald", "8 minecraft:emerald -> 1 " + ingot,
                "3 " + ingot + " -> 1 diamondcontinent:compressed_diamond_pickaxe", "4 " + ingot + " -> 1 diamondcontinent:compressed_diamond_sword",
                "5 " + ingot + " -> 1 diamondcontinent:compressed_diamond_shield", "6 " + ingot + " -> 1 diamondcontinent:compressed_diamond_bow",
                "7 " + ingot + " -> 1 diamondcontinent:compressed_diamond_crossbow",
                "8 " + ingot + " -> 1 diamondcontinent:compressed_diamond_helmet", "10 " + ingot + " -> 1 diamondcontinent:compressed_diamond_chestplate",
                "24 " + ingot + " -> 1 diamondcontinent:diamond_warden_spawn_egg"),
                trader.m_6616_().stream().map(o -> o.m_45352_() + " -> " + o.m_45368_()).toList());
        trader.m_34375_(trader.m_7141_().m_35561_(1));
        // With the argument 1, only 2 of the 10 listings remain: the emerald and ingot exchange
        // pair at the head of the list.
        assertEquals(2, trader.m_6616_().size());
        // A farmer's listings (none in the stand-in) get nothing added.
        trader.m_34375_(trader.m_7141_().m_35565_(VillagerProfession.f_35590_).m_35561_(5));
        assertTrue(trader.m_6616_().isEmpty());
    }

    @Test
    void diamondVillagerIsAndStaysADiamondTrader() {
        MinecraftServer server = TestGame.server();
        ServerLevel level = server.m_129783_();
        // The floor at y 63 lies directly under the spawn point at y 64.
        TestGame.fill(level, -5, 63, -5, 5, 63, 5, Blocks.f_50069_);
        DiamondVillager villager = ModEntities.DIAMOND_VILLAGER.get().m_20615_(level);
        villager.m_6034_(0.5, 64, 0.5);
        level.m_7967_(villager);
        assertEquals(ModVillagers.DIAMOND_TRADER.get(), villager.m_7141_().m_35571_());
        // The profession is forced away from the diamond trader, so the last check needs the
        // entity to restore it within the 200 ticks.
        villager.m_34375_(villager.m_7141_().m_35565_(VillagerProfession.f_35594_));
        server.tick(200);
        assertEquals(ModVillagers.DIAMOND_TRADER.get(), villager.m_7141_().m_35571_());
    }
}
