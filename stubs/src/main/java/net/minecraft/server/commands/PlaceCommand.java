// Stand-in for the game's net.minecraft.server.commands.PlaceCommand: /place feature, on the data packs' configured features.
package net.minecraft.server.commands;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class PlaceCommand {
    private PlaceCommand() {}

    /** Places the configured feature at the position; 1 on success, as the command answers. */
    public static int m_214575_(ServerLevel level, ResourceLocation id, BlockPos pos) {
        ConfiguredFeature<?, ?> feature = level.m_7654_().configuredFeatures().get(id);
        if (feature == null) throw new IllegalArgumentException("Unknown configured feature: " + id);
        if (!feature.m_224953_(level, level.m_7726_().m_8481_(), level.f_46441_, pos)) {
            throw new IllegalStateException("Failed to place feature " + id);
        }
        return 1;
    }
}
