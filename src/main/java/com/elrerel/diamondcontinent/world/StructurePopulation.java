package com.elrerel.diamondcontinent.world;

import com.elrerel.diamondcontinent.DiamondContinent;
import com.elrerel.diamondcontinent.ModEntities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Spawns the inhabitants of generated structures. During generation the spawn spots that fall inside
 * the current chunk are queued; on a later server tick, once that chunk is loaded, the mobs are
 * spawned there.
 *
 * Every structure chunk is identified by its kind, its origin and the chunk, and is recorded in a
 * saved ledger so it is populated only once.
 */
public final class StructurePopulation {
    private StructurePopulation() {}

    public static void schedule(WorldGenLevel level, ChunkPos pos, LargeStructurePlan plan) {
    int[][] offsets = switch (plan.kind) {
      case CASTLE -> new int[][] { { 63, 16, 68 } };
      case MAZE -> new int[][] { { 86, 16, 82 } };
      case DRAGON_NEST -> new int[][] { { 88, 16, 88 } };
      case CITY -> new int[][] {
        { 78, 16, 22 }, { 82, 16, 40 }, { 78, 16, 60 },
        { 82, 16, 112 }, { 78, 16, 138 },
        { 22, 16, 78 }, { 42, 16, 82 }, { 60, 16, 78 },
        { 112, 16, 82 }, { 138, 16, 78 },
        { 80, 16, 76 }, { 84, 16, 82 }
      };
    };
    List<BlockPos> local = new ArrayList<>();
    for (int[] offset : offsets) {
      BlockPos candidate = new BlockPos(
        plan.originX + offset[0], offset[1], plan.originZ + offset[2]
      );
      // Only spots inside the chunk being generated are queued; e.g. a castle at origin 0,0 puts
      // its spot at 63,16,68, chunk 3,4, so only that chunk queues it.
      if (new ChunkPos(candidate).equals(pos)) local.add(candidate);
    }
    if (local.isEmpty()) return;
    ServerLevel server = level.m_6018_();
    // The add runs as a task on the executor, never directly from generation, because PENDING is a
    // plain ArrayList. The ledger keeps the chunk queued too, so a stop before it is populated
    // queues it again at the next start, as generation does not run twice.
    server.m_7654_().execute(() -> {
      PENDING.add(new Pending(server, pos, plan, local));
      Ledger ledger = ledger(server);
      if (ledger.queued.add(pos.m_45588_())) ledger.m_77762_();
    });
  }

  private static Ledger ledger(ServerLevel level) {
    return level.m_8895_().m_164861_(Ledger::load, Ledger::new, "diamondcontinent_structure_population_v1");
  }

  private record Pending(
    ServerLevel server,
    ChunkPos pos,
    LargeStructurePlan plan,
    List<BlockPos> local
  ) {}

  private static final List<Pending> PENDING = new ArrayList<>();

  @Mod.EventBusSubscriber(modid = DiamondContinent.MODID)
  public static final class Events {
    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent event) {
      if (event.phase != TickEvent.Phase.END) return;
      Iterator<Pending> it = PENDING.iterator();
      while (it.hasNext()) {
        Pending pending = it.next();
        // A null chunk lookup leaves the entry queued and it is checked again next tick.
        if (pending.server.m_7726_().m_7131_(pending.pos.f_45578_, pending.pos.f_45579_) == null) continue;
        // Removing through the iterator avoids a ConcurrentModificationException.
        it.remove();
        populate(pending);
      }
    }

    @SubscribeEvent
    public static void started(ServerStartedEvent event) {
      for (ServerLevel level : event.getServer().m_129785_()) {
        for (long chunk : List.copyOf(ledger(level).queued)) {
          ChunkPos pos = new ChunkPos(chunk);
          schedule(level, pos, LargeStructurePlan.atChunk(level.m_7328_(), pos.f_45578_, pos.f_45579_));
        }
      }
    }

