/*
 * Recognises a rectangular frame of Blocks.f_50089_ around a clicked position and fills its
 * interior with DIAMOND_PORTAL blocks set to the frame's axis. tryBuild and describeFailure walk
 * the same candidates in the same order (X axis before Z, then width, height and offset) and apply
 * the same interior rule. As a result, describeFailure always reports a rectangle that tryBuild
 * would reject. removeNearbyPortal works the other way, flood-filling outward from a position to
 * clear connected portal blocks.
 */
package com.elrerel.diamondcontinent;

import com.elrerel.diamondcontinent.block.BlockDiamondPortal;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 传送门建造逻辑：先判定是不是合法的矩形钻石矿框，确认后一次性铺满传送门方块。
 *
 * 判定思路：
 *  1. 内部尺寸 宽 w 范围 [2, MAX_W]、高 h 范围 [3, MAX_H]
 *  2. 框体由「钻石矿石」围成，内部至少 60% 是可穿过的格子
 *  3. 锚点 = 玩家右键位置，枚举矩形相对它的各种位置来找矩形
 */
public class PortalBuilder {

    /**
     * With these bounds each axis tries widths 2..8 and heights 3..8 at (w+3)*(h+3) offsets each,
     * which gives 56 * 51 = 2856 candidates per axis and 5712 in all before tryBuild gives up.
     */
    private static final int MAX_W = 8;
    private static final int MAX_H = 8;

