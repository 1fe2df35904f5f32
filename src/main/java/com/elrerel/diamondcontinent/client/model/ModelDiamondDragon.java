/*
 * Builds a box-model dragon from separate parts and animates it every frame. The constructor
 * creates each part, places its pivot, then links the neck, head and tail parts into chains so
 * children move with their parents. Rendering first recomputes every angle through the angle
 * method, then draws only the top-level parts. All angles are rebuilt from ageInTicks and the head
 * inputs on each call, so no animation state carries over between frames.
 */
package com.elrerel.diamondcontinent.client.model;

import com.elrerel.diamondcontinent.entity.EntityDiamondDragon;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Box model for the Diamond Dragon.
 * Body: rectangular torso.
 * Neck: 2 segments.
 * Head: box with snout and two horns.
 * Wings: 2 segments each side.
 * Tail: 3 segments.
 * Legs: 4 columns.
 */
@SideOnly(Side.CLIENT)
public class ModelDiamondDragon extends ModelBase {

    private final ModelRenderer body;
    private final ModelRenderer neck1;
    private final ModelRenderer neck2;
    private final ModelRenderer head;
    private final ModelRenderer snout;
    private final ModelRenderer hornL;
    private final ModelRenderer hornR;

    private final ModelRenderer wingR1;
    private final ModelRenderer wingR2;
    private final ModelRenderer wingL1;
    private final ModelRenderer wingL2;

    private final ModelRenderer tail1;
    private final ModelRenderer tail2;
    private final ModelRenderer tail3;

    private final ModelRenderer legFR, legFL, legBR, legBL;

