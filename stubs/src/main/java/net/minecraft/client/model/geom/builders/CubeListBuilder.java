// Stand-in for the game's net.minecraft.client.model.geom.builders.CubeListBuilder: only what the mod and the stand-in call.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    private final List<CubeDefinition> cubes = new ArrayList<>();
    private int xTexOffs, yTexOffs;
    private boolean mirror;

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }

    public CubeListBuilder m_171514_(int x, int y) { xTexOffs = x; yTexOffs = y; return this; }
    public CubeListBuilder m_171480_() { return m_171555_(true); }
    public CubeListBuilder m_171555_(boolean mirror) { this.mirror = mirror; return this; }

    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) {
        return m_171488_(x, y, z, w, h, d, CubeDeformation.f_171458_);
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation grow) {
        cubes.add(new CubeDefinition(xTexOffs, yTexOffs, x, y, z, w, h, d, grow, mirror));
        return this;
    }

    public List<CubeDefinition> m_171557_() { return List.copyOf(cubes); }
}
