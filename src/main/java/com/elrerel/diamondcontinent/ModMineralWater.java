/*
 * Registers a water-like fluid named mineral_water: a Forge fluid type, its source and flowing
 * fluids, a liquid block and a bucket item. Every entry is a lazy supplier, so properties() can
 * name TYPE, SOURCE, FLOWING, BLOCK and BUCKET before any of them exists; the objects are built
 * only when the registers fire. register hooks only the type and fluid registers to the mod event
 * bus. The block and the bucket are added to the ModBlocks and Registration registers instead.
 */
package com.elrerel.diamondcontinent;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMineralWater {
    /**
     * Fluid types go in their own register, apart from the fluids, because they carry the physical
     * and sound properties.
     */
    public static final DeferredRegister<FluidType> TYPES = DeferredRegister.create(
            ForgeRegistries.Keys.FLUID_TYPES,
            DiamondContinent.MODID
    );

    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(
            ForgeRegistries.FLUIDS,
            DiamondContinent.MODID
    );

    /**
     * These properties enable swimming, drowning, extinguishing and boats in the fluid and pick
     * the sounds for filling and emptying a bucket.
     */
    public static final RegistryObject<FluidType> TYPE = TYPES.register(
            "mineral_water",
            () -> new FluidType(FluidType.Properties.create()
                    .density(1000)
                    .viscosity(1000)
                    .temperature(300)
                    .canSwim(true)
                    .canDrown(true)
                    .canExtinguish(true)
                    .supportsBoating(true)
                    .sound(SoundActions.BUCKET_FILL, SoundEvents.f_11781_)
                    .sound(SoundActions.BUCKET_EMPTY, SoundEvents.f_11778_)
            ) {
                // Client-side hook that reuses the vanilla water still and flowing textures and
                // tints them with the ARGB colour below.
                @Override
                public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                    consumer.accept(new IClientFluidTypeExtensions() {
                        @Override
                        public int getTintColor() {
                            return 0xFF36D5CF;
                        }

                        @Override
                        public ResourceLocation getStillTexture() {
                            return new ResourceLocation("minecraft", "block/water_still");
                        }

                        @Override
                        public ResourceLocation getFlowingTexture() {
                            return new ResourceLocation("minecraft", "block/water_flow");
                        }
                    });
                }
            }
    );

    /**
     * Source and flowing each call properties() separately, so each gets its own property object;
     * both objects refer to each other through the registry handles.
     */
    public static final RegistryObject<ForgeFlowingFluid.Source> SOURCE = FLUIDS.register(
            "mineral_water",
            () -> new ForgeFlowingFluid.Source(properties())
    );

    public static final RegistryObject<ForgeFlowingFluid.Flowing> FLOWING = FLUIDS.register(
            "flowing_mineral_water",
            () -> new ForgeFlowingFluid.Flowing(properties())
    );

    /**
     * The block copies the behaviour properties of an existing block and holds the source fluid.
     */
    public static final RegistryObject<LiquidBlock> BLOCK = ModBlocks.BLOCKS.register(
            "mineral_water",
            () -> new LiquidBlock(SOURCE, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_))
    );

    /**
     * The bucket places SOURCE and is registered on the shared item register rather than on
     * FLUIDS.
     */
    public static final RegistryObject<Item> BUCKET = Registration.ITEMS.register(
            "mineral_water_bucket",
            () -> new BucketItem(SOURCE, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1))
    );

    private static ForgeFlowingFluid.Properties properties() {
        return new ForgeFlowingFluid.Properties(TYPE, SOURCE, FLOWING)
                .block(BLOCK)
                .bucket(BUCKET)
                .tickRate(5)
                .slopeFindDistance(4)
                .levelDecreasePerBlock(1)
                .explosionResistance(100.0f);
    }

    /**
     * Must be called with the mod event bus before registration runs, or the type and fluids never
     * reach their registries.
     */
    public static void register(IEventBus modEventBus) {
        TYPES.register(modEventBus);
        FLUIDS.register(modEventBus);
    }
}
