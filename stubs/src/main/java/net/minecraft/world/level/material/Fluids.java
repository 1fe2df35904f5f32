// Stand-in for the game's net.minecraft.world.level.material.Fluids: the game's fluids, as plain identities.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Fluids {
    private Fluids() {}

    public static final Fluid f_76191_ = register("empty", new Fluid() {});
    public static final FlowingFluid f_76193_ = register("water", plain(true, "water"));
    public static final FlowingFluid f_76192_ = register("flowing_water", plain(false, "water"));
    public static final FlowingFluid f_76195_ = register("lava", plain(true, "lava"));
    public static final FlowingFluid f_76194_ = register("flowing_lava", plain(false, "lava"));

    /**
     * Unlike the game's fluids, these neither flow nor tick; they only point to their source and
     * flowing forms.
     */
    private static FlowingFluid plain(boolean source, String name) {
        return new FlowingFluid() {
            @Override public Fluid m_5613_() { return BuiltInRegistries.f_257020_.m_7745_(new ResourceLocation(name)); }
            @Override public Fluid m_5615_() { return BuiltInRegistries.f_257020_.m_7745_(new ResourceLocation("flowing_" + name)); }
            @Override public boolean isSourceFluid() { return source; }
        };
    }

    private static <T extends Fluid> T register(String id, T fluid) {
        BuiltInRegistries.f_257020_.register(new ResourceLocation("minecraft", id), fluid);
        return fluid;
    }
}
