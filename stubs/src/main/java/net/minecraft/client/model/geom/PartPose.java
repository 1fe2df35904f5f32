// Stand-in for the game's net.minecraft.client.model.geom.PartPose: only what the mod and the stand-in call.
package net.minecraft.client.model.geom;

public final class PartPose {
    public static final PartPose f_171404_ = m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
    public final float f_171405_, f_171406_, f_171407_, f_171408_, f_171409_, f_171410_;

    private PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
        f_171405_ = x; f_171406_ = y; f_171407_ = z; f_171408_ = xRot; f_171409_ = yRot; f_171410_ = zRot;
    }

    public static PartPose m_171419_(float x, float y, float z) { return m_171423_(x, y, z, 0.0F, 0.0F, 0.0F); }
    public static PartPose m_171430_(float xRot, float yRot, float zRot) { return m_171423_(0.0F, 0.0F, 0.0F, xRot, yRot, zRot); }
    public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) { return new PartPose(x, y, z, xRot, yRot, zRot); }

    @Override public String toString() {
        return "PartPose[" + f_171405_ + ", " + f_171406_ + ", " + f_171407_ + " / " + f_171408_ + ", " + f_171409_ + ", " + f_171410_ + "]";
    }
}
