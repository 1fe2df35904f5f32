// Stand-in for the game's net.minecraft.world.level.ServerLevelAccessor.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel m_6018_();

    /** Adds the entity (the stand-in's entities carry no passengers). */
    default void m_47205_(Entity entity) { m_7967_(entity); }
}