    @SubscribeEvent
    public static void stopped(ServerStoppedEvent event) {
      // PENDING is static and holds level references, so it must not carry over to the next
      // server; the ledger's queued chunks are queued again when one starts.
      PENDING.clear();
    }
  }

  private static void populate(Pending pending) {
    ServerLevel level = pending.server;
    ChunkPos pos = pending.pos;
    LargeStructurePlan plan = pending.plan;
    Ledger ledger = ledger(level);
    if (ledger.queued.remove(pos.m_45588_())) ledger.m_77762_();
    String request = plan.kind.name() + ":" + plan.originX + ":" + plan.originZ + ":" + pos.m_45588_();
    // The key includes the chunk, so each chunk of a structure is populated once; a duplicate key
    // returns here.
    if (!ledger.visited.add(request)) return;
    // The key is stored before spawning, so spots that find no room are never retried.
    ledger.m_77762_();
    for (BlockPos desired : pending.local) {
      int clearance = plan.kind == LargeStructurePlan.Kind.DRAGON_NEST ? 11
        : plan.kind == LargeStructurePlan.Kind.MAZE ? 7
          : plan.kind == LargeStructurePlan.Kind.CASTLE ? 5 : 3;
      BlockPos spawn = findSafe(level, desired, clearance);
      if (spawn == null) continue;
      Mob entity = switch (plan.kind) {
        case CASTLE -> ModEntities.CASTLE_GUARD.get().m_262496_(level, spawn, MobSpawnType.STRUCTURE);
        case MAZE -> ModEntities.MAZE_GUARD.get().m_262496_(level, spawn, MobSpawnType.STRUCTURE);
        case DRAGON_NEST -> ModEntities.CRYSTAL_HYDRA.get().m_262496_(level, spawn, MobSpawnType.STRUCTURE);
        case CITY -> ModEntities.DIAMOND_VILLAGER.get().m_262496_(
          level, spawn, MobSpawnType.STRUCTURE
        );
      };
      if (entity != null) {
        entity.m_21530_();
        // Keep the mob around its spot; city residents get a slightly smaller radius.
        entity.m_21446_(desired, plan.kind == LargeStructurePlan.Kind.CITY ? 30 : 32);
      }
    }
  }

  /**
   * Scans squares of growing radius up to 3 around center, so at most a 7x7 area, rechecking inner
   * cells each round; the first cell that passes wins and null means none did.
   */
  private static BlockPos findSafe(ServerLevel level, BlockPos center, int clearance) {
    for (int r = 0; r <= 3; r++) {
      for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) {
        BlockPos candidate = center.m_7918_(x, 0, z);
        // Only cells in center's chunk are tried, since that is the chunk known to be loaded.
        if (!new ChunkPos(candidate).equals(new ChunkPos(center))) continue;
        if (!level.m_8055_(candidate.m_7495_()).m_280296_()) continue;
        boolean clear = true;
        // Every block from the candidate up to clearance - 1 must pass, so taller kinds need more
        // open space.
        for (int y = 0; y < clearance; y++) {
          if (!level.m_8055_(candidate.m_6630_(y)).m_60812_(level, candidate.m_6630_(y)).m_83281_()) {
            clear = false;
            break;
          }
        }
        if (clear) return candidate;
      }
    }
    return null;
  }

  public static final class Ledger extends SavedData {
    private final Set<String> visited = new HashSet<>();
    private final Set<Long> queued = new HashSet<>();

    public static Ledger load(CompoundTag tag) {
      Ledger data = new Ledger();
      // Type 8 selects string tags, matching how the ledger is saved.
      ListTag list = tag.m_128437_("Visited", 8);
      for (int i = 0; i < list.size(); i++) data.visited.add(list.m_128778_(i));
      ListTag queue = tag.m_128437_("Queued", 8);
      for (int i = 0; i < queue.size(); i++) data.queued.add(Long.parseLong(queue.m_128778_(i)));
      return data;
    }
    @Override public CompoundTag m_7176_(CompoundTag tag) {
      ListTag list = new ListTag();
      for (String value : visited) list.add(StringTag.m_129297_(value));
      tag.m_128365_("Visited", list);
      ListTag queue = new ListTag();
      for (long chunk : queued) queue.add(StringTag.m_129297_(Long.toString(chunk)));
      tag.m_128365_("Queued", queue);
      return tag;
    }
  }
}
