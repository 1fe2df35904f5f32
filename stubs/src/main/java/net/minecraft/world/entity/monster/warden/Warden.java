// Stand-in for the game's net.minecraft.world.entity.monster.warden.Warden.
package net.minecraft.world.entity.monster.warden;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Warden extends Monster {
    public Warden(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 5;
    }

    public static AttributeSupplier.Builder m_219463_() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 500.0D).m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22278_, 1.0D).m_22268_(Attributes.f_22282_, 1.5D).m_22268_(Attributes.f_22281_, 30.0D);
    }
}