    /**
     * 判定结构只看「钻石矿石框 + 内部大致是洞（≥60% 可穿过）」。
     * 内部已经是本传送门的格子也算可穿过，所以再次右键同样判定成功。
     */
    public static boolean tryBuild(Level level, BlockPos clicked) {
        for (Direction.Axis axis : new Direction.Axis[]{Direction.Axis.X, Direction.Axis.Z}) {
            for (int w = 2; w <= MAX_W; w++) {
                for (int h = 3; h <= MAX_H; h++) {
                    // The clicked block sits at (-u, -v) relative to the interior's lower-left
                    // cell, so it can be anywhere from -1 to w+1 across and from -1 to h+1 up;
                    // clicking a frame block therefore still finds the rectangle.
                    for (int u = -w - 1; u <= 1; u++) {      // u/v = 内部左下角相对点击位置的偏移
                        for (int v = -h - 1; v <= 1; v++) {
                            BlockPos interior = offset(clicked, axis, u, v);
                            // The first match wins, so the X axis beats Z and a narrower width
                            // beats any height; once a 2-wide, 3-tall interior matches, no larger
                            // candidate is tested.
                            if (checkFrame(level, axis, interior, w, h)) {
                                buildPortal(level, axis, interior, w, h);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * On the X axis u fills the first argument slot, and on the Z axis it fills the third; v
     * always fills the middle slot, so (u, v) address cells within the frame's plane.
     */
    private static BlockPos offset(BlockPos base, Direction.Axis axis, int u, int v) {
        return axis == Direction.Axis.X ? base.m_7918_(u, v, 0) : base.m_7918_(0, v, u);
    }

    private static boolean checkFrame(Level level, Direction.Axis axis, BlockPos interior, int w, int h) {
        // 1) 内部大致是洞：至少 60% 可穿过（空气 / 指定方块 / 已铺的本传送门）
        int passable = 0;
        int total = w * h;
        for (int u = 0; u < w; u++) {
            for (int v = 0; v < h; v++) {
                BlockState s = level.m_8055_(offset(interior, axis, u, v));
                // 内部有钻石矿石 → 拒绝
                if (s.m_60713_(Blocks.f_50089_)) return false;
                // This three-way test is repeated unchanged in buildPortal and describeFailure;
                // changing one copy without the others would let a candidate pass here but leave
                // cells unfilled, or make the failure message disagree with tryBuild.
                if (s.m_60795_() || s.m_60713_(Blocks.f_50083_)
                        || s.m_60713_(ModBlocks.DIAMOND_PORTAL.get())) {
                    passable++;
                }
            }
        }
        // This is the integer form of passable/total >= 0.6. For example, a 2×3 interior has
        // total 6 and needs passable*10 >= 36, so 4 passable cells.
        if (passable * 10 < total * 6) return false;

        // 2) 完整框体：宽+2列 × 高+2行 的整圈（含四角）都必须是钻石矿石
        for (int u = -1; u <= w; u++) {
            // The top and bottom rows run from -1 to w and so include the four corners, while the
            // side loops cover only 0..h-1 so no corner is read twice; a 2×3 interior checks 4 + 4
            // + 3 + 3 = 14 frame blocks.
            if (!isFrame(level, offset(interior, axis, u, -1))) return false;     // 底
            if (!isFrame(level, offset(interior, axis, u, h))) return false;      // 顶
        }
        for (int v = 0; v < h; v++) {
            if (!isFrame(level, offset(interior, axis, -1, v))) return false;     // 左
            if (!isFrame(level, offset(interior, axis, w, v))) return false;      // 右
        }

        return true;
    }

    /** 框体只认钻石矿石。 */
    private static boolean isFrame(Level level, BlockPos pos) {
        return level.m_8055_(pos).m_60713_(Blocks.f_50089_);
    }

    private static void buildPortal(Level level, Direction.Axis axis, BlockPos interior, int w, int h) {
        BlockState portal = ModBlocks.DIAMOND_PORTAL.get().m_49966_()
                .m_61124_(BlockDiamondPortal.AXIS, axis);

        for (int u = 0; u < w; u++) {
            for (int v = 0; v < h; v++) {
                BlockPos pos = offset(interior, axis, u, v);
                BlockState cur = level.m_8055_(pos);
                // 内部所有可穿过的格子都换成本传送门
                if (cur.m_60795_() || cur.m_60713_(Blocks.f_50083_)
                        || cur.m_60713_(ModBlocks.DIAMOND_PORTAL.get())) {
                    // Cells that failed the passable test, up to 40% of the interior, are left as
                    // they are.
                    level.m_7731_(pos, portal, 3);
                }
            }
        }

        level.m_5594_(null, interior, SoundEvents.f_11860_, SoundSource.BLOCKS, 0.8F, 1.4F);
    }

    /**
     * 清掉与给定位置相连的传送门方块。
     *
     * 从 pos 周围 3×3×3 内的传送门方块出发，沿六个方向扩散，最多处理约 256 个。
     */
    public static void removeNearbyPortal(Level level, BlockPos pos) {
        // A position enters visited when it is first queued, so each block is queued at most once
        // even when it is reached from several neighbours.
        Set<BlockPos> visited = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        // 起点：半径 1 内的传送门方块
        for (int dx = -1; dx <= 1; dx++)
            for (int dy = -1; dy <= 1; dy++)
                for (int dz = -1; dz <= 1; dz++) {
                    BlockPos q = pos.m_7918_(dx, dy, dz);
                    if (level.m_8055_(q).m_60713_(ModBlocks.DIAMOND_PORTAL.get()) && visited.add(q)) {
                        queue.add(q);
                    }
                }

        boolean removed = false;
        int CAP = 256; // 扩散上限
        // visited counts discovered positions rather than removed ones, so the loop ends once
        // visited holds more than 256 entries, even if the queue still has some left.
        while (!queue.isEmpty() && visited.size() <= CAP) {
            BlockPos p = queue.poll();
            // Only blocks that are still DIAMOND_PORTAL when dequeued are removed, but the
            // six-neighbour scan below runs either way.
            if (level.m_8055_(p).m_60713_(ModBlocks.DIAMOND_PORTAL.get())) {
                level.m_7471_(p, false);
                removed = true;
            }
            for (Direction d : Direction.values()) {
                BlockPos n = p.m_121945_(d);
                if (level.m_8055_(n).m_60713_(ModBlocks.DIAMOND_PORTAL.get()) && visited.add(n)) {
                    queue.add(n);
                }
            }
        }

        if (removed) {
            level.m_5594_(null, pos, SoundEvents.f_11983_, SoundSource.BLOCKS, 0.7F, 0.6F);
        }
    }

    /**
     * 当建造失败时，返回一句具体原因（告诉玩家缺了哪块钻石矿石）。
     * 找到第一个内部合格但外框不完整的矩形，指出其中第一个缺失的坐标。
     */
    public static String describeFailure(Level level, BlockPos clicked) {
        // Walks the same candidates in the same order as tryBuild, but it counts the whole
        // interior before deciding, instead of stopping at the first f_50089_ block.
        for (Direction.Axis axis : new Direction.Axis[]{Direction.Axis.X, Direction.Axis.Z}) {
            for (int w = 2; w <= MAX_W; w++) {
                for (int h = 3; h <= MAX_H; h++) {
                    for (int u = -w - 1; u <= 1; u++) {
                        for (int v = -h - 1; v <= 1; v++) {
                            BlockPos interior = offset(clicked, axis, u, v);
                            // 内部洞的比例
                            int passable = 0;
                            boolean hasOreInside = false;
                            for (int a = 0; a < w; a++)
                                for (int b = 0; b < h; b++) {
                                    BlockState s = level.m_8055_(offset(interior, axis, a, b));
                                    if (s.m_60713_(Blocks.f_50089_)) hasOreInside = true;
                                    if (s.m_60795_() || s.m_60713_(Blocks.f_50083_)
                                            || s.m_60713_(ModBlocks.DIAMOND_PORTAL.get())) passable++;
                                }
                            if (hasOreInside) continue;
                            if (passable * 10 < w * h * 6) continue;

                            // 找矩形里缺失的框体钻石矿石
                            int missCount = 0;
                            BlockPos firstMiss = null;
                            // Visits the full (w+2) by (h+2) box column by column from the left
                            // and keeps only ring cells, the same 14 cells that checkFrame uses
                            // for a 2×3 interior. firstMiss is therefore the lowest missing cell
                            // in the leftmost column that has one.
                            for (int a = -1; a <= w; a++)
                                for (int b = -1; b <= h; b++) {
                                    boolean edge = (a == -1 || a == w || b == -1 || b == h);
                                    if (!edge) continue;
                                    BlockPos p = offset(interior, axis, a, b);
                                    if (!isFrame(level, p)) {
                                        missCount++;
                                        if (firstMiss == null) firstMiss = p;
                                    }
                                }
                            // A candidate with missCount 0 would pass checkFrame, so it is skipped
                            // here and the search goes on.
                            if (missCount > 0) {
                                return "缺钻石矿的位置：x=" + firstMiss.m_123341_()
                                        + " y=" + firstMiss.m_123342_() + " z=" + firstMiss.m_123343_()
                                        + "（该矩形框共 " + missCount + " 格不是钻石矿 ✗）";
                            }
                        }
                    }
                }
            }
        }
        return "没找到像门的矩形：内部要留空（至少 2 宽 3 高 ✗），外框一整圈都要是钻石矿 ✗";
    }
}
