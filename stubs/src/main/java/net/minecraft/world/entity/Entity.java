// Stand-in for the game's net.minecraft.world.entity.Entity (with Forge's changeDimension): only what the mod and the stand-in call.
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity {
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    public int f_19802_;
    protected final SynchedEntityData f_19804_;
    public boolean f_19862_;
    public boolean f_19863_;
    public boolean f_19864_;
    public boolean f_19812_;
    public float f_19789_;

    private final EntityType<?> type;
    private Level level;
    private Vec3 position = Vec3.f_82478_;
    private AABB bb;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround, noGravity, shiftKeyDown, invulnerable;
    private UUID uuid;
    private Component customName;
    private boolean customNameVisible;
    private int portalCooldown;
    private int remainingFireTicks;
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = new UUID(f_19796_.m_188505_(), f_19796_.m_188505_());
        this.f_19804_ = new SynchedEntityData(this);
        m_6034_(0.0D, 0.0D, 0.0D);
        m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public void m_284535_(Level level) { this.level = level; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public RandomSource m_217043_() { return f_19796_; }

    // ----- names -----
    public Component m_7755_() { return customName != null ? customName : Component.m_237115_(type.m_20675_()); }
    public Component m_5446_() { return m_7755_(); }
    public boolean m_8077_() { return customName != null; }
    public Component m_7770_() { return customName; }
    public void m_6593_(Component name) { this.customName = name; }
    public void m_20340_(boolean visible) { this.customNameVisible = visible; }
    public boolean m_20151_() { return customNameVisible; }

    // ----- position and box -----
    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_); }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public double m_20227_(double scale) { return position.f_82480_ + m_20206_() * scale; }
    public float m_20192_() { return m_20206_() * 0.85F; }
    public double m_20188_() { return position.f_82480_ + m_20192_(); }
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    public float m_20205_() { return type.m_20680_().f_20377_; }
    public float m_20206_() { return type.m_20680_().f_20378_; }
    public AABB m_20191_() { return bb; }
    public void m_20011_(AABB box) { this.bb = box; }

    public void m_6034_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        float w = m_20205_() / 2.0F;
        this.bb = new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }
    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }
    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
        m_146922_(yaw);
        m_146926_(pitch);
    }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public void m_5618_(float yBodyRot) {}
    public void m_5616_(float yHeadRot) {}
    public float m_6080_() { return 0.0F; }

    public Vec3 m_20154_() { return m_20171_(xRot, yRot); }
    public Vec3 m_20252_(float partialTick) { return m_20171_(xRot, yRot); }
    protected final Vec3 m_20171_(float pitch, float yaw) {
        float f = pitch * ((float) Math.PI / 180F);
        float g = -yaw * ((float) Math.PI / 180F);
        float h = Mth.m_14089_(g), i = Mth.m_14031_(g), j = Mth.m_14089_(f), k = Mth.m_14031_(f);
        return new Vec3(i * j, -k, h * j);
    }

    public double m_20280_(Entity other) { return position.m_82557_(other.position); }
    public double m_20238_(Vec3 pos) { return position.m_82557_(pos); }
    public double m_20275_(double x, double y, double z) { return position.m_82557_(new Vec3(x, y, z)); }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    // ----- motion -----
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { this.deltaMovement = new Vec3(x, y, z); }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    /** Moves by the offset, clipped against the blocks' collision boxes one axis at a time, then touches the blocks it is inside. */
    public void m_6478_(MoverType type, Vec3 offset) {
        double dx = offset.f_82479_, dy = offset.f_82480_, dz = offset.f_82481_;
        AABB box = bb;
        List<AABB> shapes = level.collisionBoxes(this, box.m_82369_(offset));
        // Clips Y first, then always X before Z, and never steps up onto a ledge. The game clips
        // the larger horizontal axis first and lets an entity step up by its step height.
        for (AABB s : shapes) if (s.f_82288_ < box.f_82291_ && s.f_82291_ > box.f_82288_ && s.f_82290_ < box.f_82293_ && s.f_82293_ > box.f_82290_) dy = clip(dy, box.f_82289_, box.f_82292_, s.f_82289_, s.f_82292_);
        box = box.m_82386_(0, dy, 0);
        for (AABB s : shapes) if (s.f_82289_ < box.f_82292_ && s.f_82292_ > box.f_82289_ && s.f_82290_ < box.f_82293_ && s.f_82293_ > box.f_82290_) dx = clip(dx, box.f_82288_, box.f_82291_, s.f_82288_, s.f_82291_);
        box = box.m_82386_(dx, 0, 0);
        for (AABB s : shapes) if (s.f_82289_ < box.f_82292_ && s.f_82292_ > box.f_82289_ && s.f_82288_ < box.f_82291_ && s.f_82291_ > box.f_82288_) dz = clip(dz, box.f_82290_, box.f_82293_, s.f_82290_, s.f_82293_);
        box = box.m_82386_(0, 0, dz);
        this.bb = box;
        this.position = new Vec3((box.f_82288_ + box.f_82291_) / 2.0D, box.f_82289_, (box.f_82290_ + box.f_82293_) / 2.0D);
        this.f_19862_ = dx != offset.f_82479_ || dz != offset.f_82481_;
        this.f_19863_ = dy != offset.f_82480_;
        this.onGround = f_19863_ && offset.f_82480_ < 0.0D;
        // Landing only resets the fall distance here; the game's entity also takes fall damage
        // when it lands.
        if (onGround) f_19789_ = 0.0F; else if (dy < 0) f_19789_ -= (float) dy;
        deltaMovement = new Vec3(dx != offset.f_82479_ ? 0 : deltaMovement.f_82479_, dy != offset.f_82480_ ? 0 : deltaMovement.f_82480_, dz != offset.f_82481_ ? 0 : deltaMovement.f_82481_);
        m_20101_();
    }

    private static double clip(double d, double min, double max, double sMin, double sMax) {
        if (d > 0 && sMin >= max - 1.0E-7) return Math.min(d, sMin - max);
        if (d < 0 && sMax <= min + 1.0E-7) return Math.max(d, sMax - min);
        return d;
    }

    /** Calls entityInside on every block the box is inside. */
    protected void m_20101_() {
        AABB box = bb;
        BlockPos from = BlockPos.m_274561_(box.f_82288_ + 1.0E-7, box.f_82289_ + 1.0E-7, box.f_82290_ + 1.0E-7);
        BlockPos to = BlockPos.m_274561_(box.f_82291_ - 1.0E-7, box.f_82292_ - 1.0E-7, box.f_82293_ - 1.0E-7);
        for (BlockPos pos : BlockPos.m_121940_(from, to)) {
            if (m_213877_() || !level.m_46805_(pos)) continue;
            BlockState state = level.m_8055_(pos);
            state.m_60734_().m_7892_(state, level, pos.m_7949_(), this);
        }
    }

    // ----- ticking -----
    public void m_8119_() { m_6075_(); }

    /**
     * Counts the tick and runs the portal and fire timers down, but burning deals no damage here,
     * unlike the game's, which hurts a burning entity as its fire ticks pass.
     */
    public void m_6075_() {
        f_19797_++;
        if (portalCooldown > 0) portalCooldown--;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public int m_287157_() { return portalCooldown; }
    public void m_287199_(int cooldown) { this.portalCooldown = cooldown; }
    public boolean m_20159_() { return false; }
    public boolean m_20160_() { return false; }

    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public int m_20094_() { return remainingFireTicks; }
    public boolean m_6060_() { return remainingFireTicks > 0; }

    // ----- life -----
    public boolean m_6084_() { return removalReason == null; }
    public boolean m_213877_() { return removalReason != null; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_142687_(RemovalReason reason) {
        if (removalReason != null) return;
        removalReason = reason;
        level.removeEntity(this);
    }
    public RemovalReason m_146911_() { return removalReason; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_20147_() { return invulnerable; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    /**
     * Unlike the game's, this ignores the bypasses-invulnerability tag and fire immunity, and it
     * still lets a removed entity take damage.
     */
    public boolean m_6673_(DamageSource source) { return invulnerable && !source.isCreativePlayer(); }
    public String m_6302_() { return uuid.toString(); }
    public net.minecraft.world.scores.Team m_5647_() { return level.m_6188_().m_83500_(m_6302_()); }
    public boolean m_20031_(net.minecraft.world.scores.Team team) { return m_5647_() != null && m_5647_().m_83536_(team); }
    public boolean m_7307_(Entity other) { return m_20031_(other.m_5647_()); }
    public boolean m_5833_() { return false; }
    public boolean m_6097_() { return false; }

    public void m_6457_(ServerPlayer player) {}
    public void m_6452_(ServerPlayer player) {}
    /**
     * Plays nothing here; the game's plays the sound at the entity unless it is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {}

    // ----- drops -----
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.f_46443_) return null;
        // No pickup delay is set on the dropped item, unlike the game's, which gives it the
        // default delay.
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    // ----- saving -----
    public CompoundTag m_20240_(CompoundTag tag) {
        ListTag pos = new ListTag();
        pos.add(DoubleTag.m_128500_(m_20185_()));
        pos.add(DoubleTag.m_128500_(m_20186_()));
        pos.add(DoubleTag.m_128500_(m_20189_()));
        tag.m_128365_("Pos", pos);
        // Rotation is saved as two separate float keys rather than the game's Rotation list, and
        // motion, fire, fall distance and the other entity flags are not saved at all.
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128362_("UUID", uuid);
        tag.m_128405_("PortalCooldown", portalCooldown);
        // The name is stored as plain text, where the game stores the component as JSON.
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        if (pos.size() == 3) {
            m_6034_(((DoubleTag) pos.get(0)).m_7061_(), ((DoubleTag) pos.get(1)).m_7061_(), ((DoubleTag) pos.get(2)).m_7061_());
        }
        // Reads the two float keys written above, so rotation saved by the game in its Rotation
        // list is not picked up.
        yRot = tag.m_128457_("YRot");
        xRot = tag.m_128457_("XRot");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        portalCooldown = tag.m_128451_("PortalCooldown");
        if (tag.m_128441_("CustomName")) m_6593_(Component.m_237113_(tag.m_128461_("CustomName")));
        m_7378_(tag);
    }

    // ----- dimensions (Forge) -----
    /** Moves this entity into another level, to where the teleporter's portal info puts it. */
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        if (!(level instanceof ServerLevel) || m_213877_()) return null;
        Function<ServerLevel, PortalInfo> fallback = l -> new PortalInfo(position, deltaMovement, yRot, xRot);
        PortalInfo info = teleporter.getPortalInfo(this, destination, fallback);
        if (info == null) return null;
        // This moves the same object and returns it, never setting a removal reason. The game's
        // version builds a copy in the destination and marks this entity removed with
        // CHANGED_DIMENSION.
        level.removeEntity(this);
        this.level = destination;
        m_7678_(info.f_77676_.f_82479_, info.f_77676_.f_82480_, info.f_77676_.f_82481_, info.f_77678_, info.f_77679_);
        m_20256_(info.f_77677_);
        destination.addDuringTeleport(this);
        return this;
    }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }

    @Override public String toString() {
        return getClass().getSimpleName() + "['" + m_7755_().getString() + "', " + position + "]";
    }
}
