// Stand-in for the game's net.minecraft.client.model.geom.EntityModelSet: only what the mod and the stand-in call.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/** Bakes layers from the registered definitions; the game's own layers, which the stand-in does not rebuild, bake to empty roots. */
public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots;

    public EntityModelSet() { this(Map.of()); }
    public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) { this.roots = new LinkedHashMap<>(roots); }

    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition != null) return definition.m_171564_();
        if ("minecraft".equals(location.m_171123_().m_135827_())) return new ModelPart(java.util.List.of(), Map.of());
        throw new IllegalArgumentException("No model for layer " + location);
    }

    /** The registered definitions, in registration order. */
    public Map<ModelLayerLocation, LayerDefinition> roots() { return java.util.Collections.unmodifiableMap(roots); }
}
