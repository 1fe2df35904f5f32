// Stand-in for the game's net.minecraft.world.phys.shapes.CollisionContext: only what the mod and the stand-in call.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() {};

    static CollisionContext m_82749_() { return EMPTY; }

    static CollisionContext m_82750_(Entity entity) { return EMPTY; }
}
