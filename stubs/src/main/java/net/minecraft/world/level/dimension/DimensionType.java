// Stand-in for the game's net.minecraft.world.level.dimension.DimensionType: the build range of a level.
package net.minecraft.world.level.dimension;

public class DimensionType {
    public final int f_156647_;
    public final int f_156648_;

    public DimensionType(int minY, int height) {
        this.f_156647_ = minY;
        this.f_156648_ = height;
    }

    public int m_156732_() { return f_156647_; }
    public int m_156733_() { return f_156648_; }
}
