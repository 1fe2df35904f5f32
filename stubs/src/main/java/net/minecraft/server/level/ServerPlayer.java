// Stand-in for the game's net.minecraft.server.level.ServerPlayer: only what the mod and the stand-in call.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_;
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    private GameType gameType = GameType.SURVIVAL;
    /** The messages the player has been shown, oldest first. */
    public final List<Component> messages = new ArrayList<>();
    /** The boss bars the player is shown. */
    public final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, level.m_220360_(), 0.0F, profile);
        this.f_8924_ = server;
        this.f_8941_ = new ServerPlayerGameMode(this);
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    public PlayerAdvancements m_8960_() { return advancements; }

    public boolean m_143403_(GameType type) {
        gameType = type;
        m_150110_().f_35937_ = type == GameType.CREATIVE;
        m_150110_().f_35934_ = type == GameType.CREATIVE || type == GameType.SPECTATOR;
        // Always true; the game returns false when the player already has that mode.
        return true;
    }

    @Override public boolean m_7500_() { return gameType == GameType.CREATIVE; }
    @Override public boolean m_5833_() { return gameType == GameType.SPECTATOR; }

    @Override public void m_5661_(Component message, boolean actionBar) {
        // Records and prints the message instead of sending it to the client.
        messages.add(message);
        System.out.println("[" + m_7755_().getString() + (actionBar ? " action bar" : " chat") + "] " + message.getString());
    }
}
