// Stand-in for the game's net.minecraft.client.model.geom.builders.CubeDefinition: only what the stand-in calls.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public final class CubeDefinition {
    private final int texU, texV;
    private final float x, y, z, w, h, d;
    private final CubeDeformation grow;
    private final boolean mirror;

    CubeDefinition(int texU, int texV, float x, float y, float z, float w, float h, float d, CubeDeformation grow, boolean mirror) {
        this.texU = texU; this.texV = texV; this.x = x; this.y = y; this.z = z; this.w = w; this.h = h; this.d = d;
        this.grow = grow; this.mirror = mirror;
    }

    public ModelPart.Cube m_171455_(int texWidth, int texHeight) {
        // The stub Cube ignores this texture size; the game's maps face UVs with it.
        return new ModelPart.Cube(texU, texV, x, y, z, w, h, d, grow.f_171459_, grow.f_171460_, grow.f_171461_, mirror, texWidth, texHeight);
    }
}
