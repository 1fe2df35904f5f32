// Stand-in for the game's net.minecraft.tags.DamageTypeTags: only the tags the mod and the stand-in name.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    private DamageTypeTags() {}

    private static final ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("damage_type"));

    /** Damage that goes through a raised shield. */
    public static final TagKey<DamageType> f_268745_ = TagKey.m_203882_(REGISTRY, new ResourceLocation("bypasses_shield"));
    public static final TagKey<DamageType> f_268524_ = TagKey.m_203882_(REGISTRY, new ResourceLocation("is_projectile"));
}
