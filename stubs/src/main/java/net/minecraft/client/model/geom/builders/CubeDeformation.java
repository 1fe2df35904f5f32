// Stand-in for the game's net.minecraft.client.model.geom.builders.CubeDeformation: only what the mod and the stand-in call.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation(0.0F);
    final float f_171459_, f_171460_, f_171461_;

    public CubeDeformation(float growX, float growY, float growZ) { f_171459_ = growX; f_171460_ = growY; f_171461_ = growZ; }
    public CubeDeformation(float grow) { this(grow, grow, grow); }

    public CubeDeformation m_171469_(float grow) { return new CubeDeformation(f_171459_ + grow, f_171460_ + grow, f_171461_ + grow); }
}
