/*
 * Iron-golem subclass that writes two attribute values while it is built and returns a different
 * sound from func_184639_G; setAttr registers an absent attribute before writing and swallows any
 * throwable, leaving the old value.
 */
package com.elrerel.diamondcontinent.entity;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class EntityDiamondGolem extends EntityIronGolem {
    public EntityDiamondGolem(World worldIn) {
        super(worldIn);
        setAttr(SharedMonsterAttributes.field_111267_a, 150.0);
        setAttr(SharedMonsterAttributes.field_111264_e, 18.0);
        // Follows both setAttr calls so its argument is read after those writes; a throw here is
        // ignored.
        try { this.func_70606_j(this.func_110138_aP()); } catch (Throwable ignored) {}
    }

    private void setAttr(IAttribute attr, double value) {
        try {
            IAttributeInstance inst = this.func_110148_a(attr);
            // 属性实例缺失时先注册再取
            if (inst == null) { this.func_110140_aT().func_111150_b(attr); inst = this.func_110148_a(attr); }
            if (inst != null) inst.func_111128_a(value);
        } catch (Throwable ignored) {}
    }

    @Override
    protected SoundEvent func_184639_G() {
        return SoundEvents.field_187605_cG;
    }
}
