/*
 * Handles the diamondportal command by switching on its first argument, which is lowercased and
 * defaults to build. The info and test branches read ModConfig.dimensionId and ModConfig.layers,
 * initialise that dimension through DimensionManager and report on its world. The test branch also
 * builds a frame for PortalBuilder.tryBuild, runs VillageGenerator over a grid of chunks and
 * spawns an EntityDiamondDragon. The tp, dragon and build branches first resolve the sender as an
 * EntityPlayerMP, then call DiamondWorldHandler, spawn a dragon, or call
 * PortalBuilder.buildReturnPortal. Every line of output goes back to the sender through msg.
 */
package com.elrerel.diamondcontinent;

import com.elrerel.diamondcontinent.world.DiamondWorldHandler;
import com.elrerel.diamondcontinent.world.VillageGenerator;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

/**
 * /diamondportal
 *   build  —— 在自身面前搭建"钻石门"传回用的返回钻石门（默认）
 *   tp     —— 直接传送到钻石大陆（作弊/测试用，跳过钻石门）
 *   info   —— 显示当前维度是否加载成功
 *   test   —— 【自检】检测维度加载、钻石矿生成、点燃测试、村庄、钻石龙生成
 */
public class CommandDiamondPortal extends CommandBase {

    @Override public String func_71517_b() { return "diamondportal"; }
    @Override public String func_71518_a(ICommandSender sender) { return "/diamondportal [build|tp|info|test]"; }
    @Override public int func_82362_a() { return 2; }

    /**
     * Adds the same coloured tag before every report line; callers put their own § colour codes
     * after it.
     */
    private void msg(ICommandSender sender, String s) {
        sender.func_145747_a(new net.minecraft.util.text.TextComponentString("§b[钻石大陆] §f" + s));
    }

    /** 安全读取攻击力 */
    private String attrOf(net.minecraft.entity.EntityLivingBase e) {
        // Catching Throwable means a failed lookup prints a red marker instead of aborting the
        // rest of the test report, and a null attribute instance prints the "未注册" marker.
        try {
            net.minecraft.entity.ai.attributes.IAttributeInstance inst =
                    e.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111264_e);
            return inst == null ? "§c未注册" : String.valueOf(inst.func_111126_e());
        } catch (Throwable t) { return "§c读取失败"; }
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // No argument, or a first argument matching none of info, test, tp or dragon, falls
        // through to the build branch; any arguments after the first are ignored.
        String sub = args.length > 0 ? args[0].toLowerCase() : "build";

        // ── info：检查维度注册与加载状态 ──
        if (sub.equals("info")) {
            // The registration flag is read before initDimension is tried, so it shows the state
            // before this command ran.
            boolean registered = DimensionManager.isDimensionRegistered(ModConfig.dimensionId);
            msg(sender, "维度 ID = " + ModConfig.dimensionId + "   层数 = " + ModConfig.layers
                    + "   已注册 = " + registered);
            WorldServer ws = null;
            try {
                // If this throws, ws stays null, so the error message is followed by the
                // not-loaded message and the command does not abort.
                DimensionManager.initDimension(ModConfig.dimensionId);
                ws = server.func_71218_a(ModConfig.dimensionId);
            } catch (Throwable t) {
                msg(sender, "§c初始化维度失败: " + t);
            }
            if (ws == null) {
                msg(sender, "§c世界未加载");
            } else {
                msg(sender, "世界已加载 ✔  名称 = " + ws.field_73011_w.func_186058_p().func_186065_b()
                        + "   在线玩家 = " + ws.field_73010_i.size()
                        + "   出生点 = " + ws.func_175694_M());
            }
            return;
        }

