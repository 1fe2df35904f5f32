/*
 * World-generation feature that builds a fixed diamond fortress at a constant height near the
 * placement origin. Placement forwards to buildAt, which first pulls the centre inward so the
 * 11x11 base lies inside the origin's chunk. It then lays the base, walls, corner towers, a door
 * on a random side, a central chest with loot and torches, and finally guards. Later steps
 * overwrite earlier ones, so the door must be cut after the walls and towers. All block writes go
 * through four helpers for ore, diamond block, air and torch.
 */
package com.elrerel.diamondcontinent.world;

import com.mojang.serialization.Codec;
import com.elrerel.diamondcontinent.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * 钻石要塞：
 *   • 11x11 钻石块基座，四面围墙
 *   • 四角立 9 格高的塔，塔顶放火把
 *   • 随机一侧墙上开门
 *   • 中央放置带战利品表的宝箱
 *   • 生成 2-4 只钻石僵尸，1/3 概率额外生成 1 只钻石魔像
 */
public class DiamondFortressFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * Every block is placed relative to this fixed height; the origin's y is never read.
     */
    private static final int FLOOR_Y = 15;
    private static final int HALF = 5;   // 基座半宽，基座为 11x11
    private static final int WALL_H = 5;
    /**
     * Towers rise four blocks above the walls and carry a torch one block over their top layer.
     */
    private static final int TOWER_H = 9;
    /**
     * Loot table id attached to the central chest.
     */
    private static final ResourceLocation LOOT =
            new ResourceLocation("diamondcontinent", "chests/diamond_fortress");

    public DiamondFortressFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        // Reports buildAt's result, which is always true, so placement counts as successful even
        // when no guards spawn.
        return buildAt(ctx.m_159774_(), ctx.m_159777_(), ctx.m_225041_());
    }

    public boolean buildAt(WorldGenLevel level, BlockPos origin, RandomSource random) {
        int cx = origin.m_123341_();
        int cz = origin.m_123343_();
        // Local position within the 16-block chunk, used to keep the centre between local 5 and
        // 10.
        int fx = cx & 15;
        int fz = cz & 15;
        // E.g. local x 3 moves up by 2 to 5 (base local 0..10) and local x 14 moves back by 4 to
        // 10 (base local 5..15), so the base never leaves the chunk.
        if (fx > 10) cx -= fx - 10; else if (fx < 5) cx += 5 - fx;
        if (fz > 10) cz -= fz - 10; else if (fz < 5) cz += 5 - fz;

        // Minimum corner of the base; every following offset counts from here.
        int x0 = cx - HALF;
        int z0 = cz - HALF;

        // ========== 基座 11x11 钻石块 ==========
        for (int dx = 0; dx <= HALF * 2; dx++) {
            for (int dz = 0; dz <= HALF * 2; dz++) {
                // Each base column gets a diamond block at FLOOR_Y with the six blocks above it
                // cleared, making room for walls and interior.
                gem(level, x0 + dx, FLOOR_Y, z0 + dz);
                // 上方清空 6 格
                for (int dy = 1; dy <= 6; dy++) clear(level, x0 + dx, FLOOR_Y + dy, z0 + dz);
            }
        }

        // 四面墙（立柱与顶层为钻石块，其余为钻石矿）
        for (int dx = 0; dx <= HALF * 2; dx++)
            for (int dz = 0; dz <= HALF * 2; dz++) {
                // Only the outer ring of the 11x11 square gets wall blocks; the inside stays
                // cleared.
                boolean edge = dx == 0 || dx == HALF * 2 || dz == 0 || dz == HALF * 2;
                if (!edge) continue;
                for (int dy = 1; dy <= WALL_H; dy++) {
                    // dx and dz both in {0,5,10} mark eight pillars, the four corners plus each
                    // side's middle; pillars and the top row are diamond block, the rest ore.
                    boolean pillar = (dx % HALF == 0 && dz % HALF == 0);
                    if (pillar || dy == WALL_H) gem(level, x0 + dx, FLOOR_Y + dy, z0 + dz);
                    else ore(level, x0 + dx, FLOOR_Y + dy, z0 + dz);
                }
            }

        // ========== 四角高塔 ==========
        int[][] corners = {{0, 0}, {0, HALF * 2}, {HALF * 2, 0}, {HALF * 2, HALF * 2}};
        // Each tower is a 3x3 column centred on a base corner, so it overhangs the base by one
        // block on two sides.
        for (int[] c : corners) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    int tx = x0 + c[0] + dx;
                    int tz = z0 + c[1] + dz;
                    for (int dy = 1; dy <= TOWER_H; dy++) {
                        // Ring corners and the whole top layer are diamond block, ring sides ore,
                        // and the centre column is cleared below the top, forming a capped shaft.
                        boolean corner = (Math.abs(dx) == 1 && Math.abs(dz) == 1);
                        if (corner || dy == TOWER_H) gem(level, tx, FLOOR_Y + dy, tz);
                        else if (Math.abs(dx) == 1 || Math.abs(dz) == 1) ore(level, tx, FLOOR_Y + dy, tz);
                        else clear(level, tx, FLOOR_Y + dy, tz);
                    }
                    // Runs for each of the nine cells, so every tower gets nine torches on its
                    // roof.
                    torch(level, tx, FLOOR_Y + TOWER_H + 1, tz);
                }
            }
        }

        // ========== 随机一侧墙上开门 ==========
        int side = random.m_188503_(4); // 0=N,1=E,2=S,3=W
        // Door three wide and two high centred on the chosen side: 0 uses z0, 2 uses z0+10, 3 uses
        // x0 and 1 uses x0+10.
        for (int i = -1; i <= 1; i++) {
            int gx, gz;
            if (side == 0 || side == 2) {
                gx = x0 + HALF + i;
                gz = side == 0 ? z0 : z0 + HALF * 2;
            } else {
                gx = side == 3 ? x0 : x0 + HALF * 2;
                gz = z0 + HALF + i;
            }
            // Cleared after the walls are laid so the opening is not filled back in.
            for (int dy = 1; dy <= 2; dy++) clear(level, gx, FLOOR_Y + dy, gz);
        }

        // ========== 内部中央宝箱 ==========
        for (int dx = 3; dx <= HALF + 2; dx++)
            for (int dz = 3; dz <= HALF + 2; dz++)
                gem(level, x0 + dx, FLOOR_Y, z0 + dz);
        // A two-high diamond column stands at the centre, with single ore blocks on two diagonal
        // corners around it.
        gem(level, x0 + HALF, FLOOR_Y + 1, z0 + HALF);
        gem(level, x0 + HALF, FLOOR_Y + 2, z0 + HALF);
        ore(level, x0 + HALF - 2, FLOOR_Y + 1, z0 + HALF - 2);
        ore(level, x0 + HALF + 2, FLOOR_Y + 1, z0 + HALF + 2);

        // Chest sits two blocks along +z from the centre column.
        BlockPos chestPos = new BlockPos(x0 + HALF, FLOOR_Y + 1, z0 + HALF + 2);
        level.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 3);
        // The loot table is attached only if the block entity there is a chest, with a seed drawn
        // from the generation random.
        if (level.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
            chest.m_59626_(LOOT, random.m_188505_());
        }
        // 宝箱旁火把
        torch(level, x0 + HALF - 2, FLOOR_Y + 2, z0 + HALF - 1);
        torch(level, x0 + HALF + 2, FLOOR_Y + 2, z0 + HALF + 1);

        // ========== 守卫 ==========
        // Guards are spawned only when a server level is available. Otherwise the structure is
        // built without them. They are added through the generated level, not the server's.
        if (level.m_6018_() != null) {
            // 2 + nextInt(3) gives 2 to 4 zombies, each on a random interior spot offset 2..8 from
            // x0 and z0.
            int zombies = 2 + random.m_188503_(3);
            for (int i = 0; i < zombies; i++) {
                spawn(level, ModEntities.DIAMOND_ZOMBIE.get(), new BlockPos(x0 + 2 + random.m_188503_(7), FLOOR_Y + 1,
                                        z0 + 2 + random.m_188503_(7)));
            }
            // One chance in three adds a golem two blocks along -z from the centre.
            if (random.m_188503_(3) == 0) {
                spawn(level, ModEntities.DIAMOND_GOLEM.get(), new BlockPos(x0 + HALF, FLOOR_Y + 1, z0 + HALF - 2));
            }
        }
        return true;
    }

    /** Adds the guard through the level being generated, so it is saved with its chunk. */
    private void spawn(WorldGenLevel level, EntityType<? extends Mob> type, BlockPos pos) {
        // Returns without adding anything when the type yields no mob.
        Mob mob = type.m_20615_(level.m_6018_());
        if (mob == null) return;
        // Placed at the block's centre with zero yaw and pitch.
        mob.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 0.0F, 0.0F);
        // Finalized as a structure spawn using the level's difficulty at that position.
        mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.STRUCTURE, null, null);
        level.m_47205_(mob);
    }

    private void ore(WorldGenLevel level, int x, int y, int z) {
        level.m_7731_(new BlockPos(x, y, z), Blocks.f_50089_.m_49966_(), 3);
    }
    private void gem(WorldGenLevel level, int x, int y, int z) {
        level.m_7731_(new BlockPos(x, y, z), Blocks.f_50090_.m_49966_(), 3);
    }
    private void clear(WorldGenLevel level, int x, int y, int z) {
        BlockState s = level.m_8055_(new BlockPos(x, y, z));
        // Only non-air blocks are replaced, skipping writes where the spot is already empty.
        if (!s.m_60795_()) level.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
    }
    private void torch(WorldGenLevel level, int x, int y, int z) {
        level.m_7731_(new BlockPos(x, y, z), Blocks.f_50081_.m_49966_(), 3);
    }
}
