/*
 * Checks, on a server from TestGame, that the mod's entries appear in the built-in registries
 * under the diamondcontinent namespace, that each of its entity types can be created in the
 * server's level, and that the creative tab lists its items in a fixed order. Both tests call
 * TestGame.server() first, which runs TestGame's static loading of the mods before any registry or
 * RegistryObject is read.
 */
package com.elrerel.diamondcontinent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

/** Loading and the creative tab, through the mod as the launcher loads it. */
class LoadTest {
    /**
     * Builds an id in the mod's namespace from a bare path such as diamond_portal.
     */
    private static ResourceLocation id(String path) { return new ResourceLocation("diamondcontinent", path); }

    @Test
    void everyEntryIsRegisteredAndEveryTypeHasAttributes() {
        MinecraftServer server = TestGame.server();
        // Every RegistryObject in ModItems.ALL must be registered; its id is also the failure
        // message, so a failing entry names itself.
        for (RegistryObject<Item> item : ModItems.ALL) assertTrue(BuiltInRegistries.f_257033_.m_7804_(item.getId()), item.getId().toString());
        // Items registered outside ModItems.ALL, checked by path.
        for (String item : List.of("rusty_diamond_sword", "diamond_portal", "diamond_villager_spawn_egg", "diamond_zombie_spawn_egg",
                "diamond_golem_spawn_egg", "diamond_warden_spawn_egg", "mineral_water_bucket")) {
            assertTrue(BuiltInRegistries.f_257033_.m_7804_(id(item)), item);
        }
        // Exactly 21 ids in this registry may carry the mod's namespace, so adding or removing an
        // item without updating this number fails the test.
        assertEquals(21, BuiltInRegistries.f_257033_.m_6566_().stream().filter(r -> r.m_135827_().equals("diamondcontinent")).count());
        assertTrue(BuiltInRegistries.f_256975_.m_7804_(id("diamond_portal")) && BuiltInRegistries.f_256975_.m_7804_(id("mineral_water")));
        assertTrue(BuiltInRegistries.f_257020_.m_7804_(id("mineral_water")) && BuiltInRegistries.f_257020_.m_7804_(id("flowing_mineral_water")));
        assertTrue(BuiltInRegistries.FLUID_TYPE.m_7804_(id("mineral_water")));
        for (String feature : List.of("diamond_village", "diamond_fortress", "diamond_crystal_gate", "diamond_observatory", "diamond_shrine")) assertTrue(BuiltInRegistries.f_256990_.m_7804_(id(feature)), feature);
        assertTrue(BuiltInRegistries.f_256934_.m_7804_(id("diamond_flat")));
        assertTrue(BuiltInRegistries.f_256735_.m_7804_(id("diamond_trader")));
        assertTrue(BuiltInRegistries.f_279662_.m_7804_(id("diamondcontinent")));

        List<ResourceLocation> types = new ArrayList<>();
        // Collects the mod's ids from this registry; the 19 asserted next must match how many the
        // mod registers there.
        for (ResourceLocation type : BuiltInRegistries.f_256780_.m_6566_()) if (type.m_135827_().equals("diamondcontinent")) types.add(type);
        assertEquals(19, types.size());
        for (ResourceLocation type : types) {
            // Creating a living entity fails unless its type has attributes.
            assertNotNull(BuiltInRegistries.f_256780_.m_7745_(type).m_20615_(server.m_129783_()), type.toString());
        }
        // HIM and the golem are created to pin two values the mod assigns: 1000 read from HIM and
        // 50 for the golem's attribute.
        LivingEntity him = ModEntities.HIM.get().m_20615_(server.m_129783_());
        assertEquals(1000.0F, him.m_21233_());
        assertEquals(50.0D, ModEntities.DIAMOND_GOLEM.get().m_20615_(server.m_129783_()).m_21133_(Attributes.f_22276_));
    }

    @Test
    void creativeTabListsPortalThenAllThenEggs() {
        TestGame.server();
        // Expected order is the portal's block item, then ModItems.ALL in declared order, then the
        // four eggs; list equality compares order too, so reordering any of these sources breaks
        // the test.
        List<Item> expected = new ArrayList<>();
        expected.add(ModBlocks.DIAMOND_PORTAL_ITEM.get());
        for (RegistryObject<Item> item : ModItems.ALL) expected.add(item.get());
        expected.addAll(List.of(ModEntities.VILLAGER_EGG.get(), ModEntities.ZOMBIE_EGG.get(), ModEntities.GOLEM_EGG.get(), ModEntities.WARDEN_EGG.get()));
        // Each tab stack is mapped to its item, so stack sizes play no part in the comparison.
        List<Item> shown = DiamondTab.TAB.get().m_260957_().stream().map(ItemStack::m_41720_).toList();
        assertEquals(expected, shown);
    }
}