        // ── test：一键自检（输出显「✔/✗」）──
        if (sub.equals("test")) {
            WorldServer ws;
            try {
                DimensionManager.initDimension(ModConfig.dimensionId);
                ws = server.func_71218_a(ModConfig.dimensionId);
            } catch (Throwable t) {
                msg(sender, "§c初始化维度失败: " + t); return;
            }
            // Unlike info, test stops here, because every later step needs the world.
            if (ws == null) { msg(sender, "§c世界未加载，自检中止"); return; }

            // 1) 钻石矿统计（区块(0,0)）
            net.minecraft.world.chunk.Chunk ch = ws.func_72964_e(0, 0);
            // The loop checks 16*16*layers cells from y 0 to layers-1; with layers 15 that is 3840
            // cells, counted as ore, bedrock or other non-air blocks.
            int ore = 0, bedrock = 0, other = 0;
            for (int x = 0; x < 16; x++)
                for (int z = 0; z < 16; z++)
                    for (int y = 0; y < ModConfig.layers; y++) {
                        net.minecraft.block.Block b = ch.func_186032_a(x, y, z).func_177230_c();
                        if (b == net.minecraft.init.Blocks.field_150482_ag) ore++;
                        else if (b == net.minecraft.init.Blocks.field_150357_h) bedrock++;
                        else if (b != net.minecraft.init.Blocks.field_150350_a) other++;
                    }
            msg(sender, "区块(0,0) 统计 → §a钻石矿 " + ore + " 个§f，基岩 " + bedrock
                    + "，其它方块 " + other);
            // The expected figure assumes every cell except the optional floor layer is ore: with
            // layers 15 and bedrockFloor on, 16*16*14 = 3584.
            msg(sender, "期望钻石矿 ≈ " + (16 * 16 * (ModConfig.layers - (ModConfig.bedrockFloor ? 1 : 0))));

            // 2) 门框搭建 + 点燃（在 (320, layers+4, 320) 处）
            net.minecraft.util.math.BlockPos origin = new net.minecraft.util.math.BlockPos(320, ModConfig.layers + 4, 320);
            // 先清出 8宽x10高x5厚 的空气盒子
            for (int dx = -3; dx <= 4; dx++)
                for (int dy = -3; dy <= 6; dy++)
                    for (int dz = -2; dz <= 2; dz++)
                        ws.func_180501_a(origin.func_177982_a(dx, dy, dz),
                                net.minecraft.init.Blocks.field_150350_a.func_176223_P(), 3);
            // 再铺框（边缘=钻石矿，中间=空气供点燃），盒子内无基岩干扰
            for (int dx = -1; dx <= 2; dx++)
                for (int dy = -1; dy <= 3; dy++) {
                    // The frame spans dx -1..2 and dy -1..3. That is a 4x5 ring of 14 blocks
                    // around a 2x3 opening of 6 cells (dx 0..1, dy 0..2), and the count below
                    // checks that opening against "/ 6".
                    boolean frame = (dx == -1 || dx == 2 || dy == -1 || dy == 3);
                    if (frame) ws.func_180501_a(origin.func_177982_a(dx, dy, 0),
                            net.minecraft.init.Blocks.field_150482_ag.func_176223_P(), 3);
                }
            // tryBuild gets the frame's lower-left corner, origin offset by (-1,-1,0), not the
            // origin itself.
            boolean lit = PortalBuilder.tryBuild(ws, origin.func_177982_a(-1, -1, 0));
            // Only the six opening cells at z 0 are checked, so portal blocks placed anywhere else
            // are not counted.
            int portals = 0;
            for (int dx = 0; dx < 2; dx++)
                for (int dy = 0; dy < 3; dy++)
                    if (ws.func_180495_p(origin.func_177982_a(dx, dy, 0)).func_177230_c() == ModBlocks.diamondPortal) portals++;
            msg(sender, "门框点燃测试 → " + (lit ? "§a成功 ✔" : "§c失败 ✗") + "§f   生成传送方块 " + portals + " / 6");

            // 3) 强制在指定区块生成钻石村庄 + 统计建筑方块与实体
            if (ModConfig.generateVillages) {
                // 在区块 (400,400) 起的 6x6 区块网格生成一批
                int b = 400;
                // Generation runs on chunks 400..405 on both axes, 36 calls, using the world's own
                // random source, so the results differ from run to run.
                for (int cx = b; cx < b + 6; cx++) for (int cz = b; cz < b + 6; cz++)
                    VillageGenerator.generate(ws, cx, cz, ws.field_73012_v);
                int oreCount = 0, diamondBlocks = 0;
                for (int cx = b; cx < b + 6; cx++) for (int cz = b; cz < b + 6; cz++) {
                    net.minecraft.world.chunk.Chunk cc = ws.func_72964_e(cx, cz);
                    // The y scan runs from max(1, layers-1) to layers+10, which is 14..25 when
                    // layers is 15. The max keeps the lowest y at 1 when layers is 1.
                    for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++)
                        for (int y = Math.max(1, ModConfig.layers - 1); y <= ModConfig.layers + 10; y++) {
                            net.minecraft.block.Block bb = cc.func_186032_a(x, y, z).func_177230_c();
                            if (bb == net.minecraft.init.Blocks.field_150482_ag) oreCount++;
                            else if (bb == net.minecraft.init.Blocks.field_150484_ah) diamondBlocks++;
                        }
                }
                // The chunk grid becomes a block box from 400*16 = 6400 to 406*16 = 6496 on x and
                // z, over the full height 0..256.
                int vilCount = ws.func_72872_a(com.elrerel.diamondcontinent.entity.EntityDiamondVillager.class,
                        new net.minecraft.util.math.AxisAlignedBB(b*16, 0, b*16, (b+6)*16, 256, (b+6)*16)).size();
                int golemCount = ws.func_72872_a(com.elrerel.diamondcontinent.entity.EntityDiamondGolem.class,
                        new net.minecraft.util.math.AxisAlignedBB(b*16, 0, b*16, (b+6)*16, 256, (b+6)*16)).size();
                msg(sender, "村庄生成测试（36 个区块）→ 建筑钻石矿 " + oreCount + " 个，钻石块 " + diamondBlocks
                        + " 个，钻石村民 " + vilCount + " 名，钻石傀儡 " + golemCount + " 只");
            }

