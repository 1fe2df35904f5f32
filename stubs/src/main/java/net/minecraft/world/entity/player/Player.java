// Stand-in for the game's net.minecraft.world.entity.player.Player: only what the mod and the stand-in call.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final GameProfile gameProfile;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.gameProfile = profile;
        m_20084_(profile.getId());
        m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, yRot, 0.0F);
    }

    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D)
                .m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
    }

    public GameProfile m_36316_() { return gameProfile; }
    @Override public String m_6302_() { return gameProfile.getName(); }
    public Abilities m_150110_() { return abilities; }
    public abstract boolean m_7500_();
    @Override public abstract boolean m_5833_();
    @Override public Component m_7755_() { return m_8077_() ? super.m_7755_() : Component.m_237113_(gameProfile.getName()); }

    public void m_5661_(Component message, boolean actionBar) {}

    // ----- attack strength -----
    public float m_36333_() {
        // The game reads attack speed from the attribute alone, with held item modifiers included;
        // this stub adds the held item's modifier itself.
        double speed = m_21133_(Attributes.f_22283_) + m_21205_().m_41720_().attackSpeedModifier();
        return (float) (1.0D / speed * 20.0D);
    }
    public float m_36403_(float adjustTicks) {
        return Math.max(0.0F, Math.min(1.0F, (f_20922_ + adjustTicks) / m_36333_()));
    }
    public void m_36334_() { f_20922_ = 0; }

    /** The game's melee attack: the Forge event first, then a hit scaled by the attack strength. */
    public void m_5706_(Entity target) {
        if (!ForgeHooks.onPlayerAttackTarget(this, target)) return;
        ItemStack held = m_21205_();
        float damage = (float) (m_21133_(Attributes.f_22281_) + held.m_41720_().attackDamageModifier());
        float strength = m_36403_(0.5F);
        damage *= 0.2F + strength * strength * 0.8F;
        m_36334_();
        // Unlike the game, this stub has no critical hits, sweeping or enchantment bonus, and it
        // always knocks a hit living target back by 0.4.
        if (target.m_6469_(m_269291_().m_269075_(this), damage) && target instanceof LivingEntity living) {
            living.m_147240_(0.4D, Math.sin(m_146908_() * Math.PI / 180.0D), -Math.cos(m_146908_() * Math.PI / 180.0D));
            if (!held.m_41619_()) held.m_41720_().m_7579_(held, living, this);
        }
    }
}
