/*
 * Runs the continent dimension on TestGame servers and checks what a player would meet there. That
 * covers portal travel both ways with a wait before the return, and generated chests, fortress
 * zombies, villagers and ground layers. It also covers a walkable route in the city blueprint,
 * open doors in village houses, guards that spawn once across a restart, features placed by
 * command and the absence of natural monster spawns. Generation checks first work out where things
 * should be, from a LargeStructurePlan for region (0, 0) or from a per-chunk random roll, then
 * load those chunks and look.
 */
package com.elrerel.diamondcontinent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.elrerel.diamondcontinent.entity.CastleGuard;
import com.elrerel.diamondcontinent.entity.DiamondDragon;
import com.elrerel.diamondcontinent.entity.DiamondVillager;
import com.elrerel.diamondcontinent.entity.DiamondZombie;
import com.elrerel.diamondcontinent.world.DiamondCityBlueprint;
import com.elrerel.diamondcontinent.world.DiamondLargeStructures;
import com.elrerel.diamondcontinent.world.DiamondMineralLakes;
import com.elrerel.diamondcontinent.world.DiamondVillageFeature;
import com.elrerel.diamondcontinent.world.LargeStructurePlan;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.AABB;

/** The diamond continent: travel, generation, population, placed features, no natural spawns. */
class WorldTest {
    /**
     * Builds a frame 4 wide and 5 tall in the x-y plane at the given z and hollows its 2-by-3
     * middle. A temporary player then uses a fixed item on the frame to light it.
     */
    private static void portalAt(ServerLevel level, int x, int y, int z) {
        TestGame.fill(level, x, y, z, x + 3, y + 4, z, Blocks.f_50089_);
        TestGame.fill(level, x + 1, y + 1, z, x + 2, y + 3, z, Blocks.f_50016_);
        // The player stands at the frame's middle x but 3 blocks out in z, clear of the opening it
        // lights.
        ServerPlayer lighter = TestGame.player(level, x + 1.5, y + 1, z + 3.5, new ItemStack(Items.f_42409_));
        TestGame.rightClick(lighter, new BlockPos(x, y + 1, z));
        lighter.m_146870_();
    }

    @Test
    void entityInPortalTravelsToTheContinentAndBack() {
        MinecraftServer server = TestGame.server();
        ServerLevel overworld = server.m_129783_(), continent = TestGame.continent(server);
        // This frame spans x 100..103 and y 70..74 at z 100, so its hollow is x 101..102, y
        // 71..73, where the traveller is spawned.
        portalAt(overworld, 100, 70, 100);
        // Emptying a 5-by-2-by-5 box around x 0, z 0 at y 14..15 means the corner block checked
        // after arrival cannot be left-over terrain.
        TestGame.fill(continent, -2, 14, -2, 2, 15, 2, Blocks.f_50016_);
        ServerPlayer traveller = TestGame.player(overworld, 101.5, 71, 100.5, ItemStack.f_41583_);
        server.tick(1);
        assertEquals(continent, traveller.m_9236_());
        // The traveller arrives at the middle of block (0, 0), whatever its overworld x and z
        // were.
        assertEquals(0.5, traveller.m_20185_(), 1e-9);
        assertEquals(0.5, traveller.m_20189_(), 1e-9);
        assertTrue(continent.m_8055_(new BlockPos(2, 14, -2)).m_60713_(Blocks.f_50090_));

        portalAt(continent, 10, 16, 10);
        traveller.m_6021_(11.5, 17, 10.5);
        int ticks = 0;
        // The loop ticks until the dimension changes or 200 ticks pass, counting how long the
        // return took.
        while (traveller.m_9236_() == continent && ticks < 200) { server.tick(1); ticks++; }
        assertTrue(ticks >= 118, "the 120-tick cooldown holds it back");
        assertEquals(overworld, traveller.m_9236_());
        // The return lands at block (101, 72, 100), inside the first portal's hollow, and not near
        // the continent spot (11, 17, 10).
        assertEquals(new BlockPos(101, 72, 100), traveller.m_20183_());
    }