            // 4) 钻石龙：在 (0.5, layers+25, 0.5) 生成一只验证构造（通过不崩即可）
            try {
                // The try/catch on Throwable makes a failing constructor or spawn show up as a
                // message while step 5 still runs.
                com.elrerel.diamondcontinent.entity.EntityDiamondDragon dragon =
                        new com.elrerel.diamondcontinent.entity.EntityDiamondDragon(ws);
                dragon.func_70012_b(0.5, ModConfig.layers + 25, 0.5, 0.0F, 0.0F);
                boolean ok = ws.func_72838_d(dragon);
                msg(sender, "钻石龙测试 → 生成" + (ok ? "§a成功 ✔" : "§c失败 ✗") + "§f   血量 "
                        + dragon.func_110143_aJ() + " / " + dragon.func_110138_aP()
                        + "   攻击力 " + attrOf(dragon) + "");
            } catch (Throwable t) { msg(sender, "§c钻石龙创建失败: " + t); }

            // 5) 已加载同维度实体统计（只统计已加载区块）
            int v = 0, g = 0, dg = 0, total = 0;
            // Every object in the world's entity list is counted in total; only the three mod
            // entity types get their own counters.
            for (Object o : ws.field_72996_f) {
                total++;
                if (o instanceof com.elrerel.diamondcontinent.entity.EntityDiamondVillager) v++;
                else if (o instanceof com.elrerel.diamondcontinent.entity.EntityDiamondGolem) g++;
                else if (o instanceof com.elrerel.diamondcontinent.entity.EntityDiamondDragon) dg++;
            }
            msg(sender, "本维度已加载实体共 " + total + " 个 → 钻石村民 " + v + "，钻石傀儡 " + g
                    + "，钻石龙 " + dg + "（只统计已加载区块 ✗，没去过的区域不算 ✔）");
            return;
        }

        // info and test have already returned, so only tp, dragon and build need the sender to
        // resolve to a player.
        EntityPlayerMP player = func_71521_c(sender);

        if (sub.equals("tp")) {
            DiamondWorldHandler.sendToDiamondWorld(player);
            msg(sender, "已把你送过去");
            return;
        }

        if (sub.equals("dragon")) {
            // 在自身上方召唤一只钻石龙（测试用，命令随时可用，不受自然生成概率限制）
            com.elrerel.diamondcontinent.entity.EntityDiamondDragon dragon =
                    new com.elrerel.diamondcontinent.entity.EntityDiamondDragon(player.field_70170_p);
            // The dragon appears 18 blocks above the player, with its yaw turned 180 degrees from
            // the player's and pitch 0.
            dragon.func_70012_b(player.field_70165_t, player.field_70163_u + 18,
                    player.field_70161_v, player.field_70177_z + 180, 0);
            player.field_70170_p.func_72838_d(dragon);
            msg(sender, "钻石龙已降临（血量 400 ✔ 会撞人 + 钻晶吐息 ✗）");
            return;
        }

        // 默认：build —— 在自身面前搭返回钻石门（保底路径）
        EnumFacing facing = player.func_174811_aO();
        // Any axis other than X, including Y, becomes Z, so buildReturnPortal only ever gets X or
        // Z.
        EnumFacing.Axis axis = (facing.func_176740_k() == EnumFacing.Axis.X) ? EnumFacing.Axis.X : EnumFacing.Axis.Z;
        // The base is three steps along the facing direction from the player's position, and the
        // axis chosen above comes from that same facing.
        net.minecraft.util.math.BlockPos base = player.func_180425_c().func_177967_a(facing, 3);
        PortalBuilder.buildReturnPortal(player.field_70170_p, base, axis);
        msg(sender, "已在面前搭好钻石门，走进去即可");
    }
}
