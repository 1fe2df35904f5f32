// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: only what the mod and the stand-in call.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

public final class ForgeRegistries {
    private ForgeRegistries() {}

    public static final IForgeRegistry<Block> BLOCKS = BuiltInRegistries.f_256975_;
    public static final IForgeRegistry<Item> ITEMS = BuiltInRegistries.f_257033_;
    public static final IForgeRegistry<Fluid> FLUIDS = BuiltInRegistries.f_257020_;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = BuiltInRegistries.f_256780_;
    /**
     * Forge exposes FLUID_TYPES as a supplier that resolves the registry later; here it is the
     * registry itself.
     */
    public static final IForgeRegistry<FluidType> FLUID_TYPES = BuiltInRegistries.FLUID_TYPE;

    public static final class Keys {
        private Keys() {}
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES =
                ResourceKey.m_135788_(new ResourceLocation("forge", "fluid_type"));
    }
}
