// Stand-in for the game's net.minecraft.world.level.Level: blocks by chunk, block entities and entities, computed from its own state.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256858_, new net.minecraft.resources.ResourceLocation("overworld"));
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final WorldBorder worldBorder = new WorldBorder();
    private final DamageSources damageSources = new DamageSources();
    private final net.minecraft.world.scores.Scoreboard scoreboard = new net.minecraft.world.scores.Scoreboard();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;

    protected Level(boolean clientSide, ResourceKey<Level> dimension, DimensionType dimensionType) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
        this.dimensionType = dimensionType;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    @Override public boolean m_5776_() { return f_46443_; }
    @Override public int m_141937_() { return dimensionType.m_156732_(); }
    @Override public int m_151558_() { return dimensionType.m_156732_() + dimensionType.m_156733_(); }
    public boolean m_151570_(BlockPos pos) { return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_(); }
    public WorldBorder m_6857_() { return worldBorder; }
    public DamageSources m_269111_() { return damageSources; }
    public net.minecraft.world.scores.Scoreboard m_6188_() { return scoreboard; }
    public MinecraftServer m_7654_() { return null; }
    public long m_46467_() { return gameTime; }
    /**
     * Always NORMAL here, whereas the game reads the difficulty from the level's saved data.
     */
    public Difficulty m_46791_() { return Difficulty.NORMAL; }
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(m_46791_()); }
    public BlockPos m_220360_() { return new BlockPos(0, 64, 0); }
    public abstract List<? extends Player> m_6907_();

    // ----- chunks -----
    /** The chunk at the given chunk coordinates, made (and generated) on first touch. */
    public LevelChunk m_6325_(int x, int z) {
        // Chunks live only in this map and are never saved or unloaded; onChunkCreated is the only
        // thing that fills them in. The game loads or generates chunks through its chunk source
        // instead.
        long key = net.minecraft.world.level.ChunkPos.m_45589_(x, z);
        LevelChunk chunk = chunks.get(key);
        if (chunk == null) {
            chunk = new LevelChunk(new ChunkPos(x, z), m_141937_(), dimensionType.m_156733_());
            chunks.put(key, chunk);
            onChunkCreated(chunk);
        }
        return chunk;
    }

    public LevelChunk getChunkIfExists(int x, int z) { return chunks.get(ChunkPos.m_45589_(x, z)); }

    protected void onChunkCreated(LevelChunk chunk) {}

    public boolean m_46805_(BlockPos pos) { return getChunkIfExists(pos.m_123341_() >> 4, pos.m_123343_() >> 4) != null; }

    // ----- blocks -----
    @Override public BlockState m_8055_(BlockPos pos) {
        // Outside the build height this gives plain air, where the game gives void air.
        if (m_151570_(pos)) return Blocks.f_50016_.m_49966_();
        return m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4).m_8055_(pos);
    }

    /**
     * The flags argument is ignored, so none of the neighbour updates, client syncing or placement
     * callbacks that the game runs happen here. The only side effect is that a change of block
     * swaps the block entity.
     */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_151570_(pos)) return false;
        LevelChunk chunk = m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
        BlockState old = chunk.setBlockState(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            chunk.setBlockEntity(pos, state.m_60734_() instanceof EntityBlock eb ? eb.m_142194_(pos.m_7949_(), state) : null);
        }
        return true;
    }

    @Override public BlockEntity m_7702_(BlockPos pos) {
        if (m_151570_(pos)) return null;
        return m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4).m_7702_(pos);
    }

    /**
     * This always sets air and ignores isMoving. The game instead leaves the block's fluid behind,
     * so removing a waterlogged block there keeps its water.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    /** Removes the block; with drops, the block's item falls where it stood. */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        // Drops only the block's own item and ignores the breaker. The game instead rolls the
        // block's loot table with the breaker and sends a break effect.
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop && !state.m_60734_().properties().noLootTable) {
            Item item = state.m_60734_().m_5456_();
            if (item != Items.f_41852_) m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, new ItemStack(item)));
        }
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** The collision boxes of the blocks in the area, in world coordinates. */
    public List<AABB> collisionBoxes(Entity entity, AABB area) {
        List<AABB> out = new ArrayList<>();
        BlockPos from = BlockPos.m_274561_(area.f_82288_ - 1.0E-7, area.f_82289_ - 1.0E-7, area.f_82290_ - 1.0E-7);
        BlockPos to = BlockPos.m_274561_(area.f_82291_ + 1.0E-7, area.f_82292_ + 1.0E-7, area.f_82293_ + 1.0E-7);
        for (BlockPos p : BlockPos.m_121940_(from, to)) {
            BlockState state = m_8055_(p);
            if (state.m_60795_()) continue;
            VoxelShape shape = state.m_60812_(this, p);
            for (AABB box : shape.m_83299_()) out.add(box.m_82386_(p.m_123341_(), p.m_123342_(), p.m_123343_()));
        }
        return out;
    }

    /**
     * Checks block boxes only; the game also counts entity collisions and the world border.
     */
    public boolean m_45756_(Entity entity, AABB box) {
        for (AABB shape : collisionBoxes(entity, box)) if (shape.m_82381_(box)) return false;
        return true;
    }

    public boolean m_46855_(AABB box) {
        BlockPos from = BlockPos.m_274561_(box.f_82288_, box.f_82289_, box.f_82290_);
        BlockPos to = BlockPos.m_274561_(box.f_82291_ - 1.0E-7, box.f_82292_ - 1.0E-7, box.f_82293_ - 1.0E-7);
        for (BlockPos p : BlockPos.m_121940_(from, to)) if (m_8055_(p).m_278721_()) return true;
        return false;
    }

    /** Whether the straight line between the points passes through no block's collision box. */
    public boolean clearLine(Vec3 from, Vec3 to) {
        double length = Math.sqrt(from.m_82557_(to));
        int steps = Math.max(1, (int) Math.ceil(length / 0.05D));
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            double x = from.f_82479_ + (to.f_82479_ - from.f_82479_) * t, y = from.f_82480_ + (to.f_82480_ - from.f_82480_) * t, z = from.f_82481_ + (to.f_82481_ - from.f_82481_) * t;
            BlockPos p = BlockPos.m_274561_(x, y, z);
            BlockState state = m_8055_(p);
            if (state.m_60795_()) continue;
            for (AABB box : state.m_60812_(this, p).m_83299_()) {
                if (box.m_82386_(p.m_123341_(), p.m_123342_(), p.m_123343_()).m_82390_(new Vec3(x, y, z))) return false;
            }
        }
        return true;
    }

    // ----- entities -----
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_()) return false;
        m_6325_(entity.m_20183_().m_123341_() >> 4, entity.m_20183_().m_123343_() >> 4);
        // A fresh entity: the stand-in keeps no chunks on disk to load one from.
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false))) return false;
        addEntityNow(entity);
        return true;
    }

    public void addDuringTeleport(Entity entity) { m_7967_(entity); }

    protected void addEntityNow(Entity entity) {
        entities.add(entity);
        for (Player p : m_6907_()) {
            if (p == entity || !(p instanceof ServerPlayer sp)) continue;
            entity.m_6457_(sp);
            if (entity instanceof ServerPlayer joined) p.m_6457_(joined);
        }
        if (entity instanceof ServerPlayer joined) for (Entity e : List.copyOf(entities)) if (e != joined) e.m_6457_(joined);
    }

    public void removeEntity(Entity entity) {
        if (!entities.remove(entity)) return;
        for (Player p : m_6907_()) if (p instanceof ServerPlayer sp && p != entity) entity.m_6452_(sp);
    }

    public List<Entity> allEntities() { return List.copyOf(entities); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && predicate.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    // ----- sounds and particles: nothing is heard or drawn -----
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {}
}
