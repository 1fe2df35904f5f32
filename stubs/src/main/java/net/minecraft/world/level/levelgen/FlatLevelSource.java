// Stand-in for the game's net.minecraft.world.level.levelgen.FlatLevelSource: a generator of flat layers.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;

/**
 * Unlike the game's generator, this fills no chunk; it only holds its settings and their codec.
 */
public class FlatLevelSource extends ChunkGenerator {
    public static final Codec<FlatLevelSource> f_64164_ =
            FlatLevelGeneratorSettings.f_70347_.fieldOf("settings").xmap(FlatLevelSource::new, FlatLevelSource::m_64191_).codec();

    private final FlatLevelGeneratorSettings settings;

    public FlatLevelSource(FlatLevelGeneratorSettings settings) { this.settings = settings; }

    public FlatLevelGeneratorSettings m_64191_() { return settings; }

    @Override protected Codec<? extends ChunkGenerator> m_6909_() { return f_64164_; }
}
