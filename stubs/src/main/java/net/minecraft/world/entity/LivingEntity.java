// Stand-in for the game's net.minecraft.world.entity.LivingEntity: only what the mod and the stand-in call.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    protected int f_20922_;
    public float f_20883_;
    public float f_20885_;
    public int f_20916_;
    protected boolean f_20890_;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    @Override protected void m_8097_() {}

    // ----- health and attributes -----
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(m_21233_(), health)); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_5634_(float amount) { if (health > 0.0F) m_21153_(health + amount); }
    public boolean m_21224_() { return health <= 0.0F; }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0.0F; }
    public AttributeMap m_21204_() { return attributes; }
    public AttributeInstance m_21051_(net.minecraft.world.entity.ai.attributes.Attribute attribute) { return attributes.m_22146_(attribute); }
    public double m_21133_(net.minecraft.world.entity.ai.attributes.Attribute attribute) { return attributes.m_22181_(attribute); }

    // ----- effects -----
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        // Any effect at the same or a higher level replaces the old one outright, so a shorter one
        // cuts the time. The game instead keeps the longer duration at an equal level and stores a
        // weaker effect as hidden.
        if (old != null && old.m_19564_() > effect.m_19564_()) return false;
        activeEffects.put(effect.m_19544_(), effect);
        return true;
    }
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }
    public boolean m_21195_(MobEffect effect) { return activeEffects.remove(effect) != null; }

    // ----- equipment and using items -----
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    /**
     * This is always the right arm here, where mobs in the game can be left-handed.
     */
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
    /**
     * Does nothing here; the game's version starts the arm-swing animation.
     */
    public void m_21190_(InteractionHand hand) {}

    public boolean m_6117_() { return !f_20935_.m_41619_() && f_20936_ > 0; }
    public ItemStack m_21211_() { return f_20935_; }
    public InteractionHand m_7655_() { return usedHand; }
    public int m_21212_() { return f_20936_; }
    public int m_21252_() { return m_6117_() ? f_20935_.m_41720_().m_8105_(f_20935_) - f_20936_ : 0; }
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        f_20935_ = stack;
        f_20936_ = stack.m_41720_().m_8105_(stack);
        usedHand = hand;
    }
    public void m_21253_() {
        if (!f_20935_.m_41619_()) f_20935_.m_41720_().m_5551_(f_20935_, m_9236_(), this, f_20936_);
        m_5810_();
    }
    public void m_5810_() { f_20935_ = ItemStack.f_41583_; f_20936_ = 0; }

    // ----- damage -----
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) return false;
        if (!ForgeHooks.onLivingAttack(this, source, amount)) return false;
        // Any hit during the 20-tick window is refused here. The game still lets a stronger hit
        // through while the window is above 10, applying only the amount above the last hit.
        if (f_19802_ > 0) return false;
        f_19802_ = 20;
        f_20916_ = 10;
        // The raw amount is taken off health here, with no armor, resistance or absorption
        // reduction as the game applies.
        m_21153_(health - amount);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    /** Dies: drops its loot and leaves the level. */
    public void m_6667_(DamageSource source) {
        if (f_20890_) return;
        f_20890_ = true;
        // Loot always drops with looting 0 and as recently hit, while the game works out both from
        // the killer and from when a player last hit the entity.
        if (!m_9236_().f_46443_) m_7472_(source, 0, true);
        // The entity is removed at once here, where the game leaves it in the level through its
        // death animation and removes it afterwards.
        m_142687_(RemovalReason.KILLED);
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}

    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0D - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0D) return;
        f_19812_ = true;
        Vec3 old = m_20184_();
        Vec3 push = new Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
        m_20334_(old.f_82479_ / 2.0D - push.f_82479_, m_20096_() ? Math.min(0.4D, old.f_82480_ / 2.0D + strength) : old.f_82480_, old.f_82481_ / 2.0D - push.f_82481_);
    }

    // ----- sight -----
    /** Marches from eye to eye through the blocks; any block with a collision box in the way blocks the sight. */
    public boolean m_142582_(Entity target) {
        if (target.m_9236_() != m_9236_()) return false;
        Vec3 from = m_146892_(), to = target.m_146892_();
        if (from.m_82557_(to) > 128.0D * 128.0D) return false;
        return m_9236_().clearLine(from, to);
    }

    // ----- ticking -----
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19802_ > 0) f_19802_--;
        if (f_20916_ > 0) f_20916_--;
        f_20922_++;
        if (m_6117_()) {
            // When the count runs out this releases the item, calling its release action, while
            // the game instead finishes using it.
            if (--f_20936_ <= 0) m_21253_();
        }
        // Effects only count down and are dropped when they run out, so they do nothing each tick.
        // A duration of -1 also ends at once here, where the game treats it as endless.
        Iterator<MobEffectInstance> it = activeEffects.values().iterator();
        while (it.hasNext()) if (!it.next().tickDown()) it.remove();
        m_8107_();
    }

    /** Runs the entity's own step (AI for mobs), then moves it by its motion. */
    public void m_8107_() {
        if (!m_9236_().f_46443_) m_6140_();
        m_7023_(Vec3.f_82478_);
    }

    protected void m_6140_() {}

    /**
     * Ignores the input vector, so a mob moves only by its current motion. Ground friction is also
     * fixed here, where the game takes it from the block underfoot.
     */
    public void m_7023_(Vec3 input) {
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0.0D, -0.08D, 0.0D));
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 v = m_20184_();
        double friction = m_20096_() ? 0.546D : 0.91D;
        m_20334_(v.f_82479_ * friction, m_20068_() ? v.f_82480_ * 0.91D : v.f_82480_ * 0.98D, v.f_82481_ * friction);
    }

    public void m_5618_(float yBodyRot) { f_20883_ = yBodyRot; }
    public void m_5616_(float yHeadRot) { f_20885_ = yHeadRot; }
    public float m_6080_() { return f_20885_; }


    public boolean m_7327_(Entity target) { return false; }

    /**
     * Only health is saved; effects, attributes and the other living state are not written, unlike
     * the game's.
     */
    @Override public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
    }

    @Override public void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Health", 99)) m_21153_(tag.m_128457_("Health"));
    }
}
