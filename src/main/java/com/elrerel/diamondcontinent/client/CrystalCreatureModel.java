/*
 * Builds eight creature shapes as separate child groups of one mesh and poses whichever one the
 * entity's variant number selects. createBodyLayer fills a 128 by 128 textured mesh through small
 * builders: part and box place textured boxes, crystal, teeth, limb and tail assemble repeated
 * pieces, and every part named head gains eyes and pupils. The constructor takes the groups
 * through m_171324_ with the names variant_0 to variant_7. m_6973_ clamps the variant, sets
 * f_104207_ true only on that group, then adds walk, idle, head, jaw and tail angles to child
 * parts reached with the builders' names. m_7695_ passes its arguments on to the root's m_104306_.
 */
package com.elrerel.diamondcontinent.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.elrerel.diamondcontinent.entity.CrystalCreature;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class CrystalCreatureModel<T extends CrystalCreature> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
        new ResourceLocation("diamondcontinent", "crystal_creature"), "main");

    /**
     * Each value is the texture row where a material's band starts on the 128-square sheet: SKIN,
     * CRYSTAL and ARMOR get 32 rows each and DARK gets 16. CLAW is not a row of its own; box maps
     * it to origin (64, 96) on DARK's row, so 112 only serves as a tag.
     */
    private static final int SKIN = 0, CRYSTAL = 32, ARMOR = 64, DARK = 96, CLAW = 112;
    private final ModelPart root;
    /**
     * One group per shape, indexed by the clamped variant number in m_6973_.
     */
    private final ModelPart[] variants = new ModelPart[8];

    public CrystalCreatureModel(ModelPart root) {
        this.root = root;
        for (int i = 0; i < variants.length; i++) {
            // These names must match the variant_ names that createBodyLayer gives the groups.
            variants[i] = root.m_171324_("variant_" + i);
            // Only variant 0 starts with the flag true, so it is the chosen shape until m_6973_
            // first runs.
            variants[i].f_104207_ = i == 0;
        }
    }

    // Splits deep boxes along Z into equal sections sized to fit the material's texture band.
    private static CubeListBuilder box(int material, float x, float y, float z,
            float width, float height, float depth) {
        // Every material uses texture column 0 except CLAW, which starts at column 64.
        int textureX = material == CLAW ? 64 : 0;
        int textureY = material == CLAW ? 96 : material;
        float seamHeight = material == DARK || material == CLAW ? 16.0F : 32.0F;
        // Dividing depth by (seamHeight - height) and rounding up keeps each chunk's depth plus
        // its height at or below seamHeight whenever that gap is at least 1. Example: the SKIN
        // prismback body, 12 high and 24 deep, gives 24 / 20, so 2 chunks of 12; its DARK belly, 3
        // high and 20 deep, gives 20 / 13, so 2 chunks of 10. The inner max avoids a zero or
        // negative divisor; the outer max keeps zero depth at one chunk.
        int chunks = Math.max(1, (int) Math.ceil(depth / Math.max(1.0F, seamHeight - height)));
        float chunkDepth = depth / chunks;
        CubeListBuilder builder = CubeListBuilder.m_171558_();
        for (int chunk = 0; chunk < chunks; chunk++) {
            // Every chunk restarts at the same texture origin, so the sections repeat one patch
            // while butting end to end from z.
            builder.m_171514_(textureX, textureY).m_171481_(x, y, z + chunk * chunkDepth,
                width, height, chunkDepth);
        }
        // Callers may keep appending boxes to the returned builder, as crystal does.
        return builder;
    }

    private static PartDefinition part(PartDefinition parent, String name, int material,
            float x, float y, float z, float width, float height, float depth,
            float pivotX, float pivotY, float pivotZ) {
        PartDefinition created = parent.m_171599_(name, box(material, x, y, z,
            width, height, depth), PartPose.m_171419_(pivotX, pivotY, pivotZ));
        // The check is by name, so every part called head, in all eight variants, gets eye and
        // pupil pieces; renaming a head drops them.
        if ("head".equals(name)) {
            // Sockets sit 42% down the head and 28% of its width either side of centre: for the
            // prismback head (x -5, width 10, y -4, height 8) socketY is -0.64 and socketX is -2.8
            // or 2.8.
            float socketY = y + height * 0.42F;
            for (int side : new int[]{-1, 1}) {
                float socketX = x + width * 0.5F + side * width * 0.28F;
                // The socket on the negative-X side takes the _left names.
                created.m_171599_(side < 0 ? "eye_left" : "eye_right",
                    box(DARK, -1.1F, -0.65F, -0.2F, 2.2F, 1.3F, 0.4F),
                    PartPose.m_171419_(socketX, socketY, z - 0.1F));
                // The eye box spans z - 0.3 to z + 0.1 and the pupil box z - 0.55 to z - 0.3, so
                // the pupil sits flush against the eye's front face without overlapping it.
                created.m_171599_(side < 0 ? "pupil_left" : "pupil_right",
                    box(CRYSTAL, -0.55F, -0.4F, -0.25F, 1.1F, 0.8F, 0.25F),
                    PartPose.m_171419_(socketX, socketY, z - 0.3F));
            }
        }
        return created;
    }

    /**
     * An empty box list whose only role is to carry a position for its children.
     */
    private static PartDefinition group(PartDefinition parent, String name, float x, float y, float z) {
        return parent.m_171599_(name, CubeListBuilder.m_171558_(), PartPose.m_171419_(x, y, z));
    }

    /**
     * Stacks three boxes rising toward negative Y from the pivot: a base of 0.55 of the height at
     * full width, a middle of 0.3 at 0.68 width and a tip of 0.15 at 0.34 width, together the full
     * height. For width 4 and height 10 they are 4 by 5.5, 2.72 by 3 and 1.36 by 1.5. Only the
     * base goes through box and may be split; middle and tip use fixed origins (24, 32) and (40,
     * 32) in the CRYSTAL band. Yaw is always zero, so pitch and roll tilt the whole stack about
     * its base centre.
     */
    private static void crystal(PartDefinition parent, String name, float x, float y, float z,
            float width, float height, float pitch, float roll) {
        CubeListBuilder crystal = box(CRYSTAL, -width / 2.0F, -height * 0.55F, -width / 2.0F,
            width, height * 0.55F, width)
            .m_171514_(24, 32).m_171481_(-width * 0.34F, -height * 0.85F, -width * 0.34F,
                width * 0.68F, height * 0.3F, width * 0.68F)
            .m_171514_(40, 32).m_171481_(-width * 0.17F, -height, -width * 0.17F,
                width * 0.34F, height * 0.15F, width * 0.34F);
        parent.m_171599_(name, crystal, PartPose.m_171423_(x, y, z, pitch, 0.0F, roll));
    }

    /**
     * Places count teeth evenly from -halfWidth to +halfWidth, the two end teeth 2.5 tall and the
     * rest 1.5. For lumenmaw's nine at halfWidth 7.5 the step is 15 / 8 = 1.875; veinbreaker's two
     * tusks at halfWidth 4 are both end teeth, at -4 and 4. Upper teeth start at y and extend
     * toward positive Y, lower teeth end at y. They bypass box, so each uses origin (64, 96)
     * unsplit, and all share one builder, so they move as a single part.
     */
    private static void teeth(PartDefinition parent, String name, float halfWidth, float y,
            float z, int count, boolean upper) {
        CubeListBuilder builder = CubeListBuilder.m_171558_();
        for (int tooth = 0; tooth < count; tooth++) {
            float x = -halfWidth + tooth * (2.0F * halfWidth / (count - 1));
            float height = tooth == 0 || tooth == count - 1 ? 2.5F : 1.5F;
            builder.m_171514_(64, DARK).m_171481_(x - 0.5F, upper ? y : y - height,
                z, 1.0F, height, 1.5F);
        }
        parent.m_171599_(name, builder, PartPose.f_171404_);
    }

    /**
     * Chains upper, lower, foot and three claws, each pivoted where the previous ends: lower at
     * (0, thighH, 0) under the thigh and foot shinH under the shin. animateLimb needs the lower
     * and foot names, and m_6973_ needs the limb names the variants pass.
     */
    private static void limb(PartDefinition parent, String name, float x, float y,
            float z, float thighW, float thighH, float shinH, float depth, float footLength,
            boolean armored) {
        PartDefinition upper = part(parent, name, SKIN, -thighW / 2.0F, 0.0F,
            -depth / 2.0F, thighW, thighH, depth, x, y, z);
        // A DARK band 0.4 wider and deeper than the thigh, spanning -0.5 to 1 around the knee
        // pivot so it covers the thigh-shin seam.
        part(upper, "joint", DARK, -thighW / 2.0F - 0.2F, -0.5F, -depth / 2.0F - 0.2F,
            thighW + 0.4F, 1.5F, depth + 0.4F, 0.0F, thighH, 0.0F);
        // The shin is 80% of the thigh's width and depth, kept centred by starting at -0.4 of
        // each.
        PartDefinition lower = part(upper, "lower", SKIN, -thighW * 0.4F, 0.0F,
            -depth * 0.4F, thighW * 0.8F, shinH, depth * 0.8F, 0.0F, thighH, 0.0F);
        // The foot box spans -2 to 0 above its pivot, so it ends level with the shin's bottom, 1
        // wider and 2 deeper than the thigh.
        PartDefinition foot = part(lower, "foot", armored ? ARMOR : SKIN,
            -thighW / 2.0F - 0.5F, -2.0F, -depth / 2.0F - 1.0F, thighW + 1.0F, 2.0F,
            depth + 2.0F, 0.0F, shinH, 0.0F);
        for (int claw = 0; claw < 3; claw++) {
            // Claw pivots sit at x -0.32, 0 and 0.32 times thighW on the foot's front edge, each
            // claw reaching footLength toward negative Z; for thighW 4 and depth 5 that is x
            // -1.28, 0, 1.28 at z -3.5.
            part(foot, "claw_" + claw, CLAW, -0.5F, -1.2F, -footLength, 1.0F, 1.2F,
                footLength, (claw - 1) * thighW * 0.32F, 0.0F, -depth / 2.0F - 1.0F);
        }
        if (armored) {
            // Guard and shin plates sit just ahead of the thigh and shin fronts; m_6973_ never
            // looks them up.
            part(upper, "guard", ARMOR, -thighW / 2.0F - 0.6F, 1.0F, -depth / 2.0F - 0.8F,
                thighW + 1.2F, thighH * 0.65F, 1.2F, 0.0F, 0.0F, 0.0F);
            part(lower, "shin", ARMOR, -thighW * 0.45F, 0.5F, -depth * 0.4F - 0.8F,
                thighW * 0.9F, shinH * 0.6F, 1.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    /**
     * The tail box runs from its pivot toward positive Z; the tip pivots at the tail's far end and
     * its crystal sits on the tip's top face. The crystal's z uses the tail's length, not the
     * tip's: for length 7 and width 4 the tip is 2.8 by 2.8 by 4.55 and the crystal sits at (0,
     * -1.4, 3.15), pitched -0.4.
     */
    private static PartDefinition tail(PartDefinition body, float x, float y, float z,
            float length, float width) {
        PartDefinition tail = part(body, "tail", SKIN, -width / 2.0F, -width / 2.0F, 0.0F,
            width, width, length, x, y, z);
        PartDefinition tip = part(tail, "tip", ARMOR, -width * 0.35F, -width * 0.35F,
            0.0F, width * 0.7F, width * 0.7F, length * 0.65F, 0.0F, 0.0F, length);
        crystal(tip, "tail_crystal", 0.0F, -width * 0.35F, length * 0.45F,
            width * 0.65F, 4.0F, -0.4F, 0.0F);
        return tail;
    }

    /**
     * Every group starts at the origin and is filled by its own builder; this order fixes which
     * variant number shows which shape, and the group names must stay variant_0 to variant_7 for
     * the constructor.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        prismback(group(root, "variant_0", 0.0F, 0.0F, 0.0F));
        shardstalker(group(root, "variant_1", 0.0F, 0.0F, 0.0F));
        gloomcrystal(group(root, "variant_2", 0.0F, 0.0F, 0.0F));
        cindercore(group(root, "variant_3", 0.0F, 0.0F, 0.0F));
        skyshard(group(root, "variant_4", 0.0F, 0.0F, 0.0F));
        veinbreaker(group(root, "variant_5", 0.0F, 0.0F, 0.0F));
        lumenmaw(group(root, "variant_6", 0.0F, 0.0F, 0.0F));
        riftwarden(group(root, "variant_7", 0.0F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    /**
     * Four repeated back segments at z -9, -3, 3 and 9 each carry a plate, a spine crystal and
     * flank crystals rolled outward; spine_1 is 13 tall against 10. All four limbs hang from v,
     * matching index 0 being quadruped in m_6973_.
     */
    private static void prismback(PartDefinition v) {
        PartDefinition body = part(v, "body", SKIN, -7, -6, -12, 14, 12, 24, 0, 11, 0);
        part(body, "belly", DARK, -5, 3, -10, 10, 3, 20, 0, 0, 0);
        for (int i = 0; i < 4; i++) {
            part(body, "back_plate_" + i, ARMOR, -7.5F, -7, -3, 15, 2, 6, 0, 0, -9 + i * 6);
            crystal(body, "spine_" + i, 0, -7, -9 + i * 6, 4, i == 1 ? 13 : 10, -0.12F, 0);
            crystal(body, "left_cluster_" + i, 5, -6, -9 + i * 6, 2.8F, 7, 0, 0.35F);
            crystal(body, "right_cluster_" + i, -5, -6, -9 + i * 6, 2.8F, 7, 0, -0.35F);
        }
        // The head pivots at the body's front face, z -12, so it turns about that point.
        PartDefinition head = part(body, "head", SKIN, -5, -4, -9, 10, 8, 10, 0, -1, -12);
        part(head, "muzzle", ARMOR, -4, -1, -12, 8, 4, 4, 0, 0, 0);
        part(head, "brow", CRYSTAL, -5.5F, -4.5F, -8, 11, 2, 3, 0, 0, 0);
        PartDefinition jaw = part(head, "jaw", DARK, -3.5F, 0, -10, 7, 2, 9, 0, 2, 0);
        teeth(jaw, "teeth", 2.5F, 0, -9.5F, 4, false);
        limb(v, "front_left", 6, 14, -8, 4, 5, 5, 5, 2, true);
        limb(v, "front_right", -6, 14, -8, 4, 5, 5, 5, 2, true);
        limb(v, "hind_left", 6, 14, 8, 4.5F, 5, 5, 5, 2, true);
        limb(v, "hind_right", -6, 14, 8, 4.5F, 5, 5, 5, 2, true);
        tail(body, 0, 1, 12, 7, 4);
    }

    /**
     * An upright shape whose front limbs hang from body rather than v, as m_6973_ expects for the
     * non-quadruped index 1; its thighs 8 and shins 7 make it the longest-legged.
     */
    private static void shardstalker(PartDefinition v) {
        PartDefinition body = part(v, "body", SKIN, -3.5F, -8, -3, 7, 15, 6, 0, 3, 0);
        part(body, "rib_cage", ARMOR, -4.5F, -6, -3.5F, 9, 6, 7, 0, 0, 0);
        for (int i = 0; i < 3; i++) {
            // Three crystal ribs at body-space y -4, -2 and 0.
            part(body, "rib_" + i, CRYSTAL, -4, 0, -3.6F, 8, 0.8F, 1, 0, -4 + i * 2, 0);
        }
        PartDefinition head = part(body, "head", SKIN, -3, -6, -4, 6, 7, 7, 0, -8, -1);
        crystal(head, "crest", 0, -6, 1, 2.5F, 5, 0.25F, 0);
        part(head, "snout", DARK, -2, -2, -7, 4, 3, 4, 0, 0, 0);
        part(head, "jaw", ARMOR, -2, 0, -6, 4, 1.5F, 5, 0, 0, 0);
        teeth(head, "fangs", 1.7F, 0, -6, 3, true);
        limb(v, "hind_left", 2.5F, 9, 1, 2.8F, 8, 7, 3.5F, 3, false);
        limb(v, "hind_right", -2.5F, 9, 1, 2.8F, 8, 7, 3.5F, 3, false);
        limb(body, "front_left", 5, -5, 0, 2, 9, 8, 2.5F, 6, false);
        limb(body, "front_right", -5, -5, 0, 2, 9, 8, 2.5F, 6, false);
        crystal(body, "left_elbow_spur", 5, -4, 1, 2, 5, 0, 0.7F);
        crystal(body, "right_elbow_spur", -5, -4, 1, 2, 5, 0, -0.7F);
        tail(body, 0, 5, 3, 9, 2.5F);
    }

    /**
     * Ridge crystals shrink toward the rear: heights 11, 10 and 9 at z -6, 0 and 6. Both fang rows
     * have seven teeth at halfWidth 7, a step of 14 / 6, about 2.33; the lower row hangs from the
     * jaw, the upper from the head.
     */
    private static void gloomcrystal(PartDefinition v) {
        PartDefinition body = part(v, "body", SKIN, -9, -5, -10, 18, 10, 20, 0, 13, 1);
        part(body, "haunch", ARMOR, -8, -6, 0, 16, 7, 9, 0, 0, 0);
        PartDefinition head = part(body, "head", SKIN, -9, -4, -9, 18, 7, 11, 0, -1, -10);
        part(head, "wide_brow", ARMOR, -10, -5, -8, 20, 2, 6, 0, 0, 0);
        part(head, "mouth", DARK, -8, 1, -9.5F, 16, 2, 8, 0, 0, 0);
        PartDefinition jaw = part(head, "jaw", ARMOR, -9, 0, -10, 18, 3, 11, 0, 3, 0);
        teeth(jaw, "lower_fangs", 7, 0, -9, 7, false);
        teeth(head, "upper_fangs", 7, 1, -9, 7, true);
        for (int i = 0; i < 3; i++) {
            crystal(body, "left_ridge_" + i, 6, -5, -6 + i * 6, 3, 11 - i, 0, 0.35F);
            crystal(body, "right_ridge_" + i, -6, -5, -6 + i * 6, 3, 11 - i, 0, -0.35F);
        }
        limb(v, "front_left", 9, 17, -7, 5, 3, 4, 5, 3, false);
        limb(v, "front_right", -9, 17, -7, 5, 3, 4, 5, 3, false);
        limb(v, "hind_left", 8, 16, 8, 5, 4, 4, 6, 2, true);
        limb(v, "hind_right", -8, 16, 8, 5, 4, 4, 6, 2, true);
        tail(body, 0, 1, 10, 6, 5);
    }

    /**
     * An upright shape with front limbs hung from body at x 9 and -9.
     */
    private static void cindercore(PartDefinition v) {
        PartDefinition body = part(v, "body", SKIN, -7, -10, -4, 14, 17, 8, 0, 5, 0);
        part(body, "breastplate", ARMOR, -8, -9, -6, 16, 10, 3, 0, 0, 0);
        part(body, "core_socket", DARK, -3, -6, -6.5F, 6, 6, 1, 0, 0, 0);
        crystal(body, "ember_core", 0, 0, -7, 4, 6, 0, 0);
        for (int i = 0; i < 3; i++) {
            // Width 12 - 2i starting at -6 + i keeps each plate centred: x -6 width 12, -5 width
            // 10, -4 width 8, at pivots y 1, 3 and 5.
            part(body, "abdomen_plate_" + i, ARMOR, -6 + i, 0, -5, 12 - i * 2, 2.5F, 2, 0, 1 + i * 2, 0);
        }
        PartDefinition head = part(body, "head", SKIN, -4, -6, -4, 8, 7, 8, 0, -10, 0);
        part(head, "mask", ARMOR, -4.5F, -5.5F, -5, 9, 5, 2, 0, 0, 0);
        crystal(head, "horn_left", 3, -6, 1, 2.5F, 5, 0, 0.25F);
        crystal(head, "horn_right", -3, -6, 1, 2.5F, 5, 0, -0.25F);
        part(head, "jaw", ARMOR, -3.5F, 0, -4, 7, 2, 7, 0, 0, 0);
        limb(v, "hind_left", 4, 12, 0, 5, 6, 6, 5, 2.5F, true);
        limb(v, "hind_right", -4, 12, 0, 5, 6, 6, 5, 2.5F, true);
        limb(body, "front_left", 9, -7, 0, 5, 7, 7, 5, 3, true);
        limb(body, "front_right", -9, -7, 0, 5, 7, 7, 5, 3, true);
        // The pauldrons mirror each other, spanning x 6 to 13 and -13 to -6.
        part(body, "left_pauldron", ARMOR, 6, -9, -4, 7, 5, 8, 0, 0, 0);
        part(body, "right_pauldron", ARMOR, -13, -9, -4, 7, 5, 8, 0, 0, 0);
        tail(body, 0, 5, 4, 5, 3);
    }

    /**
     * The head hangs from a neck instead of the body, which is why m_6973_ reaches the index 4
     * head through neck.
     */
    private static void skyshard(PartDefinition v) {
        PartDefinition body = part(v, "body", SKIN, -4, -6, -8, 8, 12, 16, 0, 9, 0);
        part(body, "keel", ARMOR, -2.5F, -4, -9, 5, 9, 3, 0, 0, 0);
        PartDefinition neck = part(body, "neck", SKIN, -2.5F, -7, -2.5F, 5, 8, 5, 0, -5, -6);
        PartDefinition head = part(neck, "head", SKIN, -3.5F, -4, -6, 7, 5, 8, 0, -6, 0);
        part(head, "beak", ARMOR, -2, -2, -10, 4, 3, 5, 0, 0, 0);
        crystal(head, "crown", 0, -4, 0, 2.5F, 5, -0.3F, 0);
        part(head, "jaw", DARK, -2, 0, -9, 4, 1, 6, 0, 0, 0);
        limb(v, "hind_left", 3, 15, 4, 3, 4, 5, 4, 3, true);
        limb(v, "hind_right", -3, 15, 4, 3, 4, 5, 4, 3, true);
        limb(v, "front_left", 3, 16, -5, 2.5F, 4, 4, 3, 3, false);
        limb(v, "front_right", -3, 16, -5, 2.5F, 4, 4, 3, 3, false);
        for (int side : new int[]{-1, 1}) {
            // Side 1 is named wing_left and sits at x 4; side -1 is wing_right at x -4.
            PartDefinition wing = group(body, side > 0 ? "wing_left" : "wing_right",
                side * 4, -4, 0);
            part(wing, "spar", DARK, side > 0 ? 0 : -13, -1, -1, 13, 2, 3, 0, 0, 0);
            for (int i = 0; i < 4; i++) {
                float width = 9 - i;
                // Blade widths run 9, 8, 7, 6; on the positive side x = 5i gives spans 0 to 9, 5
                // to 13, 10 to 17 and 15 to 21, and -5i - width mirrors them on the negative side.
                // Each blade sits 2 higher and 1 further back than the last.
                float x = side > 0 ? i * 5 : -i * 5 - width;
                PartDefinition blade = part(wing, "blade_" + i, CRYSTAL, x, -1 - i * 2,
                    -5 + i, width, 2, 12 - i, 0, 0, 0);
                // Edge and blade both pivot at zero, so the edge is a strip along the blade's
                // front that overlaps its top face by half.
                part(blade, "edge", ARMOR, x, -1.5F - i * 2, -5 + i, width, 1, 1, 0, 0, 0);
                // Tip crystals sit at side times 4, 9, 14 and 19, rolled outward by 0.75.
                crystal(wing, "wing_tip_" + i, side * (i * 5 + 4), -1 - i * 2, 2,
                    2, 5 + i, 0, side * 0.75F);
            }
        }
        tail(body, 0, 2, 8, 14, 3);
    }

    /**
     * The SKIN body, 16 high and 20 deep, gives 20 / 16 and so splits into 2 chunks of 10; the
     * head here is ARMOR instead of SKIN.
     */
    private static void veinbreaker(PartDefinition v) {
        PartDefinition body = part(v, "body", SKIN, -10, -8, -10, 20, 16, 20, 0, 8, 0);
        part(body, "shell_cap", ARMOR, -11, -10, -9, 22, 5, 18, 0, 0, 0);
        for (int i = 0; i < 3; i++) {
            part(body, "left_rock_" + i, ARMOR, 8, -5, -3, 5, 8, 6, 0, 0, -6 + i * 6);
            part(body, "right_rock_" + i, ARMOR, -13, -5, -3, 5, 8, 6, 0, 0, -6 + i * 6);
            // Ore veins at x -5, 0 and 5 grow 7, 8 and 9 tall.
            crystal(body, "ore_vein_" + i, -5 + i * 5, -10, 2, 3.5F, 7 + i, 0.15F, 0.15F);
        }
        PartDefinition head = part(body, "head", ARMOR, -5, -4, -7, 10, 8, 8, 0, -1, -10);
        part(head, "brow_slab", ARMOR, -6, -5, -7, 12, 3, 5, 0, 0, 0);
        part(head, "jaw", SKIN, -4, 0, -7, 8, 3, 7, 0, 2, 0);
        teeth(head, "tusks", 4, 2, -7.5F, 2, false);
        limb(v, "front_left", 9, 13, -7, 6, 5, 6, 6, 2, true);
        limb(v, "front_right", -9, 13, -7, 6, 5, 6, 6, 2, true);
        limb(v, "hind_left", 9, 13, 7, 6, 5, 6, 6, 2, true);
        limb(v, "hind_right", -9, 13, 7, 6, 5, 6, 6, 2, true);
        tail(body, 0, 3, 10, 5, 5);
    }

    /**
     * The head dwarfs the body; the jaw pivots at (0, 1, 5), so its box covers head-space z -10 to
     * 6 and it hinges near the head's back. m_6973_ opens this jaw much wider than the others.
     */
    private static void lumenmaw(PartDefinition v) {
        PartDefinition body = part(v, "body", SKIN, -6, -4, -4, 12, 12, 10, 0, 9, 2);
        part(body, "belly", ARMOR, -5, -2, -5, 10, 8, 2, 0, 0, 0);
        PartDefinition head = part(body, "head", SKIN, -9, -10, -10, 18, 10, 16, 0, -4, -3);
        part(head, "upper_lip", ARMOR, -10, -2, -11, 20, 3, 3, 0, 0, 0);
        // DARK, 3 high and 13 deep: 16 - 3 = 13, so exactly one chunk.
        part(head, "mouth_cavity", DARK, -8, -1, -9, 16, 3, 13, 0, 0, 0);
        part(head, "left_cheek", ARMOR, -10, -8, -8, 3, 8, 10, 0, 0, 0);
        part(head, "right_cheek", ARMOR, 7, -8, -8, 3, 8, 10, 0, 0, 0);
        PartDefinition jaw = part(head, "jaw", SKIN, -9, 0, -15, 18, 4, 16, 0, 1, 5);
        part(jaw, "chin", ARMOR, -7, 2, -14, 14, 3, 12, 0, 0, 0);
        // Nine teeth per row at a 1.875 step; the lower row follows the jaw.
        teeth(head, "upper_teeth", 7.5F, 0, -10.5F, 9, true);
        teeth(jaw, "lower_teeth", 7.5F, 0, -14.5F, 9, false);
        crystal(head, "crown_middle", 0, -10, 0, 4, 10, 0, 0);
        crystal(head, "crown_left", 6, -9, 1, 3, 7, 0, 0.3F);
        crystal(head, "crown_right", -6, -9, 1, 3, 7, 0, -0.3F);
        limb(v, "hind_left", 4, 15, 4, 5, 4, 5, 5, 2, true);
        limb(v, "hind_right", -4, 15, 4, 5, 4, 5, 5, 2, true);
        limb(body, "front_left", 7, 0, -1, 2.5F, 4, 5, 3, 3, false);
        limb(body, "front_right", -7, 0, -1, 2.5F, 4, 5, 3, 3, false);
        tail(body, 0, 6, 6, 7, 3);
    }

    /**
     * An upright armoured shape with front limbs hung from body at x 11 and -11.
     */
    private static void riftwarden(PartDefinition v) {
        PartDefinition body = part(v, "body", SKIN, -7, -10, -4, 14, 18, 8, 0, 4, 0);
        part(body, "cuirass", ARMOR, -8, -9, -5.5F, 16, 11, 3, 0, 0, 0);
        for (int i = 0; i < 4; i++) {
            // Four scale rows at pivots y -5, -2, 1 and 4; left halves span x -7 to -1 and right
            // halves 1 to 7.
            part(body, "left_scale_" + i, ARMOR, -7, 0, -6, 6, 2.5F, 2, 0, -5 + i * 3, 0);
            part(body, "right_scale_" + i, ARMOR, 1, 0, -6, 6, 2.5F, 2, 0, -5 + i * 3, 0);
        }
        part(body, "left_tasset", ARMOR, -8, 4, -4, 6, 5, 8, 0, 0, 0);
        part(body, "right_tasset", ARMOR, 2, 4, -4, 6, 5, 8, 0, 0, 0);
        PartDefinition head = part(body, "head", SKIN, -3.5F, -6, -3.5F, 7, 7, 7, 0, -10, 0);
        part(head, "helmet", ARMOR, -4.5F, -7, -4, 9, 5, 8, 0, 0, 0);
        part(head, "visor", DARK, -3.5F, -3, -4.5F, 7, 1, 1, 0, 0, 0);
        part(head, "jaw", ARMOR, -3.5F, 0, -4, 7, 2, 7, 0, -1, 0);
        crystal(head, "helmet_crest", 0, -7, 0, 3, 3, 0, 0);
        limb(v, "hind_left", 4.5F, 12, 0, 5.5F, 6, 6, 6, 2, true);
        limb(v, "hind_right", -4.5F, 12, 0, 5.5F, 6, 6, 6, 2, true);
        limb(body, "front_left", 11, -7, 0, 6, 7, 7, 6, 2.5F, true);
        limb(body, "front_right", -11, -7, 0, 6, 7, 7, 6, 2.5F, true);
        for (int side : new int[]{-1, 1}) {
            // Pauldrons span x 7 to 16 and -16 to -7, with a crystal above each at x 12 and -12.
            part(body, side > 0 ? "left_pauldron" : "right_pauldron", ARMOR,
                side > 0 ? 7 : -16, -10, -5, 9, 6, 10, 0, 0, 0);
            crystal(body, side > 0 ? "left_shoulder_crystal" : "right_shoulder_crystal",
                side * 12, -10, 0, 3, 7, 0, side * 0.25F);
        }
        tail(body, 0, 6, 4, 5, 4);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch) {
        // Out-of-range variants clamp: -1 shows shape 0 and 9 shows shape 7.
        int index = Math.max(0, Math.min(7, entity.getVariant()));
        // Runs over every part under root before any += below, which add to whatever values it
        // leaves.
        root.m_171331_().forEach(ModelPart::m_233569_);
        for (int i = 0; i < variants.length; i++) variants[i].f_104207_ = i == index;
        ModelPart variant = variants[index];
        ModelPart body = variant.m_171324_("body");
        // Only skyshard (index 4) keeps its head under neck.
        ModelPart head = index == 4 ? body.m_171324_("neck").m_171324_("head") : body.m_171324_("head");
        // Ranges -1 to 1 with a period of 2π / 0.065, about 96.7 ticks.
        float idle = (float) Math.sin(ageInTicks * 0.065F);
        float walk = limbSwing * (index == 1 ? 0.8F : 0.6F);
        float amount = Math.min(1.0F, limbSwingAmount);
        // Must match the builders that hang front limbs from v (0, 2, 4, 5), since frontParent
        // picks the parent with it.
        boolean quadruped = index == 0 || index == 2 || index == 4 || index == 5;
        float amplitude = index == 1 ? 0.85F : quadruped ? 0.45F : 0.6F;

        // hind_right and front_left take walk + π, so each diagonal pair swings together, half a
        // cycle against the other; front limbs use 80% of the amplitude.
        animateLimb(variant.m_171324_("hind_left"), walk, amount, amplitude);
        animateLimb(variant.m_171324_("hind_right"), walk + (float) Math.PI, amount, amplitude);
        ModelPart frontParent = quadruped ? variant : body;
        animateLimb(frontParent.m_171324_("front_left"), walk + (float) Math.PI, amount, amplitude * 0.8F);
        animateLimb(frontParent.m_171324_("front_right"), walk, amount, amplitude * 0.8F);

        // The bob fades with movement: ±0.12 at amount 0, nothing at amount 1.
        body.f_104201_ += idle * 0.12F * (1.0F - amount);
        body.f_104205_ += (float) Math.sin(walk) * amount * (quadruped ? 0.012F : 0.025F);
        // 0.017453292 is π / 180, turning degree inputs into radians; lumenmaw follows look yaw at
        // 65%, the rest at 80%.
        head.f_104204_ += netHeadYaw * 0.017453292F * (index == 6 ? 0.65F : 0.8F);
        head.f_104203_ += headPitch * 0.017453292F * 0.65F + idle * 0.015F;

        ModelPart jaw = head.m_171324_("jaw");
        // Since idle + 1 spans 0 to 2, lumenmaw's jaw idles between 0.13 and 0.33 while others
        // move only 0 to 0.024.
        jaw.f_104203_ += index == 6 ? 0.13F + (idle + 1.0F) * 0.10F : (idle + 1.0F) * 0.012F;
        // Opens further whenever m_5448_ returns non-null: 0.18 for lumenmaw, 0.035 otherwise.
        if (entity.m_5448_() != null) jaw.f_104203_ += index == 6 ? 0.18F : 0.035F;

        ModelPart tail = body.m_171324_("tail");
        // Walk adds a 0.3-weighted phase shift; skyshard sweeps twice as far as the others.
        tail.f_104204_ += (float) Math.sin(ageInTicks * 0.08F + walk * 0.3F) * (index == 4 ? 0.16F : 0.08F);
        // The tip runs 0.7 behind the tail's idle phase and ignores walk.
        tail.m_171324_("tip").f_104204_ += (float) Math.sin(ageInTicks * 0.08F - 0.7F) * 0.12F;

        if (index == 4) {
            // The left wing gets -flap and the right +flap, so they mirror; at rest flap stays
            // within ±0.045.
            float flap = idle * 0.045F + amount * 0.035F;
            body.m_171324_("wing_left").f_104205_ += -flap;
            body.m_171324_("wing_right").f_104205_ += flap;
            body.m_171324_("neck").f_104203_ += idle * 0.025F;
        }
        // Front limbs of non-quadrupeds hang from body and roll outward in opposite directions by
        // 0.022 to 0.058.
        if (!quadruped) {
            body.m_171324_("front_left").f_104205_ += 0.04F + idle * 0.018F;
            body.m_171324_("front_right").f_104205_ -= 0.04F + idle * 0.018F;
        }
    }

    /**
     * The thigh swings with cos(phase); the shin bends only while sin(phase) is positive; the foot
     * counters both. With amplitude 0.45 and amount 1, phase 0 adds 0.45 to the thigh and 0 to the
     * shin, then takes 0.1125 from the foot; at π/2 the thigh adds 0 and the shin 0.2475.
     */
    private static void animateLimb(ModelPart upper, float phase, float amount, float amplitude) {
        upper.f_104203_ += (float) Math.cos(phase) * amplitude * amount;
        ModelPart lower = upper.m_171324_("lower");
        lower.f_104203_ += Math.max(0.0F, (float) Math.sin(phase)) * amplitude * 0.55F * amount;
        ModelPart foot = lower.m_171324_("foot");
        // Uses the thigh and shin totals after the additions, including anything already on them,
        // so the foot levels out.
        foot.f_104203_ -= upper.f_104203_ * 0.25F + lower.f_104203_ * 0.45F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight,
            int packedOverlay, float red, float green, float blue, float alpha) {
        // root holds all eight groups; the flags set in m_6973_ are the only per-variant choice
        // this model makes.
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
