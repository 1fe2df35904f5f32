package com.elrerel.diamondcontinent;

import com.elrerel.diamondcontinent.world.DiamondFortressFeature;
import com.elrerel.diamondcontinent.world.DiamondVillageFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {

    /**
     * This register is created from the vanilla registry key rather than a ForgeRegistries entry.
     */
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(net.minecraft.core.registries.Registries.f_256833_,
                    DiamondContinent.MODID);

    /**
     * Both features receive the same argument from NoneFeatureConfiguration. The registry names
     * diamond_village and diamond_fortress are what data files must reference.
     */
    public static final RegistryObject<DiamondVillageFeature> DIAMOND_VILLAGE =
            FEATURES.register("diamond_village", () ->
                    new DiamondVillageFeature(net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration.f_67815_));

    public static final RegistryObject<DiamondFortressFeature> DIAMOND_FORTRESS =
            FEATURES.register("diamond_fortress", () ->
                    new DiamondFortressFeature(net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration.f_67815_));

    /**
     * Without this call neither feature is registered, and any data that names them fails to
     * resolve.
     */
    public static void register(IEventBus bus) {
        FEATURES.register(bus);
    }
}