    /** Seed whose region (0, 0) holds an enabled castle. */
    private static long castleSeed() {
        // Returns the first seed from 0 upward whose region (0, 0) plan is an enabled castle.
        // Because the search is deterministic, both tests that call it share the same castle.
        for (long seed = 0; ; seed++) {
            LargeStructurePlan plan = LargeStructurePlan.forRegion(seed, 0, 0);
            if (plan.kind == LargeStructurePlan.Kind.CASTLE && plan.enabled()) return seed;
        }
    }

    @Test
    void generationLaysTheGroundAStructureWithChestsAndFortressesAndVillages() {
        long seed = castleSeed();
        ServerLevel level = TestGame.continent(TestGame.server(seed, new HashMap<>()));
        LargeStructurePlan plan = LargeStructurePlan.forRegion(seed, 0, 0);
        List<int[]> chests = new ArrayList<>();
        // The sink discards blocks and records only chest offsets, in the order build emits them;
        // the first one is then looked up in the generated level.
        plan.build(new LargeStructurePlan.Sink() {
            public void set(int x, int y, int z, String block) {}
            public void fill(int x1, int y1, int z1, int x2, int y2, int z2, String block) {}
            public void chest(int x, int y, int z, String loot) { chests.add(new int[] {x, y, z}); }
        });
        // Chest x and z are offsets from the plan origin, while y is used as given.
        BlockPos chest = new BlockPos(plan.originX + chests.get(0)[0], chests.get(0)[1], plan.originZ + chests.get(0)[2]);
        // Reading the block entity loads the chunk, so generation must already have put a chest
        // with the castle loot table id there.
        ChestBlockEntity entity = assertInstanceOf(ChestBlockEntity.class, level.m_7702_(chest));
        assertEquals(new ResourceLocation("diamondcontinent", "chests/diamond_castle"), entity.getLootTable());
        assertTrue(level.m_7654_().lootTables().contains(entity.getLootTable()));

        int fortresses = 0, villages = 0;
        // Chunks x 16..95 and z -40..39 are scanned. The scan stops after a full z column once a
        // fortress and a village have both been seen.
        for (int cx = 16; cx < 96 && (fortresses == 0 || villages == 0); cx++) {
            for (int cz = -40; cz < 40; cz++) {
                ChunkPos pos = new ChunkPos(cx, cz);
                if (DiamondLargeStructures.reserved(seed, pos) || DiamondMineralLakes.reserved(seed, pos)) continue;
                // The chunk random is seeded with seed * 31 + chunk key * 341873128712. A 1-in-400
                // roll picks a fortress, and only if that fails does a 1-in-90 roll pick a
                // village, so no chunk is both.
                RandomSource rnd = RandomSource.m_216335_(seed * 31L + pos.m_45588_() * 341873128712L);
                boolean fortress = rnd.m_188503_(400) == 0, village = !fortress && rnd.m_188503_(90) == 0;
                if (!fortress && !village) continue;
                // Because of the post-increment, only the first fortress and the first village are
                // checked; later hits are counted and skipped.
                if (fortress && fortresses++ > 0 || village && villages++ > 0) continue;
                level.m_8055_(pos.m_45615_());
                // The box covers the chunk's whole x-z area between y 15 and 40.
                AABB chunk = new AABB(pos.m_45604_(), 15, pos.m_45605_(), pos.m_45608_() + 1, 40, pos.m_45609_() + 1);
                assertFalse(level.m_45976_((Class<? extends Mob>) (fortress ? DiamondZombie.class : DiamondVillager.class), chunk).isEmpty());
            }
        }
        assertTrue(fortresses > 0 && villages > 0);
        // Far from the castle, the column at (0, 0, 100000) is checked as one block type at y 0,
        // another at y 15 and empty space at y 16.
        BlockPos plain = new BlockPos(0, 0, 100000);
        assertTrue(level.m_8055_(plain).m_60713_(Blocks.f_50752_));
        assertTrue(level.m_8055_(plain.m_6630_(15)).m_60713_(Blocks.f_50089_));
        assertTrue(level.m_8055_(plain.m_6630_(16)).m_60795_());
    }

