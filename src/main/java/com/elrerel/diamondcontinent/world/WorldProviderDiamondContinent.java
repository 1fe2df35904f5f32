/*
 * Sets up the dimension's provider. It gives one fixed biome, ties itself to
 * DiamondWorldHandler.DIAMOND_TYPE and hands chunk generation to ChunkGeneratorDiamondContinent.
 * The other overrides return fixed constants for flags, a float, a double and the height. The
 * client-only methods return fixed blue colors.
 */
package com.elrerel.diamondcontinent.world;

import net.minecraft.entity.Entity;
import net.minecraft.init.Biomes;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class WorldProviderDiamondContinent extends WorldProvider {

    @Override
    public void func_76572_b() {
        // Every position in the dimension gets this same single biome.
        this.field_76578_c = new BiomeProviderSingle(Biomes.field_76772_c);
        this.field_191067_f = true;
        this.field_76576_e = false;
    }

    @Override
    public DimensionType func_186058_p() {
        return DiamondWorldHandler.DIAMOND_TYPE;
    }

    @Override
    public IChunkGenerator func_186060_c() {
        // Each call builds a new generator from the provider's world field.
        return new ChunkGeneratorDiamondContinent(this.field_76579_a);
    }

    @Override
    public boolean func_76567_e() {
        return false;
    }

    @Override
    public boolean func_76569_d() {
        return true;
    }

    @Override
    public boolean func_76568_b(int x, int z) {
        // Returns true for any x and z.
        return true;
    }

    @Override
    public float func_76571_f() {
        return 160.0F;
    }

    @Override
    public double func_76565_k() {
        return 0.03125;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Vec3d func_76562_b(float celestialAngle, float partialTicks) {
        return new Vec3d(0.06, 0.18, 0.45); // azzurro profondo
    }

    @Override
    @SideOnly(Side.CLIENT)
    public float[] func_76560_a(float celestialAngle, float partialTicks) {
        // Each call allocates a new eight-element array.
        return new float[]{0.28F, 0.62F, 1.0F, 0.35F, 0.5F, 0.85F, 1.0F, 0.25F};
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Vec3d getSkyColor(Entity cameraEntity, float partialTicks) {
        // Forza il blu acceso del cielo runico/diamante.
        return new Vec3d(0.1, 0.35, 0.85);
    }

    @Override
    public int getHeight() {
        // Fixed at 256, which is above the 250 limit that VillageGenerator checks.
        return 256;
    }
}
