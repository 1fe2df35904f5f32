// Stand-in for the game's net.minecraft.server.ServerScoreboard: the server's one scoreboard.
package net.minecraft.server;

import net.minecraft.world.scores.Scoreboard;

public class ServerScoreboard extends Scoreboard {
    public ServerScoreboard(MinecraftServer server) {}
}
