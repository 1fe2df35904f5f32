// Stand-in for the game's net.minecraft.world.entity.ai.attributes.AttributeMap: an entity's live attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        // The game accepts null and fails only on first lookup; this stub throws at once.
        if (supplier == null) throw new IllegalStateException("No attribute supplier: the entity type has no attributes registered");
        this.supplier = supplier;
    }

    public AttributeInstance m_22146_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, supplier::m_22250_);
    }

    public boolean m_22171_(Attribute attribute) { return supplier.m_22258_(attribute); }

    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = m_22146_(attribute);
        return instance != null ? instance.m_22135_() : supplier.m_22245_(attribute);
    }
}
