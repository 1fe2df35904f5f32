/*
 * Base hostile mob whose integer variant, fixed at construction, scales its melee chase speed and
 * its f_21364_ value. Subclasses pass the variant through the constructor. m_8099_ registers the
 * shared floating, wandering, looking and player-targeting goals. createAttributes supplies the
 * base stats that CastleGuard builds on.
 */
package com.elrerel.diamondcontinent.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CrystalCreature extends Monster {
    private final int variant;

    public CrystalCreature(EntityType<? extends Monster> type, Level level, int variant) {
        super(type, level);
        this.variant = variant;
        // The melee goal is added here at priority 2 with speed 1.05 + variant × 0.03. For
        // example, variant 3 gives 1.14.
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.05 + variant * 0.03, false));
        // f_21364_ becomes 8 + variant, for example 11 for variant 3.
        f_21364_ = 8 + variant;
    }

    public int getVariant() { return variant; }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.8));
        f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 24.0).m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22281_, 4.0).m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22278_, 0.15);
    }
}
