// Stand-in for Mojang's com.mojang.blaze3d.vertex.PoseStack: only what the mod and the stand-in call.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of transforms, each a pose matrix with its normal matrix. */
public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() { poseStack.add(new Pose(new Matrix4f(), new Matrix3f())); }

    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); }

    public void m_252880_(float x, float y, float z) { poseStack.getLast().pose.translate(x, y, z); }

    public void m_85841_(float x, float y, float z) {
        Pose last = poseStack.getLast();
        last.pose.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0.0F) last.normal.scale(-1.0F);
            return;
        }
        // the normal matrix takes the inverse scale, brought back to unit volume
        float ix = 1.0F / x, iy = 1.0F / y, iz = 1.0F / z;
        // The game computes this factor with Mth's fast approximate inverse cube root, while this
        // stub takes an exact cube root, so normals can differ slightly from the game's.
        float k = (float) Math.cbrt(Math.abs(x * y * z));
        last.normal.scale(k * ix, k * iy, k * iz);
    }

    public void m_252781_(Quaternionf rotation) {
        Pose last = poseStack.getLast();
        last.pose.rotate(rotation);
        last.normal.rotate(rotation);
    }

    public void m_85836_() {
        Pose last = poseStack.getLast();
        poseStack.addLast(new Pose(new Matrix4f(last.pose), new Matrix3f(last.normal)));
    }

    public void m_85849_() { poseStack.removeLast(); }

    public Pose m_85850_() { return poseStack.getLast(); }

    public boolean m_85851_() { return poseStack.size() == 1; }

    public void m_166856_() {
        Pose last = poseStack.getLast();
        last.pose.identity();
        last.normal.identity();
    }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }

        public Matrix4f m_252922_() { return pose; }
        public Matrix3f m_252943_() { return normal; }
    }
}
