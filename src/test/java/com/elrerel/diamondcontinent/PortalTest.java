/*
 * Builds diamond-ore frames with frame, right-clicks a ring block through TestGame.rightClick with
 * an igniting item, and counts the lit cells with portals. Together the tests fix the accepted
 * interior sizes on both axes, the share of passable interior cells needed, the two chat messages
 * for an incomplete frame, when the item is used up, and that breaking one frame block removes
 * only that frame's portal. Each test takes a new server and keeps its frames apart in x or z so
 * no two rings touch.
 */
package com.elrerel.diamondcontinent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.elrerel.diamondcontinent.block.BlockDiamondPortal;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction.Axis;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Lighting a diamond-ore frame, the failure messages, removal; and the frame search rules. */
class PortalTest {
    /**
     * Maps frame coordinates to the world: u runs along x on Axis.X and along z on Axis.Z, and v
     * always runs up; for example corner (0,65,0), Axis.Z, u 3, v 4 gives (0,69,3).
     */
    private static BlockPos at(BlockPos corner, Axis axis, int u, int v) { return axis == Axis.X ? corner.m_7918_(u, v, 0) : corner.m_7918_(0, v, u); }

    /** A diamond-ore ring around an interior w wide and h tall whose lower-left interior cell is corner. */
    private static void frame(ServerLevel level, BlockPos corner, Axis axis, int w, int h) {
        // u and v run from -1 to w or h and only ring cells get ore, corners included; a 2x3
        // interior gets a 4x5 ring of 14 blocks.
        for (int u = -1; u <= w; u++) for (int v = -1; v <= h; v++) {
            if (u == -1 || u == w || v == -1 || v == h) level.m_7731_(at(corner, axis, u, v), Blocks.f_50089_.m_49966_(), 3);
        }
    }

    /** The interior's portal blocks on the axis. */
    private static int portals(ServerLevel level, BlockPos corner, Axis axis, int w, int h) {
        int n = 0;
        // Only portal blocks whose axis property matches are counted, so a portal lit on the other
        // axis counts as 0.
        for (int u = 0; u < w; u++) for (int v = 0; v < h; v++) {
            BlockState s = level.m_8055_(at(corner, axis, u, v));
            if (s.m_60713_(ModBlocks.DIAMOND_PORTAL.get()) && s.m_61143_(BlockDiamondPortal.AXIS) == axis) n++;
        }
        return n;
    }

