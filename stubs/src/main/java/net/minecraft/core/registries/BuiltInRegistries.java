// Stand-in for the game's net.minecraft.core.registries.BuiltInRegistries: the game's registries, by key.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike the game, the block, item, fluid and entity registries here are plain maps with no
 * default entry. An unknown id gives null, where the game would give air, empty or pig.
 */
public final class BuiltInRegistries {
    private BuiltInRegistries() {}

    /** Every registry, in the order the loader fires their RegisterEvents. */
    public static final Map<ResourceKey<? extends Registry<?>>, MappedRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    public static final MappedRegistry<FluidType> FLUID_TYPE = make(ForgeRegistries.Keys.FLUID_TYPES);
    public static final MappedRegistry<Block> f_256975_ = make(Registries.f_256747_);
    public static final MappedRegistry<Fluid> f_257020_ = make(Registries.f_256808_);
    public static final MappedRegistry<Item> f_257033_ = make(Registries.f_256913_);
    public static final MappedRegistry<MobEffect> f_256974_ = make(Registries.f_256929_);
    public static final MappedRegistry<EntityType<?>> f_256780_ = make(Registries.f_256939_);
    public static final MappedRegistry<Feature<?>> f_256990_ = make(Registries.f_256833_);
    public static final MappedRegistry<Codec<? extends ChunkGenerator>> f_256934_ = make(Registries.f_256783_);
    public static final MappedRegistry<VillagerProfession> f_256735_ = make(Registries.f_256749_);
    public static final MappedRegistry<CreativeModeTab> f_279662_ = make(Registries.f_279569_);

    private static <T> MappedRegistry<T> make(ResourceKey<? extends Registry<T>> key) {
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        REGISTRIES.put(key, registry);
        return registry;
    }
}
