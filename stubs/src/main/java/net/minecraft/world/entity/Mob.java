// Stand-in for the game's net.minecraft.world.entity.Mob: only what the mod and the stand-in call.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_;
    public final GoalSelector f_21346_;
    protected MoveControl f_21342_;
    protected LookControl f_21365_;
    protected PathNavigation f_21344_;
    protected int f_21364_;
    private final Sensing sensing;
    private LivingEntity target;
    private boolean persistenceRequired;
    private boolean noAi;
    private BlockPos restrictCenter = BlockPos.f_121853_;
    private float restrictRadius = -1.0F;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.f_21342_ = new MoveControl(this);
        this.f_21365_ = new LookControl(this);
        this.f_21344_ = new PathNavigation(this);
        this.sensing = new Sensing(this);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
    }

    protected void m_8099_() {}

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public PathNavigation m_21573_() { return f_21344_; }
    public LookControl m_21563_() { return f_21365_; }
    public MoveControl m_21566_() { return f_21342_; }
    public Sensing m_21574_() { return sensing; }
    public void m_21530_() { persistenceRequired = true; }
    public boolean m_21532_() { return persistenceRequired; }
    public boolean m_21525_() { return noAi; }
    public void m_21557_(boolean noAi) { this.noAi = noAi; }
    public void m_21446_(BlockPos center, int radius) { restrictCenter = center; restrictRadius = radius; }
    public BlockPos m_21534_() { return restrictCenter; }
    public float m_21535_() { return restrictRadius; }
    public boolean m_21536_() { return restrictRadius != -1.0F; }
    public int m_213860_() { return f_21364_; }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        // Returns the data unchanged, skipping the game's random follow-range and handedness
        // setup.
        return data;
    }

    /** Melee hit with the mob's attack damage and knockback. */
    @Override
    public boolean m_7327_(Entity target) {
        // Leaves out the game's enchantment bonuses, fire aspect and post-hit slowdown.
        float damage = (float) m_21133_(Attributes.f_22281_);
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), damage);
        if (hurt && target instanceof LivingEntity living) {
            double kb = m_21204_().m_22171_(Attributes.f_22282_) ? m_21133_(Attributes.f_22282_) : 0.0D;
            if (kb > 0) living.m_147240_(kb * 0.5D, Math.sin(m_146908_() * Math.PI / 180.0D), -Math.cos(m_146908_() * Math.PI / 180.0D));
        }
        return hurt;
    }

    @Override
    protected void m_6140_() {
        // The game does full goal selection only every other tick and also ticks a jump control;
        // here both selectors run fully each tick.
        if (noAi) return;
        sensing.m_26789_();
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
    }

    @Override public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The game also saves equipment, drop chances, leash and loot table; only these two flags
        // are written here.
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        tag.m_128379_("NoAI", noAi);
    }

    @Override public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        noAi = tag.m_128471_("NoAI");
    }
}