    /** Whether one can stand at the cell: something solid below, two cells free above. */
    private static boolean standable(String[][][] blocks, int x, int y, int z) {
        // A cell outside the array is not standable, and y must leave a cell below and one above
        // inside it: with height 27, y runs 1..25.
        if (x < 0 || x >= blocks.length || y < 1 || y + 1 >= blocks[0].length || z < 0 || z >= blocks[0][0].length) return false;
        String below = blocks[x][y - 1][z];
        // Null cells were never written by the blueprint, so they count as empty just like air;
        // water below cannot be stood on.
        return below != null && !below.equals("air") && !below.equals("water")
                && (blocks[x][y][z] == null || blocks[x][y][z].equals("air")) && (blocks[x][y + 1][z] == null || blocks[x][y + 1][z].equals("air"));
    }

    @Test
    void theCityRampReachesTheWallWalkAndVillageHouseDoorsStayOpen() {
        // The city's south-west corner (x 0..40, y 14..40, z 120..159), walked from the west street.
        String[][][] city = new String[41][27][40];
        // The sink clips every fill to the window and shifts y by 14 and z by 120 into array
        // indices, so writes outside the corner are dropped.
        DiamondCityBlueprint.build(new LargeStructurePlan.Sink() {
            public void set(int x, int y, int z, String block) { fill(x, y, z, x, y, z, block); }
            public void fill(int x1, int y1, int z1, int x2, int y2, int z2, String block) {
                for (int x = Math.max(x1, 0); x <= Math.min(x2, 40); x++)
                    for (int y = Math.max(y1, 14); y <= Math.min(y2, 40); y++)
                        for (int z = Math.max(z1, 120); z <= Math.min(z2, 159); z++) city[x][y - 14][z - 120] = block;
            }
            // Chests become a cell named chest, which standable accepts as ground.
            public void chest(int x, int y, int z, String loot) { set(x, y, z, "chest"); }
        }, 1L);
        // The search starts at array cell (8, 2, 10), which is world (8, 16, 130).
        ArrayDeque<int[]> open = new ArrayDeque<>(List.of(new int[] {8, 2, 10}));
        Set<List<Integer>> seen = new HashSet<>();
        boolean onWall = false;
        while (!open.isEmpty() && !onWall) {
            int[] c = open.poll();
            // Cells are keyed by a List because int arrays compare by identity; a cell is dropped
            // if it is not standable or was already visited.
            if (!standable(city, c[0], c[1], c[2]) || !seen.add(List.of(c[0], c[1], c[2]))) continue;
            // Array y 10 is world y 24, and z 35 or more is world z 155..159, so standing there
            // means the wall walk has been reached.
            onWall = c[1] == 10 && c[2] >= 35;
            for (int[] d : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
                // Each step moves one cell sideways and at most one up or down, so the ramp must
                // rise in single-block steps.
                for (int dy = -1; dy <= 1; dy++) open.add(new int[] {c[0] + d[0], c[1] + dy, c[2] + d[1]});
            }
        }
        assertTrue(onWall, "the ramp leads from the street onto the south wall");

        ServerLevel level = TestGame.continent(TestGame.server());
        DiamondVillageFeature village = ModFeatures.DIAMOND_VILLAGE.get();
        int houses = 0;
        // Seeds are tried until some cluster yields a house, each cluster built 16 blocks further
        // along x at z 100000.
        for (int seed = 0; houses == 0; seed++) {
            int x0 = seed * 16, z0 = 100000;
            village.buildCluster(level, new BlockPos(x0, 16, z0), RandomSource.m_216335_(seed));
            for (int q = 0; q < 4; q++) {
                // Plots sit on an 8-block grid: q 0..3 gives x-z offsets (0, 0), (0, 8), (8, 0)
                // and (8, 8).
                int x = x0 + (q / 2) * 8, z = z0 + (q % 2) * 8;
                if (!level.m_8055_(new BlockPos(x + 5, 17, z)).m_60713_(Blocks.f_50058_)) continue;
                houses++;
                // Both door cells at (x + 3, z + 5), at y 16 and 17, must be empty.
                assertTrue(level.m_8055_(new BlockPos(x + 3, 16, z + 5)).m_60795_() && level.m_8055_(new BlockPos(x + 3, 17, z + 5)).m_60795_());
            }
        }
    }

