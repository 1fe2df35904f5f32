// Stand-in for the game's net.minecraft.client.model.geom.builders.PartDefinition: only what the mod and the stand-in call.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<CubeDefinition> cubes;
    private final PartPose partPose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeDefinition> cubes, PartPose partPose) { this.cubes = cubes; this.partPose = partPose; }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(cubes.m_171557_(), pose);
        // Replacing a name drops the old child's children here, whereas the game copies them onto
        // the new child.
        children.put(name, child);
        return child;
    }

    public PartDefinition m_171597_(String name) { return children.get(name); }

    public ModelPart m_171583_(int texWidth, int texHeight) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.m_171583_(texWidth, texHeight)));
        ModelPart part = new ModelPart(cubes.stream().map(c -> c.m_171455_(texWidth, texHeight)).toList(), baked);
        part.m_233560_(partPose);
        part.m_104315_(partPose);
        return part;
    }
}
