// Stand-in for the game's net.minecraft.world.entity.npc.VillagerType.
package net.minecraft.world.entity.npc;

/**
 * Only plains exists in this stub; the game registers several villager types.
 */
public final class VillagerType {
    public static final VillagerType f_35821_ = new VillagerType("plains");
    private final String name;

    private VillagerType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
