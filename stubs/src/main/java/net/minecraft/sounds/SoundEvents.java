// Stand-in for the game's net.minecraft.sounds.SoundEvents: the game's sounds that the mod names, as plain identities.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    private SoundEvents() {}

    /**
     * Plain unregistered instances; the game registers each of these sounds in its sound event
     * registry.
     */
    public static final SoundEvent f_11673_ = SoundEvent.m_262824_(new ResourceLocation("item.armor.equip_diamond"));
    public static final SoundEvent f_11778_ = SoundEvent.m_262824_(new ResourceLocation("item.bucket.empty"));
    public static final SoundEvent f_11781_ = SoundEvent.m_262824_(new ResourceLocation("item.bucket.fill"));
    public static final SoundEvent f_11860_ = SoundEvent.m_262824_(new ResourceLocation("block.amethyst_block.chime"));
    public static final SoundEvent f_11894_ = SoundEvent.m_262824_(new ResourceLocation("entity.ender_dragon.growl"));
    public static final SoundEvent f_11896_ = SoundEvent.m_262824_(new ResourceLocation("entity.ender_dragon.shoot"));
    public static final SoundEvent f_11913_ = SoundEvent.m_262824_(new ResourceLocation("entity.generic.explode"));
    public static final SoundEvent f_11983_ = SoundEvent.m_262824_(new ResourceLocation("block.glass.break"));
    public static final SoundEvent f_12009_ = SoundEvent.m_262824_(new ResourceLocation("entity.iron_golem.attack"));
    public static final SoundEvent f_12057_ = SoundEvent.m_262824_(new ResourceLocation("entity.ravager.roar"));
    public static final SoundEvent f_12286_ = SoundEvent.m_262824_(new ResourceLocation("block.portal.ambient"));
    public static final SoundEvent f_12346_ = SoundEvent.m_262824_(new ResourceLocation("item.shield.block"));
    public static final SoundEvent f_12563_ = SoundEvent.m_262824_(new ResourceLocation("entity.wither.spawn"));
    public static final SoundEvent f_12575_ = SoundEvent.m_262824_(new ResourceLocation("entity.villager.work_toolsmith"));
    public static final SoundEvent f_144243_ = SoundEvent.m_262824_(new ResourceLocation("entity.goat.screaming.ram_impact"));
    public static final SoundEvent f_215769_ = SoundEvent.m_262824_(new ResourceLocation("entity.warden.roar"));
}
