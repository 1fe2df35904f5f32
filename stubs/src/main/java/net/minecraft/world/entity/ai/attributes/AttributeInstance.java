// Stand-in for the game's net.minecraft.world.entity.ai.attributes.AttributeInstance: a base value and its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public Attribute m_22099_() { return attribute; }
    public double m_22115_() { return baseValue; }
    /**
     * Unlike the game, no change notice is sent for syncing.
     */
    public void m_22100_(double value) { baseValue = value; }

    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    /**
     * Unlike the game, the modifier is not recorded as permanent.
     */
    public void m_22118_(AttributeModifier modifier) { m_22125_(modifier); }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public double m_22135_() {
        double value = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) value += m.m_22218_();
        double result = value;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) result += value * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1.0D + m.m_22218_();
        return attribute.m_6740_(result);
    }
}