    @Test
    void flintAndSteelLightsAnXFrame() {
        ServerLevel level = TestGame.server().m_129783_();
        BlockPos corner = new BlockPos(0, 65, 0);
        // 2 wide and 3 tall, 6 cells, the smallest size the search accepts.
        frame(level, corner, Axis.X, 2, 3);
        ServerPlayer player = TestGame.player(level, 0.5, 65, -3, new ItemStack(Items.f_42409_));
        // (0,64,0) is the ring block under the first interior cell.
        assertEquals(InteractionResult.SUCCESS, TestGame.rightClick(player, new BlockPos(0, 64, 0)));
        assertEquals(6, portals(level, corner, Axis.X, 2, 3));
        assertEquals(1, player.m_21205_().m_41773_());
        // A successful light sends no message.
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void fireChargeLightsAZFrameAndIsUsedUpUnlessCreative() {
        ServerLevel level = TestGame.server().m_129783_();
        ServerPlayer player = TestGame.player(level, 3, 65, 0.5, new ItemStack(Items.f_42613_, 2));
        frame(level, new BlockPos(0, 65, 0), Axis.Z, 3, 4);
        // (0,69,3) is the ring corner opposite the lower-left one: u = w = 3 and v = h = 4 on the
        // Z axis.
        assertEquals(InteractionResult.SUCCESS, TestGame.rightClick(player, new BlockPos(0, 69, 3)));
        // 3 by 4 gives 12 portal cells; two charges must drop to one outside creative.
        assertEquals(12, portals(level, new BlockPos(0, 65, 0), Axis.Z, 3, 4));
        assertEquals(1, player.m_21205_().m_41613_());

        // In creative a second frame at z 20 lights, yet the count stays at 1.
        player.m_143403_(GameType.CREATIVE);
        frame(level, new BlockPos(0, 65, 20), Axis.Z, 2, 3);
        TestGame.rightClick(player, new BlockPos(0, 64, 20));
        assertEquals(6, portals(level, new BlockPos(0, 65, 20), Axis.Z, 2, 3));
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void searchFindsFramesOfTwoByThreeToEightByEightOnBothAxesFromOppositeCorners() {
        ServerLevel level = TestGame.server().m_129783_();
        ServerPlayer player = TestGame.player(level, 0.5, 65, -20, new ItemStack(Items.f_42409_));
        int x = 0;
        for (Axis axis : List.of(Axis.X, Axis.Z)) {
            // Smallest, largest and a wide size, each lit once from the lower-left ring corner and
            // once from the opposite upper one; x steps by 12 per frame, so even an 8-wide
            // interior's 10-block ring stays clear of the next frame.
            for (int[] size : new int[][] {{2, 3}, {8, 8}, {5, 3}}) {
                int w = size[0], h = size[1];
                for (boolean lowerLeft : new boolean[] {true, false}) {
                    BlockPos corner = new BlockPos(x += 12, 65, 0);
                    frame(level, corner, axis, w, h);
                    TestGame.rightClick(player, lowerLeft ? at(corner, axis, -1, -1) : at(corner, axis, w, h));
                    assertEquals(w * h, portals(level, corner, axis, w, h), axis + " " + w + "x" + h);
                }
            }
            // Sizes just outside the range, 9 wide, 9 tall, 1 wide and 2 tall, must light nothing.
            for (int[] size : new int[][] {{9, 3}, {2, 9}, {1, 3}, {2, 2}}) {
                BlockPos corner = new BlockPos(x += 12, 65, 0);
                frame(level, corner, axis, size[0], size[1]);
                TestGame.rightClick(player, at(corner, axis, -1, -1));
                assertEquals(0, portals(level, corner, axis, size[0], size[1]), axis + " " + size[0] + "x" + size[1]);
            }
        }
    }

    @Test
    void interiorMustBeSixtyPercentPassableAndFreeOfOre() {
        ServerLevel level = TestGame.server().m_129783_();
        ServerPlayer player = TestGame.player(level, 0.5, 65, -20, new ItemStack(Items.f_42409_));
        // A 2x5 interior (10 cells) lights with 6 passable cells (fire counts), only those becoming portal.
        BlockPos corner = new BlockPos(0, 65, 0);
        frame(level, corner, Axis.X, 2, 5);
        // Stone fills column 1 from v 0 to 3, leaving its top cell and all of column 0 open: 6 of
        // 10 cells.
        for (int v = 0; v < 4; v++) level.m_7731_(at(corner, Axis.X, 1, v), Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(at(corner, Axis.X, 0, 0), Blocks.f_50083_.m_49966_(), 3);
        TestGame.rightClick(player, at(corner, Axis.X, -1, -1));
        assertEquals(6, portals(level, corner, Axis.X, 2, 5));
        // A stone cell inside the frame stays stone rather than becoming portal.
        assertTrue(level.m_8055_(at(corner, Axis.X, 1, 0)).m_60713_(Blocks.f_50069_));
        // With 5 passable cells, or with one ore cell among 9 passable ones, it does not light.
        for (Block inside : new Block[] {Blocks.f_50069_, Blocks.f_50089_}) {
            // Each case moves 12 further in x onto untouched ground.
            corner = corner.m_7918_(12, 0, 0);
            frame(level, corner, Axis.X, 2, 5);
            // The loop bounds fill v 0 to 4 of column 1 for stone, and only v 2 for ore.
            for (int v = inside == Blocks.f_50069_ ? 0 : 2; v < (inside == Blocks.f_50069_ ? 5 : 3); v++) level.m_7731_(at(corner, Axis.X, 1, v), inside.m_49966_(), 3);
            TestGame.rightClick(player, at(corner, Axis.X, -1, -1));
            assertEquals(0, portals(level, corner, Axis.X, 2, 5), inside.toString());
        }
    }

    @Test
    void incompleteFrameExplainsItselfAndOtherClicksDoNothing() {
        ServerLevel level = TestGame.server().m_129783_();
        // A frame set in a stone wall, its top-right corner missing.
        TestGame.fill(level, -6, 58, 0, 6, 74, 0, Blocks.f_50069_);
        BlockPos corner = new BlockPos(0, 65, 0);
        // Clears the 2x3 interior out of the wall, so the only defect is the ring corner removed
        // next, at(corner, X, 2, 3) = (2,68,0).
        TestGame.fill(level, 0, 65, 0, 1, 67, 0, Blocks.f_50016_);
        frame(level, corner, Axis.X, 2, 3);
        level.m_7731_(new BlockPos(2, 68, 0), Blocks.f_50016_.m_49966_(), 3);
        ServerPlayer player = TestGame.player(level, 0.5, 65, -3, new ItemStack(Items.f_42409_));
        TestGame.rightClick(player, new BlockPos(0, 64, 0));
        assertEquals(0, portals(level, corner, Axis.X, 2, 3));
        // Exactly two messages: the allowed size range, then the missing corner's coordinates with
        // a count of one missing cell.
        assertEquals(2, player.messages.size());
        assertTrue(player.messages.get(0).getString().contains("2~8 宽、3~8 高"), player.messages.get(0).getString());
        assertTrue(player.messages.get(1).getString().contains("缺钻石矿的位置：x=2 y=68 z=0（该矩形框共 1 格"), player.messages.get(1).getString());

        // Complete, the frame ignores a click on the stone beside it and a click with another item.
        level.m_7731_(new BlockPos(2, 68, 0), Blocks.f_50089_.m_49966_(), 3);
        player.messages.clear();
        // (4,64,0) is wall stone beside the frame; this click must light nothing.
        TestGame.rightClick(player, new BlockPos(4, 64, 0));
        player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(Items.f_42398_));
        assertEquals(InteractionResult.PASS, TestGame.rightClick(player, new BlockPos(0, 64, 0)));
        // Neither click lit the now complete frame or sent a message.
        assertEquals(0, portals(level, corner, Axis.X, 2, 3));
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void breakingAFrameOreRemovesItsPortalOnly() {
        ServerLevel level = TestGame.server().m_129783_();
        ServerPlayer player = TestGame.player(level, 0.5, 65, -3, new ItemStack(Items.f_42409_));
        // Two 3x4 frames 20 apart in x, each lit from its lower-left ring corner.
        BlockPos first = new BlockPos(0, 65, 0), second = new BlockPos(20, 65, 0);
        for (BlockPos corner : List.of(first, second)) {
            frame(level, corner, Axis.X, 3, 4);
            TestGame.rightClick(player, at(corner, Axis.X, -1, -1));
        }
        player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // at(first, X, 3, 2) is ore on the right side of the first ring (u = w = 3); breaking it
        // must succeed and clear that frame's 12 portals while the second frame keeps all 12.
        assertTrue(player.f_8941_.m_9280_(at(first, Axis.X, 3, 2)));
        assertEquals(0, portals(level, first, Axis.X, 3, 4));
        assertEquals(12, portals(level, second, Axis.X, 3, 4));
    }
}
