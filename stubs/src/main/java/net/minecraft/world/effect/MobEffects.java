// Stand-in for the game's net.minecraft.world.effect.MobEffects: only the effects the mod names.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    private MobEffects() {}

    /**
     * Unlike the game's, these effects add no attribute modifiers, so they change no stats.
     */
    public static final MobEffect f_19596_ = register("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 3402751));
    public static final MobEffect f_19600_ = register("strength", new MobEffect(MobEffectCategory.BENEFICIAL, 16762624));
    public static final MobEffect f_19606_ = register("resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 9520880));

    private static MobEffect register(String id, MobEffect effect) {
        return BuiltInRegistries.f_256974_.register(new ResourceLocation(id), effect);
    }
}
