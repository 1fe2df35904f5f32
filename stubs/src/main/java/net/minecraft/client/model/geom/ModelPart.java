// Stand-in for the game's net.minecraft.client.model.geom.ModelPart: only what the mod and the stand-in call.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

/** A baked part: its pose, its boxes and its named children. Nothing is drawn. */
public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = List.copyOf(cubes);
        this.children = children;
    }

    /** The boxes baked into this part (not its children's). */
    public List<Cube> cubes() { return cubes; }
    /** The children by name, in the order they were added. */
    public Map<String, ModelPart> children() { return children; }

    public PartPose m_233566_() { return initialPose; }
    public void m_233560_(PartPose pose) { initialPose = pose; }
    public void m_233569_() { m_104315_(initialPose); }

    public void m_104315_(PartPose pose) {
        f_104200_ = pose.f_171405_; f_104201_ = pose.f_171406_; f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_; f_104204_ = pose.f_171409_; f_104205_ = pose.f_171410_;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void m_104301_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {}
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {}

    /** One baked box, in the part's own coordinates (grown by its deformation), with its texture offset. */
    public static final class Cube {
        public final float f_104335_, f_104336_, f_104337_, f_104338_, f_104339_, f_104340_;
        public final int texU, texV;
        public final boolean mirror;

        public Cube(int texU, int texV, float x, float y, float z, float w, float h, float d,
                    float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight) {
            this.texU = texU; this.texV = texV; this.mirror = mirror;
            f_104335_ = x - growX; f_104336_ = y - growY; f_104337_ = z - growZ;
            f_104338_ = x + w + growX; f_104339_ = y + h + growY; f_104340_ = z + d + growZ;
        }
    }
}
