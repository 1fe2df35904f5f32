/*
 * Builds and animates a nine-headed hydra on a 256 by 256 texture. createBodyLayer lays out a body
 * with crystals, four clawed legs, nine necks in three tiers of three columns, each with a head
 * and jaw, and a chained five-segment tail. The constructor fetches parts by the names that layer
 * gives them, so a rename must be made in both places. Each frame m_6973_ layers sway, strides,
 * head tracking and attack-phase jaw poses onto those parts, and m_7695_ draws everything through
 * root.
 */
package com.elrerel.diamondcontinent.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.elrerel.diamondcontinent.entity.CrystalHydra;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class CrystalHydraModel extends EntityModel<CrystalHydra> {
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("diamondcontinent", "crystal_hydra"), "main");

	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart[] necks = new ModelPart[9];
	private final ModelPart[] heads = new ModelPart[9];
	private final ModelPart[] jaws = new ModelPart[9];
	private final ModelPart[] legs = new ModelPart[4];
	/**
	 * Each segment is nested inside the one before it, so only tail[0] hangs directly off root.
	 */
	private final ModelPart[] tail = new ModelPart[5];

	public CrystalHydraModel(ModelPart root) {
		this.root = root;
		this.body = root.m_171324_("body");
		for (int i = 0; i < 9; i++) {
			necks[i] = root.m_171324_("neck_" + i);
			heads[i] = necks[i].m_171324_("head");
			jaws[i] = heads[i].m_171324_("jaw");
		}
		for (int i = 0; i < 4; i++) legs[i] = root.m_171324_("leg_" + i);
		ModelPart parent = root;
		// Looks each segment up in its parent instead of in root, matching how createBodyLayer
		// nests them.
		for (int i = 0; i < tail.length; i++) {
			tail[i] = parent.m_171324_("tail_" + i);
			parent = tail[i];
		}
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171481_(-36, -20, -38, 72, 32, 30)
				.m_171514_(0, 0).m_171481_(-32, -18, -8, 64, 30, 30)
				.m_171514_(0, 0).m_171481_(-27, -14, 22, 54, 26, 30)
				.m_171514_(0, 176).m_171481_(-25, 8, -28, 50, 4, 30), PartPose.f_171404_);
		for (int side = -1; side <= 1; side += 2) {
			PartDefinition shoulder = body.m_171599_("shoulder_" + side, CubeListBuilder.m_171558_()
					.m_171514_(0, 112).m_171481_(-14, -8, -16, 28, 12, 32),
					PartPose.m_171423_(31 * side, -21, -21, 0.08F, 0, 0.2F * side));
			for (int k = 0; k < 3; k++) shoulder.m_171599_("crystal_" + k, crystal(5, 14 + k * 3, 6),
					PartPose.m_171423_((7 + k * 3) * side, -5, -10 + k * 11, -0.15F, 0.2F * side, 0.42F * side));
			body.m_171599_("haunch_" + side, CubeListBuilder.m_171558_()
					.m_171514_(0, 112).m_171481_(-11, -7, -13, 22, 11, 26),
					PartPose.m_171423_(26 * side, -13, 34, 0, 0, 0.16F * side));
		}
		for (int k = 0; k < 7; k++) {
			// Spine heights rise to a peak and fall off: 15 - |k - 2| gives 13, 14, 15, 14, 13,
			// 12, 11. The y value stays at -20 until k = 3, then climbs to -17, and the last angle
			// alternates ±0.1.
			body.m_171599_("spine_" + k, crystal(6, 15 - Math.abs(k - 2), 8), PartPose.m_171423_(0, -20 + Math.max(0, k - 3), -29 + k * 12, -0.22F, 0, k % 2 == 0 ? 0.1F : -0.1F));
		}
		for (int i = 0; i < 4; i++) {
			// Even indices sit at negative x and indices below 2 at the front. leg_0 and leg_1 are
			// the front pair and leg_2 and leg_3 the hind pair, and the gait in m_6973_ depends on
			// this order.
			int side = i % 2 == 0 ? -1 : 1;
			boolean front = i < 2;
			PartDefinition leg = root.m_171599_("leg_" + i, CubeListBuilder.m_171558_()
					.m_171514_(0, 0).m_171481_(-10, -3, -10, 20, 21, 20)
					.m_171514_(0, 176).m_171481_(-8, 12, -8, 16, 15, 16), PartPose.m_171419_(side * (front ? 35 : 28), -8, front ? -25 : 32));
			leg.m_171599_("foot", CubeListBuilder.m_171558_().m_171514_(0, 176).m_171481_(-12, 24, -17, 24, 8, 27), PartPose.f_171404_);
			leg.m_171599_("knee_armor", CubeListBuilder.m_171558_().m_171514_(0, 112).m_171481_(-11, 7, -11, 22, 9, 12), PartPose.f_171404_);
			for (int claw = 0; claw < 4; claw++) {
				leg.m_171599_("claw_" + claw, CubeListBuilder.m_171558_().m_171514_(192, 112).m_171481_(-2, -2, -10, 4, 4, 12),
						PartPose.m_171419_(-9 + claw * 6, 29, -15));
			}
		}
		for (int i = 0; i < 9; i++) {
			// Worked example for i = 5: tier 1 and column 1 give length 41, lean 0.24, an offset
			// of (50, -20, -25) and angles 0.24, 0.2 and 0.21. Each later tier gets longer necks
			// with larger z and more negative y.
			int tier = i / 3;
			int column = i % 3 - 1;
			float length = 28 + tier * 13;
			float lean = 0.16F + tier * 0.08F;
			// The two column cubes overlap by 2 units, the lower spanning -length/2..0 and the
			// upper -length..-length/2 + 2. For length 28 that is -14..0 and -28..-12.
			PartDefinition neck = root.m_171599_("neck_" + i, CubeListBuilder.m_171558_()
					.m_171514_(0, 0).m_171481_(-18, -4, -14, 36, 14, 28)
					.m_171514_(0, 176).m_171481_(-7, -length / 2, -7, 14, length / 2, 14)
					.m_171514_(0, 176).m_171481_(-5.5F, -length, -6, 11, length / 2 + 2, 12),
					PartPose.m_171423_(column * (52 - tier * 2), -16 - tier * 4, -48 + tier * 23, lean, column * 0.2F, column * (0.18F + tier * 0.03F)));
			for (int ring = 0; ring < 3; ring++) {
				neck.m_171599_("neck_plate_" + ring, CubeListBuilder.m_171558_().m_171514_(0, 112).m_171481_(-7, -3, -2, 14, 6, 7),
						PartPose.m_171419_(0, -length * (0.2F + ring * 0.28F), 5));
			}
			// The head sits at -length, the top of the upper column, and its first angle of -lean
			// offsets the neck's lean on that same angle.
			PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_()
					.m_171514_(0, 0).m_171481_(-11, -9, -14, 22, 15, 23)
					.m_171514_(0, 176).m_171481_(-8, -3, -26, 16, 7, 17)
					.m_171514_(0, 112).m_171481_(-5, -11, -13, 10, 4, 18),
					PartPose.m_171423_(0, -length, -1, -lean, column * 0.12F, 0));
			head.m_171599_("brow_left", CubeListBuilder.m_171558_().m_171514_(0, 112).m_171481_(-1, -2, -7, 4, 4, 13), PartPose.m_171423_(-12, -7, -10, 0, -0.12F, -0.18F));
			head.m_171599_("brow_right", CubeListBuilder.m_171558_().m_171514_(0, 112).m_171481_(-3, -2, -7, 4, 4, 13), PartPose.m_171423_(12, -7, -10, 0, 0.12F, 0.18F));
			for (int side = -1; side <= 1; side += 2) {
				head.m_171599_("horn_" + side, crystal(5, 16, 5), PartPose.m_171423_(8 * side, -8, 3, -0.3F, 0, 0.28F * side));
				head.m_171599_("eye_" + side, CubeListBuilder.m_171558_().m_171514_(224, 112).m_171481_(-0.6F, -1.5F, -4, 1.2F, 3, 8), PartPose.m_171419_(11.2F * side, -5, -11));
				head.m_171599_("fang_" + side, CubeListBuilder.m_171558_().m_171514_(192, 112).m_171481_(-1.5F, 0, -1.5F, 3, 7, 3), PartPose.m_171419_(6 * side, 2, -21));
			}
			PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(0, 176).m_171481_(-8, 0, -25, 16, 4, 27)
					.m_171514_(128, 112).m_171481_(-6, -0.4F, -21, 12, 1, 16), PartPose.m_171419_(0, 4, 0));
			for (int tooth = 0; tooth < 6; tooth++) {
				int side = tooth % 2 == 0 ? -1 : 1;
				jaw.m_171599_("tooth_" + tooth, CubeListBuilder.m_171558_().m_171514_(192, 112).m_171481_(-1, -3, -1, 2, 3, 2), PartPose.m_171419_(6 * side, 0, -20 + (tooth / 2) * 7));
			}
		}
		PartDefinition parent = root;
		// Each segment is placed at the previous segment's length and built one unit deeper than
		// it, so neighbours overlap by 1; only the first starts at z 49.
		int[] lengths = {22, 20, 18, 16, 14};
		for (int i = 0; i < 5; i++) {
			float width = 30 - i * 5;
			float height = 18 - i * 3;
			parent = parent.m_171599_("tail_" + i, CubeListBuilder.m_171558_().m_171514_(0, 176).m_171481_(-width / 2, -height / 2, 0, width, height, lengths[i] + 1),
					PartPose.m_171419_(0, i == 0 ? 1 : 1.6F, i == 0 ? 49 : lengths[i - 1]));
			parent.m_171599_("tail_spine", crystal(5 - i * 0.5F, 12 - i, 7), PartPose.m_171423_(0, -height / 2, lengths[i] / 2F, -0.35F, 0, 0));
			if (i == 4) {
				parent.m_171599_("tail_lance", crystal(6, 19, 6), PartPose.m_171423_(0, 0, lengths[i], (float) -Math.PI / 2F, 0, 0));
			}
		}
		return LayerDefinition.m_171565_(mesh, 256, 256);
	}

	/**
	 * Builds an upright shard: a base block centred on x and z spanning -height..0, and a tip of
	 * half the width and depth spanning 5 units from -height - 4. For height 15 the base covers
	 * -15..0 and the tip -19..-14, overlapping by 1.
	 */
	private static CubeListBuilder crystal(float width, float height, float depth) {
		return CubeListBuilder.m_171558_()
				.m_171514_(0, 112).m_171481_(-width / 2, -height, -depth / 2, width, height, depth)
				.m_171514_(64, 112).m_171481_(-width / 4, -height - 4, -depth / 4, width / 2, 5, depth / 2);
	}

	@Override
	public void m_6973_(CrystalHydra entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The += updates below build on each part's current values, so this pass over every part
		// from m_171331_ runs before any of them.
		root.m_171331_().forEach(ModelPart::m_233569_);
		float move = Mth.m_14036_(limbSwingAmount, 0, 1);
		int attack = entity.getAttackPhase();
		// Enraged hydras get rage 1.4, which speeds every time-based wave and widens the neck yaw
		// sway. For example, ageInTicks 100 gives time 4.5 normally and 6.3 enraged.
		float rage = entity.isEnraged() ? 1.4F : 1;
		float time = ageInTicks * 0.045F * rage;
		body.f_104201_ += Mth.m_14031_(time * 1.4F) * 0.6F;
		for (int i = 0; i < 4; i++) {
			// Legs 1 and 2 get a π phase shift, so diagonal pairs 0/3 and 1/2 swing in opposite
			// halves of the cycle. Because move clamps limbSwingAmount to 0..1, standing still
			// zeroes the stride.
			float stride = limbSwing * 0.48F + ((i == 0 || i == 3) ? 0 : (float) Math.PI);
			legs[i].f_104203_ += Mth.m_14089_(stride) * move * 0.22F;
			// Only the positive half of the sine counts here, so each leg shifts by at most 2.2
			// units during half its cycle and stays at its base value for the other half.
			legs[i].f_104201_ -= Math.max(0, Mth.m_14031_(stride)) * move * 2.2F;
		}
		for (int i = 0; i < 9; i++) {
			float wave = time + i * 0.81F;
			necks[i].f_104204_ += Mth.m_14031_(wave) * 0.045F * rage;
			necks[i].f_104205_ += Mth.m_14089_(wave * 0.8F) * 0.025F;
			necks[i].f_104203_ += Mth.m_14031_(wave * 0.7F) * 0.035F;
			// 0.017453292 is π/180, which turns the clamped degrees into radians. Heads follow 42%
			// of the look yaw, so at the 40-degree clamp each turns about 0.29 plus its wave.
			heads[i].f_104204_ += Mth.m_14036_(netHeadYaw, -40, 40) * 0.017453292F * 0.42F + Mth.m_14031_(wave + 1.2F) * 0.055F;
			heads[i].f_104203_ += Mth.m_14036_(headPitch, -20, 25) * 0.017453292F * 0.35F;
			// Assigned instead of added, so each jaw starts the frame at a 0.08 rest value before
			// any attack pose adds to it.
			jaws[i].f_104203_ = 0.08F + Mth.m_14031_(wave * 1.8F) * 0.025F;
			// Each attack phase shifts neck and head by fixed amounts and opens the jaw further,
			// while any other phase value leaves the idle pose. Fire breath opens widest at +0.57,
			// and the orb jaw pulses between +0.24 and +0.48 because negative sine values are cut
			// to 0.
			if (attack == CrystalHydra.WINDUP) {
				necks[i].f_104203_ -= 0.1F;
				heads[i].f_104203_ -= 0.12F;
				jaws[i].f_104203_ += 0.34F + Mth.m_14031_(wave) * 0.04F;
			} else if (attack == CrystalHydra.FIRE_BREATH) {
				necks[i].f_104203_ += 0.09F;
				heads[i].f_104203_ += 0.08F;
				jaws[i].f_104203_ += 0.57F + Mth.m_14031_(wave * 3) * 0.04F;
			} else if (attack == CrystalHydra.ORB) {
				necks[i].f_104203_ -= 0.07F;
				heads[i].f_104203_ -= 0.16F;
				jaws[i].f_104203_ += 0.24F + Math.max(0, Mth.m_14031_(wave * 2)) * 0.24F;
			}
		}
		// Tail segments are chained, so each yaw is set relative to the previous segment's.
		float previous = 0;
		for (int i = 0; i < tail.length; i++) {
			// Sway amplitude is 0.12 standing and 0.20 at full stride. The 0.55 phase lag per
			// segment makes each segment trail the one before it, so the wave runs toward the tip.
			float tangent = Mth.m_14031_(time - i * 0.55F) * (0.12F + move * 0.08F);
			tail[i].f_104204_ = tangent - previous;
			tail[i].f_104203_ += Mth.m_14089_(time - i * 0.5F) * 0.018F;
			previous = tangent;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
