// Stand-in for Forge's net.minecraftforge.fluids.FluidType: only what the mod and the stand-in call.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundAction;

public class FluidType {
    private final Properties properties;

    /**
     * Keeps the Properties builder itself and reads it on every getter call, so values set on that
     * builder after construction change this type; Forge's FluidType copies them into its own
     * fields when constructed.
     */
    public FluidType(Properties properties) {
        this.properties = properties;
    }

    public int getDensity() { return properties.density; }
    public int getViscosity() { return properties.viscosity; }
    public int getTemperature() { return properties.temperature; }
    public boolean canSwim() { return properties.canSwim; }
    public boolean canDrown() { return properties.canDrown; }
    public boolean canExtinguish() { return properties.canExtinguish; }
    public boolean supportsBoating() { return properties.supportsBoating; }
    public SoundEvent getSound(SoundAction action) { return properties.sounds.get(action); }

    /** The client asks for the type's client extensions once; types without any hand none out. */
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    public static final class Properties {
        private int density = 1000, viscosity = 1000, temperature = 300;
        private boolean canSwim = true, canDrown = true, canExtinguish, supportsBoating;
        private final Map<SoundAction, SoundEvent> sounds = new HashMap<>();

        private Properties() {}

        public static Properties create() { return new Properties(); }
        public Properties density(int v) { density = v; return this; }
        public Properties viscosity(int v) { viscosity = v; return this; }
        public Properties temperature(int v) { temperature = v; return this; }
        public Properties canSwim(boolean v) { canSwim = v; return this; }
        public Properties canDrown(boolean v) { canDrown = v; return this; }
        public Properties canExtinguish(boolean v) { canExtinguish = v; return this; }
        public Properties supportsBoating(boolean v) { supportsBoating = v; return this; }
        public Properties sound(SoundAction action, SoundEvent sound) { sounds.put(action, sound); return this; }
    }
}
