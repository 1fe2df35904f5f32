// Stand-in for the game's net.minecraft.world.scores.Team: a named side; members of one team are allies.
package net.minecraft.world.scores;

public abstract class Team {
    public abstract String m_5758_();

    public boolean m_83536_(Team other) { return other != null && this == other; }
}
