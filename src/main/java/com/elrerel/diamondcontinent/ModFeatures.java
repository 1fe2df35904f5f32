/*
 * Registers five world-generation features and one chunk-generator codec under the mod id.
 * Features and generator codecs live in different registries, Registries.f_256833_ and f_256783_,
 * so each needs its own DeferredRegister. Each feature is built with the same
 * NoneFeatureConfiguration.f_67815_ argument.
 */
package com.elrerel.diamondcontinent;

import com.mojang.serialization.Codec;
import com.elrerel.diamondcontinent.world.DiamondCrystalGateFeature;
import com.elrerel.diamondcontinent.world.DiamondFlatGenerator;
import com.elrerel.diamondcontinent.world.DiamondFortressFeature;
import com.elrerel.diamondcontinent.world.DiamondObservatoryFeature;
import com.elrerel.diamondcontinent.world.DiamondShrineFeature;
import com.elrerel.diamondcontinent.world.DiamondVillageFeature;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {

    /**
     * The feature constructors run only inside suppliers, when the registry fills, not when this
     * class loads.
     */
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(net.minecraft.core.registries.Registries.f_256833_,
                    DiamondContinent.MODID);

    /**
     * Each string here becomes the feature's id under the mod namespace, such as
     * diamondcontinent:diamond_village, so renaming one changes what data must use to refer to it.
     */
    public static final RegistryObject<DiamondVillageFeature> DIAMOND_VILLAGE =
            FEATURES.register("diamond_village", () ->
                    new DiamondVillageFeature(net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration.f_67815_));

    public static final RegistryObject<DiamondFortressFeature> DIAMOND_FORTRESS =
            FEATURES.register("diamond_fortress", () ->
                    new DiamondFortressFeature(net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration.f_67815_));

    public static final RegistryObject<DiamondCrystalGateFeature> DIAMOND_CRYSTAL_GATE =
            FEATURES.register("diamond_crystal_gate", () ->
                    new DiamondCrystalGateFeature(net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration.f_67815_));

    public static final RegistryObject<DiamondObservatoryFeature> DIAMOND_OBSERVATORY =
            FEATURES.register("diamond_observatory", () ->
                    new DiamondObservatoryFeature(net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration.f_67815_));

    public static final RegistryObject<DiamondShrineFeature> DIAMOND_SHRINE =
            FEATURES.register("diamond_shrine", () ->
                    new DiamondShrineFeature(net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration.f_67815_));

    /**
     * The dimension data names the generator by this id, diamondcontinent:diamond_flat.
     */
    public static final DeferredRegister<Codec<? extends ChunkGenerator>> CHUNK_GENERATORS =
            DeferredRegister.create(net.minecraft.core.registries.Registries.f_256783_,
                    DiamondContinent.MODID);

    /**
     * The supplier hands over DiamondFlatGenerator.CODEC itself rather than building a new codec.
     */
    public static final RegistryObject<Codec<DiamondFlatGenerator>> DIAMOND_FLAT =
            CHUNK_GENERATORS.register("diamond_flat", () -> DiamondFlatGenerator.CODEC);

    /**
     * Without this call no feature is registered, and any data that names them fails to
     * resolve.
     */
    public static void register(IEventBus bus) {
        // The two calls are independent, since each DeferredRegister fills only its own registry.
        FEATURES.register(bus);
        CHUNK_GENERATORS.register(bus);
    }
}
