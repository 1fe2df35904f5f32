/*
 * Writes the region's large structure into each chunk during generation and reports which chunks a
 * structure claims. decorate rebuilds the region's plan from the value passed as the world seed
 * and the chunk coordinates. It runs the whole blueprint against a ChunkSink that clips every fill
 * and chest to the current chunk, then passes the chunk to StructurePopulation. The blueprint is
 * therefore replayed once for each chunk it overlaps, and each pass keeps only its own columns.
 * Block names resolve through one concurrent cache shared by every sink and every call.
 */
package com.elrerel.diamondcontinent.world;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class DiamondLargeStructures {

    /**
     * Maps a blueprint block name to its default block state and is shared by all ChunkSink
     * instances; a name goes to the registry only on its first use.
     */
    private static final Map<String, BlockState> STATES = new ConcurrentHashMap<>();

    private DiamondLargeStructures() {
    }

    public static boolean decorate(WorldGenLevel level, ChunkPos chunk) {
        LargeStructurePlan plan = LargeStructurePlan.atChunk(level.m_7328_(), chunk.f_45578_, chunk.f_45579_);
        // Padding 0 means only chunks that truly overlap the footprint are built; any other chunk
        // returns false untouched.
        if (!plan.enabled() || !plan.intersects(chunk.m_45604_(), chunk.m_45605_(), chunk.m_45608_(), chunk.m_45609_(), 0)) {
            return false;
        }
        plan.build(new ChunkSink(level, chunk, plan));
        StructurePopulation.schedule(level, chunk, plan);
        return true;
    }

    /**
     * This test is wider than the one in decorate: padding 40 marks chunks within 40 blocks of the
     * footprint, so it also covers a ring of chunks that decorate never writes to.
     */
    public static boolean reserved(long worldSeed, ChunkPos chunk) {
        LargeStructurePlan plan = LargeStructurePlan.atChunk(worldSeed, chunk.f_45578_, chunk.f_45579_);
        return plan.enabled() && plan.intersects(chunk.m_45604_(), chunk.m_45605_(), chunk.m_45608_(), chunk.m_45609_(), 40);
    }

    /**
     * Shifts blueprint-local x and z by the plan origin and clips them to one chunk, while y is
     * used unchanged as a world height.
     */
    private static final class ChunkSink implements LargeStructurePlan.Sink {
        private final WorldGenLevel level;
        private final LargeStructurePlan plan;
        private final int minX, maxX, minZ, maxZ;
        private final BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();

        ChunkSink(WorldGenLevel level, ChunkPos chunk, LargeStructurePlan plan) {
            this.level = level;
            this.plan = plan;
            this.minX = chunk.m_45604_();
            this.maxX = chunk.m_45608_();
            this.minZ = chunk.m_45605_();
            this.maxZ = chunk.m_45609_();
        }

        /**
         * Names are read in the minecraft namespace. An unknown name throws inside
         * computeIfAbsent, so nothing is cached for it and every later lookup throws again.
         */
        private BlockState state(String name) {
            return STATES.computeIfAbsent(name, key -> {
                ResourceLocation id = new ResourceLocation("minecraft", key);
                if (!BuiltInRegistries.f_256975_.m_7804_(id)) {
                    throw new IllegalArgumentException("Unknown blueprint block: " + key);
                }
                return BuiltInRegistries.f_256975_.m_7745_(id).m_49966_();
            });
        }

        @Override
        public void set(int x, int y, int z, String block) {
            fill(x, y, z, x, y, z, block);
        }

        @Override
        public void fill(int x1, int y1, int z1, int x2, int y2, int z2, String block) {
            // Clips the shifted box to this chunk. For example, origin 100 with local x 0..111
            // gives 100..211, and a chunk spanning 192..207 narrows that to 192..207.
            int ax = Math.max(minX, plan.originX + x1), bx = Math.min(maxX, plan.originX + x2);
            int az = Math.max(minZ, plan.originZ + z1), bz = Math.min(maxZ, plan.originZ + z2);
            // When the box lies wholly outside this chunk the method returns before the block name
            // is even resolved.
            if (ax > bx || az > bz) {
                return;
            }
            // y is clamped between m_141937_ and m_151558_ minus one; if that leaves ay above by,
            // the innermost loop runs zero times.
            int ay = Math.max(level.m_141937_(), y1), by = Math.min(level.m_151558_() - 1, y2);
            BlockState state = state(block);
            for (int x = ax; x <= bx; x++) {
                for (int z = az; z <= bz; z++) {
                    for (int y = ay; y <= by; y++) {
                        cursor.m_122178_(x, y, z);
                        // Writes only where m_8055_ at the cursor differs from the target, so
                        // repeated fills skip blocks that already match.
                        if (!level.m_8055_(cursor).equals(state)) {
                            level.m_7731_(cursor, state, 2);
                        }
                    }
                }
            }
        }

        @Override
        public void chest(int x, int y, int z, String loot) {
            // A chest gets a single-column bounds check instead of fill's clipping, so only the
            // chunk holding it places it, and its y is not clamped.
            int wx = plan.originX + x, wz = plan.originZ + z;
            if (wx < minX || wx > maxX || wz < minZ || wz > maxZ) {
                return;
            }
            BlockPos pos = new BlockPos(wx, y, wz);
            level.m_7731_(pos, Blocks.f_50087_.m_49966_(), 2);
            if (level.m_7702_(pos) instanceof ChestBlockEntity chest) {
                // The loot seed is the plan seed XORed with m_121878_ of the position, so each
                // chest position gets its own value.
                chest.m_59626_(new ResourceLocation(loot), plan.seed ^ pos.m_121878_());
            }
        }
    }
}
