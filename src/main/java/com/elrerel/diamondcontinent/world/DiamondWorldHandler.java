/*
 * Registers the dimension and its spawn listener, and moves players between dimension 0 and the
 * configured dimension. sendToDiamondWorld records the player's position by UUID, loads the target
 * world if needed, lays a floor (and optionally a return portal) at (0, layers+1, 0), then
 * teleports. sendBackToOverworld reads that record, or the overworld spawn when there is none,
 * searches nearby for a clear two-high spot away from portal blocks, and teleports there. The
 * static map of return points is shared by both trips and is held only in memory.
 */
package com.elrerel.diamondcontinent.world;

import com.elrerel.diamondcontinent.ModBlocks;
import com.elrerel.diamondcontinent.ModConfig;
import com.elrerel.diamondcontinent.PortalBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * 钻石大陆维度注册 + 玩家跨维度传送辅助方法。
 */
public class DiamondWorldHandler {

    /**
     * Assigned by registerDimension and null before that call.
     */
    public static DimensionType DIAMOND_TYPE;

    /** 玩家进入钻石大陆前所在的位置，用于返回主世界。 */
    private static final Map<UUID, BlockPos> RETURN_POINTS = new HashMap<UUID, BlockPos>();

    /**
     * 注册维度类型和维度 ID，并注册生物生成阻断监听器。
     */
    public static void registerDimension() {
        // The final false is the keep-loaded flag, so the dimension may unload while empty, which
        // is why sendToDiamondWorld may need to load it again.
        DIAMOND_TYPE = DimensionType.register("diamondcontinent", "_diamond", ModConfig.dimensionId,
                WorldProviderDiamondContinent.class, false);
        DimensionManager.registerDimension(ModConfig.dimensionId, DIAMOND_TYPE);
        // 生物阻断监听器：钻石大陆禁止怪物自然生成（allowMonsters=false 时）
        MinecraftForge.EVENT_BUS.register(new SpawnBlocker());
    }

    public static void sendToDiamondWorld(EntityPlayerMP player) {
        MinecraftServer server = player.field_71133_b;
        // Without a server reference, no world can be looked up, so the trip is skipped without
        // any message.
        if (server == null) return;

        WorldServer dst = server.func_71218_a(ModConfig.dimensionId);
        // Loads the dimension if it is not loaded yet. Any failure is logged and cancels the trip.
        if (dst == null) {
            try {
                DimensionManager.initDimension(ModConfig.dimensionId);
                dst = server.func_71218_a(ModConfig.dimensionId);
            } catch (Throwable t) {
                System.err.println("[钻石大陆] 维度加载失败 -> " + t);
                t.printStackTrace();
                return;
            }
        }
        // If loading still yields no world, the trip ends before any return point is recorded.
        if (dst == null) return;

        // Recorded before the teleport, replacing any earlier entry for the same UUID.
        RETURN_POINTS.put(player.func_110124_au(), player.func_180425_c());

        // Fixed arrival at x=0, z=0. With layers=64, the terrain tops out at y=63, the pad is
        // placed at y=64 and the player stands at y=65.
        BlockPos arrival = new BlockPos(0, ModConfig.layers + 1, 0);
        ensureArrivalPad(dst, arrival);

        player.changeDimension(
                ModConfig.dimensionId,
                new TeleporterDiamondContinent(arrival));
        player.field_71088_bW = 100;
    }

    public static void sendBackToOverworld(EntityPlayerMP player) {
        MinecraftServer server = player.field_71133_b;
        if (server == null) return;

        WorldServer src = server.func_71218_a(0);
        if (src == null) return;

        BlockPos back = RETURN_POINTS.get(player.func_110124_au());
        if (back == null) {
            // A player with no recorded point, including after a restart clears the in-memory map,
            // falls back to the overworld's func_175694_M position.
            back = src.func_175694_M();
        }

        BlockPos safe = findSafeSpot(src, back);
        player.changeDimension(0, new TeleporterDiamondContinent(safe));
        player.field_71088_bW = 100;
    }

    /**
     * 在 pos 周围由近到远寻找两格高的空位，且不紧挨传送门；找不到时向上搜索。
     */
    private static BlockPos findSafeSpot(World world, BlockPos pos) {
        // Tries rings of radius 0 to 3, nearest first, and heights dy 0 to 2 in each column, so
        // ring 1 at dy=2 wins over ring 2 at dy=0.
        for (int r = 0; r <= 3; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    // Skips inner cells so each ring visits only its border; radius 2 visits the
                    // 16 cells where |dx| or |dz| is 2.
                    if (r > 0 && Math.abs(dx) != r && Math.abs(dz) != r) continue;
                    for (int dy = 0; dy <= 2; dy++) {
                        BlockPos p = pos.func_177982_a(dx, dy, dz);
                        if (world.func_175623_d(p) && world.func_175623_d(p.func_177984_a())) {
                            // A clear column is still rejected if any block in the 3x3x3 cube
                            // around its foot is the portal, so the player does not land next to
                            // it and re-enter.
                            if (!touchesPortal(world, p)) return p;
                        }
                    }
                }
            }
        }
        // This fallback ignores portals and only climbs straight up from pos for 8 blocks.
        for (int dy = 0; dy < 8; dy++) {
            BlockPos p = pos.func_177981_b(dy);
            if (world.func_175623_d(p) && world.func_175623_d(p.func_177984_a())) return p;
        }
        // When nothing is clear, the block above pos is returned without any check.
        return pos.func_177984_a();
    }

    private static boolean touchesPortal(World world, BlockPos p) {
        // Checks 27 positions, from one block below the foot to head height and one block out on
        // each side.
        for (BlockPos q : BlockPos.func_177980_a(p.func_177982_a(-1, -1, -1), p.func_177982_a(1, 1, 1))) {
            if (world.func_180495_p(q).func_177230_c() == ModBlocks.diamondPortal) return true;
        }
        return false;
    }

    private static void ensureArrivalPad(World world, BlockPos center) {
        // Covers a 7x7 area under the arrival and fills only empty cells, so existing blocks are
        // kept.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                BlockPos below = center.func_177982_a(dx, -1, dz);
                if (world.func_175623_d(below)) {
                    // Flag 3 both updates neighbours and sends the change to clients.
                    world.func_180501_a(below, Blocks.field_150482_ag.func_176223_P(), 3);
                }
            }
        }
        // 仅当中心南侧两格处没有传送门时才生成返回门
        if (ModConfig.allowReturnPortal) {
            // South is +z, so the checked block and the build position are the same; center
            // (0,65,0) checks and builds at (0,65,2).
            if (world.func_180495_p(center.func_177967_a(EnumFacing.SOUTH, 2)).func_177230_c() != ModBlocks.diamondPortal) {
                PortalBuilder.buildReturnPortal(world, center.func_177982_a(0, 0, 2), EnumFacing.Axis.X);
            }
        }
    }

    /**
     * Registered on the Forge event bus by registerDimension; each early return leaves the spawn
     * list unchanged.
     */
    public static class SpawnBlocker {
        @SubscribeEvent
        public void onPotentialSpawns(WorldEvent.PotentialSpawns event) {
            if (ModConfig.allowMonsters) return;
            // Events from worlds with no provider are ignored, and only the configured dimension
            // id is affected.
            if (event.getWorld() == null || event.getWorld().field_73011_w == null) return;
            if (event.getWorld().field_73011_w.getDimension() != ModConfig.dimensionId) return;
            if (event.getList() == null) return;

            // 清空所有生物生成列表，钻石大陆生成器也不会额外添加怪物
            event.getList().clear();
        }
    }
}