    @Test
    void structureGuardsSpawnOnceEvenAfterTheLedgerIsReloaded() {
        long seed = castleSeed();
        LargeStructurePlan plan = LargeStructurePlan.forRegion(seed, 0, 0);
        BlockPos spot = new BlockPos(plan.originX + 63, 16, plan.originZ + 68);
        AABB near = new AABB(spot).m_82400_(8);
        // Both servers are handed the same save map, so the second run reloads what the first run
        // stored.
        Map<String, Map<String, CompoundTag>> world = new HashMap<>();
        for (int run = 0; run < 2; run++) {
            MinecraftServer server = TestGame.server(seed, world);
            ServerLevel level = TestGame.continent(server);
            level.m_8055_(spot);
            server.tick(2);
            // The first run must see exactly one guard within 8 blocks of the castle origin plus
            // (63, 16, 68), and the reloaded world must add none.
            assertEquals(run == 0 ? 1 : 0, level.m_45976_(CastleGuard.class, near).size());
            server.stop();
        }
    }

    @Test
    void featuresPlaceByCommandAndTheShrineBringsOneDragon() {
        MinecraftServer server = TestGame.server();
        ServerLevel level = TestGame.continent(server);
        // Each feature is judged by one block at a fixed offset from its origin: (0, 0, 8) for the
        // gate and (13, 1, 13) for the observatory.
        Commands.performPrefixedCommand(level, BlockPos.f_121853_, "/place feature diamondcontinent:diamond_crystal_gate 0 16 0");
        assertTrue(level.m_8055_(new BlockPos(0, 16, 8)).m_60713_(Blocks.f_50090_));
        Commands.performPrefixedCommand(level, BlockPos.f_121853_, "/place feature diamondcontinent:diamond_observatory 160 16 0");
        assertTrue(level.m_8055_(new BlockPos(173, 17, 13)).m_60713_(Blocks.f_50090_));
        // The shrine is placed twice on the same spot with a tick after each placement, yet only
        // one dragon may be found within 48 blocks of its centre.
        for (int i = 0; i < 2; i++) {
            Commands.performPrefixedCommand(level, BlockPos.f_121853_, "/place feature diamondcontinent:diamond_shrine 320 16 320");
            server.tick(1);
        }
        assertTrue(level.m_8055_(new BlockPos(328, 17, 328)).m_60713_(Blocks.f_50273_));
        List<DiamondDragon> dragons = level.m_45976_(DiamondDragon.class, new AABB(new BlockPos(328, 16, 328)).m_82400_(48));
        assertEquals(1, dragons.size());
        assertEquals("钻石竞技场守护龙", dragons.get(0).m_7755_().getString());
    }

    @Test
    void nothingSpawnsNaturallyInTheContinent() {
        MinecraftServer server = TestGame.server();
        assertTrue(NaturalSpawner.m_220443_(TestGame.continent(server), MobCategory.MONSTER, new BlockPos(0, 16, 0)).isEmpty());
        assertTrue(NaturalSpawner.m_47029_(TestGame.continent(server), new ChunkPos(0, 0), MobCategory.MONSTER).isEmpty());
        // The overworld query at (0, 64, 0) returning entries shows that the empty continent
        // results come from the dimension and not from the query.
        assertFalse(NaturalSpawner.m_220443_(server.m_129783_(), MobCategory.MONSTER, new BlockPos(0, 64, 0)).isEmpty());
    }
}