    /**
     * Body, neck1, wings, tail1 and legs are top-level boxes with rotation points in model space.
     * neck2, head, snout, horns, tail2 and tail3 are children, placed relative to their parent and
     * carried along when it rotates.
     */
    public ModelDiamondDragon() {
        // Set before any part is created: parts read these model values when they are constructed,
        // so setting them later would leave earlier parts out of step.
        this.field_78090_t = 256;
        this.field_78089_u = 256;

        // ── Body ──
        this.body = new ModelRenderer(this, 0, 0);
        // The box runs from z -12 to z +12 (24 long) and x -8 to +8, so its front face is at z
        // -12, its back face at z 12 and its sides at x ±8; the neck, tail and wing pivots below
        // sit on those faces.
        this.body.func_78789_a(-8.0F, -6.0F, -12.0F, 16, 12, 24);
        this.body.func_78793_a(0.0F, 4.0F, 0.0F);

        // ── Neck ──
        this.neck1 = new ModelRenderer(this, 60, 0);
        this.neck1.func_78789_a(-4.0F, -4.0F, -10.0F, 8, 8, 10);
        // The pivot at z -12 lies on the body's front face, and the box reaches forward 10 units
        // from it.
        this.neck1.func_78793_a(0.0F, 2.0F, -12.0F);

        this.neck2 = new ModelRenderer(this, 100, 0);
        this.neck2.func_78789_a(-3.5F, -3.5F, -9.0F, 7, 7, 9);
        // Measured from neck1's pivot: z -9 is one unit short of neck1's front end at z -10, so
        // the two segments overlap slightly.
        this.neck2.func_78793_a(0.0F, -3.0F, -9.0F);

        // ── Head ──
        this.head = new ModelRenderer(this, 0, 40);
        this.head.func_78789_a(-5.0F, -5.0F, -10.0F, 10, 10, 12);
        // Measured from neck2's pivot; neck2's box ends at z -9, so the head overlaps it by one
        // unit and sits 7 units off its centre line in y.
        this.head.func_78793_a(0.0F, -7.0F, -8.0F);

        this.snout = new ModelRenderer(this, 50, 40);
        this.snout.func_78789_a(-3.0F, -2.0F, -7.0F, 6, 5, 7);
        // z -10 is the head box's front face, so the snout starts where the head ends.
        this.snout.func_78793_a(0.0F, 0.0F, -10.0F);

        // ── Horns ──
        this.hornL = new ModelRenderer(this, 80, 40);
        this.hornL.func_78789_a(-1.0F, -8.0F, -1.0F, 2, 8, 2);
        // Pivots at x ±3 and y -4 sit just inside the head box's y -5 face; each horn box then
        // extends 8 units from there in negative y.
        this.hornL.func_78793_a(3.0F, -4.0F, -2.0F);

        this.hornR = new ModelRenderer(this, 90, 40);
        this.hornR.func_78789_a(-1.0F, -8.0F, -1.0F, 2, 8, 2);
        this.hornR.func_78793_a(-3.0F, -4.0F, -2.0F);

        // ── Wings ──
        this.wingR1 = new ModelRenderer(this, 0, 70);
        this.wingR1.func_78789_a(0.0F, 0.0F, -7.0F, 26, 2, 14);
        // x 8 is the body's right side face; the box extends 26 units outward in +x.
        this.wingR1.func_78793_a(8.0F, 0.0F, -4.0F);

        this.wingR2 = new ModelRenderer(this, 70, 70);
        this.wingR2.func_78789_a(0.0F, 0.0F, -5.0F, 22, 2, 10);
        // x 34 = 8 + 26, the end of wingR1 while unrotated; this part is top-level, so it turns
        // about its own pivot rather than following wingR1.
        this.wingR2.func_78793_a(34.0F, 0.0F, -4.0F);

        this.wingL1 = new ModelRenderer(this, 0, 90);
        this.wingL1.func_78789_a(-26.0F, 0.0F, -7.0F, 26, 2, 14);
        // Mirror of wingR1: the box runs from x -26 to 0, so it grows outward from the left face
        // at x -8.
        this.wingL1.func_78793_a(-8.0F, 0.0F, -4.0F);

        this.wingL2 = new ModelRenderer(this, 70, 90);
        this.wingL2.func_78789_a(-22.0F, 0.0F, -5.0F, 22, 2, 10);
        // -34 = -8 - 26, the unrotated outer end of wingL1.
        this.wingL2.func_78793_a(-34.0F, 0.0F, -4.0F);

        // ── Tail ──
        this.tail1 = new ModelRenderer(this, 0, 110);
        this.tail1.func_78789_a(-4.0F, -4.0F, 0.0F, 8, 8, 12);
        // z 12 is the body's back face, so the tail starts where the body ends.
        this.tail1.func_78793_a(0.0F, 3.0F, 12.0F);

        this.tail2 = new ModelRenderer(this, 45, 110);
        this.tail2.func_78789_a(-3.0F, -3.0F, 0.0F, 6, 6, 11);
        // z 12 equals tail1's box length, placing tail2 at tail1's end.
        this.tail2.func_78793_a(0.0F, 0.0F, 12.0F);

        this.tail3 = new ModelRenderer(this, 80, 110);
        this.tail3.func_78789_a(-2.0F, -2.0F, 0.0F, 4, 4, 12);
        // z 11 equals tail2's box length of 11.
        this.tail3.func_78793_a(0.0F, 0.0F, 11.0F);

        // ── Legs ──
        this.legFR = new ModelRenderer(this, 120, 110);
        this.legFR.func_78789_a(-2.5F, 0.0F, -2.5F, 5, 12, 5);
        // All four legs share texture offset 120,110 and pivot at y 5, with the box hanging 12
        // units from the pivot; front legs sit at z -8 and back legs at z 8.
        this.legFR.func_78793_a(5.0F, 5.0F, -8.0F);

        this.legFL = new ModelRenderer(this, 120, 110);
        this.legFL.func_78789_a(-2.5F, 0.0F, -2.5F, 5, 12, 5);
        this.legFL.func_78793_a(-5.0F, 5.0F, -8.0F);

        this.legBR = new ModelRenderer(this, 120, 110);
        this.legBR.func_78789_a(-2.5F, 0.0F, -2.5F, 5, 12, 5);
        this.legBR.func_78793_a(5.0F, 5.0F, 8.0F);

        this.legBL = new ModelRenderer(this, 120, 110);
        this.legBL.func_78789_a(-2.5F, 0.0F, -2.5F, 5, 12, 5);
        this.legBL.func_78793_a(-5.0F, 5.0F, 8.0F);

        // From here each child's pivot is read relative to its parent: the head's z -8 is measured
        // from neck2, whose z -9 is measured from neck1.
        this.neck1.func_78792_a(this.neck2);
        this.neck2.func_78792_a(this.head);
        this.head.func_78792_a(this.snout);
        this.head.func_78792_a(this.hornL);
        this.head.func_78792_a(this.hornR);
        this.tail1.func_78792_a(this.tail2);
        this.tail2.func_78792_a(this.tail3);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                       float netHeadYaw, float headPitch, float scale) {
        // Angles are set before any part renders, so this frame uses the current values. Children
        // render with their parents.
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        // Only top-level parts are called; wingR2 and wingL2 need their own calls because they are
        // not attached to the inner wing parts.
        this.body.func_78785_a(scale);
        this.neck1.func_78785_a(scale);
        this.wingR1.func_78785_a(scale);
        this.wingR2.func_78785_a(scale);
        this.wingL1.func_78785_a(scale);
        this.wingL2.func_78785_a(scale);
        this.tail1.func_78785_a(scale);
        this.legFR.func_78785_a(scale);
        this.legFL.func_78785_a(scale);
        this.legBR.func_78785_a(scale);
        this.legBL.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks,
                                  float netHeadYaw, float headPitch, float scale, Entity entityIn) {
        // Head tracking
        this.head.field_78796_g = netHeadYaw * 0.017453292F;
        this.head.field_78795_f = headPitch * 0.017453292F;

        // Neck idle sway
        this.neck1.field_78795_f = MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.06F - 0.05F;
        // Same rate as neck1 but its input is shifted by 0.6 and it has no offset; as a child, its
        // angle adds to neck1's.
        this.neck2.field_78795_f = MathHelper.func_76134_b(ageInTicks * 0.09F + 0.6F) * 0.08F;

        // Wing flap, always on
        float flap = MathHelper.func_76134_b(ageInTicks * 0.35F) * 0.55F;
        this.wingR1.field_78808_h = flap;
        this.wingR2.field_78808_h = flap * 1.4F;
        this.wingL1.field_78808_h = -flap;                  // left mirrors right
        this.wingL2.field_78808_h = -flap * 1.4F;
        // Only the inner parts get this yaw; the outer parts keep their default.
        this.wingR1.field_78796_g =  0.1F;                  // outward sweep
        this.wingL1.field_78796_g = -0.1F;

        // Tail wag (trailing chain)
        this.tail1.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.12F) * 0.15F;
        this.tail2.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.12F - 0.5F) * 0.20F;
        this.tail3.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.12F - 1.0F) * 0.25F;
        // tail3 gets no pitch of its own but still inherits 0.12 + 0.10 = 0.22 from its parents.
        this.tail1.field_78795_f = 0.12F;
        this.tail2.field_78795_f = 0.10F;

        // Fixed leg stance
        this.legFR.field_78795_f = 0.5F;
        this.legFL.field_78795_f = 0.5F;
        this.legBR.field_78795_f = -0.4F;
        this.legBL.field_78795_f = -0.4F;
    }

    public void setModelAttributes(EntityLivingBase entity) {
        // No special attributes needed
    }

    /**
     * Returns only the class object; no entity is created.
     */
    public static Class<?> dragonEntityClass() {
        return EntityDiamondDragon.class;
    }
}
