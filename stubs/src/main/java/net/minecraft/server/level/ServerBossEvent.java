// Stand-in for the game's net.minecraft.server.level.ServerBossEvent: a boss bar with the players who see it.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    public void m_6543_(ServerPlayer player) { players.add(player); player.bossBars.add(this); }
    public void m_6539_(ServerPlayer player) { players.remove(player); player.bossBars.remove(this); }
    /**
     * Returns a snapshot copy, whereas the game returns a live unmodifiable view.
     */
    public Collection<ServerPlayer> m_8324_() { return Set.copyOf(players); }
    public void m_8321_(boolean visible) { this.visible = visible; }
    public boolean m_8323_() { return visible; }
}
