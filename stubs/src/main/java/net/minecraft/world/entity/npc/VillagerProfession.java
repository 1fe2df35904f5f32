// Stand-in for the game's net.minecraft.world.entity.npc.VillagerProfession: only what the mod and the stand-in call.
package net.minecraft.world.entity.npc;

import java.util.function.Predicate;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public record VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite, Predicate<Holder<PoiType>> acquirableJobSite,
                                 ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, SoundEvent workSound) {
    public static final VillagerProfession f_35585_ = register("none");
    public static final VillagerProfession f_35590_ = register("farmer");
    public static final VillagerProfession f_35594_ = register("librarian");

    private static VillagerProfession register(String name) {
        // Each profession here has job-site tests that never match, empty item and block sets and
        // a null sound; the game's farmer and librarian have real job sites and work sounds.
        VillagerProfession p = new VillagerProfession(name, h -> false, h -> false, ImmutableSet.of(), ImmutableSet.of(), null);
        return BuiltInRegistries.f_256735_.register(new ResourceLocation(name), p);
    }

    @Override public String toString() { return name; }
}
