// Stand-in for the game's net.minecraft.commands.Commands: runs the one command the mod's data is used by, /place feature.
package net.minecraft.commands;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.commands.PlaceCommand;
import net.minecraft.server.level.ServerLevel;

public final class Commands {
    private Commands() {}

    /** "/place feature <id> [x y z]", run in the level at the given position when none is written. */
    public static int performPrefixedCommand(ServerLevel level, BlockPos at, String command) {
        String[] words = command.replaceFirst("^/", "").trim().split("\\s+");
        if (words.length < 3 || !words[0].equals("place") || !words[1].equals("feature")) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + command);
        }
        BlockPos pos = words.length >= 6
                ? new BlockPos(Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5])) : at;
        return PlaceCommand.m_214575_(level, new ResourceLocation(words[2]), pos);
    }
}
