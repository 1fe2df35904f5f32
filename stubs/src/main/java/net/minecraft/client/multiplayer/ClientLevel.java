// Stand-in for the game's net.minecraft.client.multiplayer.ClientLevel: only what the mod and the stand-in call.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/** A client-side overworld; players added to it are kept in its players list. */
public class ClientLevel extends Level {
    private final List<AbstractClientPlayer> players = new ArrayList<>();

    public ClientLevel(DimensionType dimensionType) { super(true, Level.f_46428_, dimensionType); }

    @Override public List<AbstractClientPlayer> m_6907_() { return players; }

    @Override protected void addEntityNow(Entity entity) {
        super.addEntityNow(entity);
        if (entity instanceof AbstractClientPlayer player && !players.contains(player)) players.add(player);
    }

    @Override public void removeEntity(Entity entity) {
        super.removeEntity(entity);
        players.remove(entity);
    }
}
