// Stand-in for the game's net.minecraft.world.entity.ai.sensing.Sensing: line of sight, remembered for the tick.
package net.minecraft.world.entity.ai.sensing;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
    private final Mob mob;
    private final Map<Entity, Boolean> seen = new HashMap<>();

    public Sensing(Mob mob) { this.mob = mob; }

    public void m_26789_() { seen.clear(); }

    public boolean m_148306_(Entity entity) { return seen.computeIfAbsent(entity, mob::m_142582_); }
}
