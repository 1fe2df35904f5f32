// Stand-in for the game's net.minecraft.core.particles.ParticleTypes: the game's particles that the mod names, as plain identities.
package net.minecraft.core.particles;

/**
 * Unlike the game's particle types, none of these is registered; each is just a named object.
 */
public final class ParticleTypes {
    private ParticleTypes() {}

    public static final SimpleParticleType f_123744_ = new SimpleParticleType("dragon_breath");
    public static final SimpleParticleType f_123759_ = new SimpleParticleType("explosion");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("flame");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("end_rod");
    public static final SimpleParticleType f_123789_ = new SimpleParticleType("soul_fire_flame");
    public static final SimpleParticleType f_123795_ = new SimpleParticleType("portal");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("electric_spark");
    public static final SimpleParticleType f_123815_ = new SimpleParticleType("end_rod_glow");
}
