// Stand-in for the game's net.minecraft.server.ServerAdvancementManager: the advancements loaded from the data packs.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    /**
     * Filled only by add; the game loads these from data packs.
     */
    public void add(Advancement advancement) { advancements.put(advancement.m_138327_(), advancement); }
    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
    public Collection<Advancement> m_136028_() { return advancements.values(); }
}
