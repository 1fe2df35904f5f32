/*
 * Wires the mod together and handles its gameplay events. The constructor attaches each
 * registration class to the mod event bus, adds the attribute listener there, and puts this
 * instance and a SpawnBlocker on the Forge game bus. The @SubscribeEvent handlers then act on game
 * events. A right-click holding one of two items on a Blocks.f_50089_ block asks PortalBuilder for
 * a portal. Breaking such a block clears nearby portals, and an area-mode ItemCompressedPickaxe
 * mines a whole plane. A charged ItemCompressedSword hit damages nearby entities, DIAMOND_TRADER
 * villagers get five tiers of offers, and arrows shot while holding the compressed bow or crossbow
 * are boosted.
 */
package com.elrerel.diamondcontinent;

import com.mojang.logging.LogUtils;
import com.elrerel.diamondcontinent.entity.CastleGuard;
import com.elrerel.diamondcontinent.entity.CrystalCreature;
import com.elrerel.diamondcontinent.entity.CrystalHydra;
import com.elrerel.diamondcontinent.entity.DiamondDragon;
import com.elrerel.diamondcontinent.entity.HimBoss;
import com.elrerel.diamondcontinent.entity.MazeGuard;
import com.elrerel.diamondcontinent.item.ItemCompressedPickaxe;
import com.elrerel.diamondcontinent.item.ItemCompressedSword;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(DiamondContinent.MODID)
public class DiamondContinent {

    public static final String MODID = "diamondcontinent";
    /**
     * Shared with DiamondWorldHandler, which logs each dimension change through it.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each DeferredRegister has to be attached to modBus here, during mod construction, or its
     * entries are never added to their registries.
     */
    public DiamondContinent(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();

        // 注册顺序：物品类 → 方块 → 实体 → 世界生成 → 村民 → 创造标签
        Registration.register(modBus);     // 物品 / 创造标签
        ModBlocks.register(modBus);        // 传送门
        ModEntities.register(modBus);      // 村民 / 僵尸 / 铁傀儡 / 监守者
        ModFeatures.register(modBus);      // 村庄 / 要塞
        ModVillagers.register(modBus);     // 钻石商人
        ModMineralWater.register(modBus);  // 矿泉水
        ModItems.ALL.getClass();           // 触发 ModItems 类初始化
        // Reference DiamondTab.TAB so the class loads and the tab is registered with Registration.TABS.
        DiamondTab.TAB.getId();
        // EntityAttributeCreationEvent is posted on the mod bus, so this listener goes on modBus
        // and not on MinecraftForge.EVENT_BUS.
        modBus.addListener(this::onEntityAttributes);

        // Registering the instance, not the class, is what lets the non-static @SubscribeEvent
        // methods below receive game-bus events.
        MinecraftForge.EVENT_BUS.register(this);
        // 生物阻断监听器：钻石大陆禁止生物自然生成
        MinecraftForge.EVENT_BUS.register(new DiamondWorldHandler.SpawnBlocker());

        LOGGER.info("[钻石大陆] 1.20.1 版加载完成（物品 + 传送门 + 维度 + 生物 + 玩法）");
    }

    /**
     * The first four types reuse a vanilla attribute builder; the golem overrides two attributes,
     * with 50.0 and 3.0, before building. The bosses and crystal creatures build their own.
     */
    private void onEntityAttributes(final EntityAttributeCreationEvent event) {
        // Across this method each of the nineteen types declared in ModEntities gets exactly one
        // put; a type added there without a matching put here gets no attributes from this
        // listener.
        event.put(ModEntities.DIAMOND_VILLAGER.get(), Villager.m_35503_().m_22265_());
        event.put(ModEntities.DIAMOND_ZOMBIE.get(),   Zombie.m_34328_().m_22265_());
        event.put(ModEntities.DIAMOND_GOLEM.get(),    IronGolem.m_28883_()
                .m_22268_(Attributes.f_22276_, 50.0D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22265_());
        event.put(ModEntities.DIAMOND_WARDEN.get(),   Warden.m_219463_().m_22265_());
        event.put(ModEntities.HIM.get(),              HimBoss.createAttributes().m_22265_());
        event.put(ModEntities.CASTLE_GUARD.get(),     CastleGuard.createAttributes().m_22265_());
        event.put(ModEntities.MAZE_GUARD.get(),       MazeGuard.createAttributes().m_22265_());
        event.put(ModEntities.CRYSTAL_HYDRA.get(),    CrystalHydra.createAttributes().m_22265_());
        event.put(ModEntities.DIAMOND_DRAGON.get(),   DiamondDragon.createAttributes().m_22265_());
        // The eight crystal types share one attribute set from CrystalCreature.createAttributes(),
        // so a new crystal subtype only needs adding to this list.
        for (RegistryObject<? extends EntityType<? extends CrystalCreature>> type : List.of(ModEntities.PRISMBACK,
                ModEntities.SHARDSTALKER, ModEntities.GLOOMCRYSTAL, ModEntities.CINDERCORE, ModEntities.SKYSHARD,
                ModEntities.VEINBREAKER, ModEntities.LUMENMAW, ModEntities.RIFTWARDEN)) {
            event.put(type.get(), CrystalCreature.createAttributes().m_22265_());
        }
        // Like the first four, these two reuse vanilla builders unchanged, with no overrides.
        event.put(ModEntities.DIAMOND_CREEPER.get(),  Creeper.m_32318_().m_22265_());
        event.put(ModEntities.DIAMOND_SKELETON.get(), AbstractSkeleton.m_32166_().m_22265_());
    }

    // ===== 传送门激活 =====
    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Checks run from block type to held item to side, and any mismatch returns without
        // touching the event, so the click is handled as if this listener were absent.
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        if (!level.m_8055_(pos).m_60713_(Blocks.f_50089_)) return;

        ItemStack held = event.getItemStack();
        // Both flags are kept because the two accepted items are spent differently after a
        // successful build.
        boolean byFlint = held.m_150930_(net.minecraft.world.item.Items.f_42409_);
        boolean byCharge = held.m_150930_(net.minecraft.world.item.Items.f_42613_);
        if (!byFlint && !byCharge) return;

        if (level.f_46443_) return;
        // tryBuild returns whether a portal was placed at pos. Only on true is the item spent, the
        // sound played and the event cancelled, so a failed attempt costs nothing.
        if (PortalBuilder.tryBuild(level, pos)) {
            // The first item is charged one through m_41622_ with an empty callback. The second
            // shrinks by one unless the player's f_35937_ ability flag is set.
            if (byFlint) {
                held.m_41622_(1, event.getEntity(), p -> {});
            } else if (!event.getEntity().m_150110_().f_35937_) {
                held.m_41774_(1);
            }
            level.m_5594_(null, pos,
                    net.minecraft.sounds.SoundEvents.f_11860_,
                    net.minecraft.sounds.SoundSource.BLOCKS, 1f, 1f);
            // 取消方块的默认交互
            event.setCanceled(true);
            // The cancellation result is set with the cancel so the hand use is reported as
            // SUCCESS rather than falling through to another interaction.
            event.setCancellationResult(net.minecraft.world.InteractionResult.SUCCESS);
        } else {
            // On failure two messages go out: the fixed frame hint, then
            // PortalBuilder.describeFailure for the same pos. They differ in the boolean passed
            // with each.
            event.getEntity().m_5661_(
                    net.minecraft.network.chat.Component.m_237113_(
                            "§b[钻石大陆] §f门框不完整：用钻石矿围出 2~8 宽、3~8 高的空心矩形"),
                    true);
            event.getEntity().m_5661_(
                    net.minecraft.network.chat.Component.m_237113_(
                            "§7[钻石大陆诊断] " + PortalBuilder.describeFailure(level, pos)),
                    false);
        }
    }

    // ===== 传送门清理 + 面模式挖掘 =====
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // getLevel() gives a LevelAccessor; the pattern both filters out other kinds and casts to
        // Level for the calls below.
        if (!(event.getLevel() instanceof Level level)) return;
        if (level.f_46443_) return;

        // 钻石矿被破坏时，清理附近的传送门
        if (event.getState().m_60713_(Blocks.f_50089_)) {
            // Portal cleanup runs before the player and tool checks, so it happens whatever the
            // breaker is holding.
            PortalBuilder.removeNearbyPortal(level, event.getPos());
        }

        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        ItemStack held = player.m_21205_();
        if (!(held.m_41720_() instanceof ItemCompressedPickaxe)) return;

        // 面模式 + 未潜行 -> 挖掘整个平面区域
        if (ItemCompressedPickaxe.isAreaMode(held) && !player.m_6144_()) {
            // The event is never cancelled here, so the block at event.getPos() still breaks the
            // normal way, and collectArea's targets are broken in addition.
            List<BlockPos> targets = new ArrayList<>();
            ItemCompressedPickaxe.collectArea(event.getPos(), ItemCompressedPickaxe.planeAxis(player), targets);
            int mined = 0;
            for (BlockPos target : targets) {
                BlockState tState = level.m_8055_(target);
                // A target failing either state check, or the stack's m_41735_ check, is skipped
                // and not counted, so it adds nothing to the cost.
                if (tState.m_60795_() || tState.m_60800_(level, target) < 0) continue;
                if (!held.m_41735_(tState)) continue;
                level.m_46953_(target, true, player);
                mined++;
            }
            // Cost is charged once with the total: mining 9 blocks makes a single m_41622_(9, ...)
            // call, not nine. Nothing is charged when mined is 0 or the player's f_35937_ flag is
            // set.
            if (mined > 0 && !player.m_150110_().f_35937_) {
                held.m_41622_(mined, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
            }
        }
    }

    // ===== 范围击退挥砍 =====
    @SubscribeEvent
    public void onAttackEntity(AttackEntityEvent event) {
        // Only server players holding an ItemCompressedSword whose m_36403_(0.5F) reaches 0.9
        // trigger the sweep; anything else leaves the attack untouched.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ItemStack held = player.m_21205_();
        if (!(held.m_41720_() instanceof ItemCompressedSword)) return;
        if (player.m_36403_(0.5F) < 0.9F) return; // 只有蓄力充分的普通攻击才触发范围

        AABB aoe = player.m_20191_().m_82377_(3.5, 1.5, 3.5);
        // Flat damage: the sweep ignores the sword's own stats and any charge above the 0.9
        // threshold.
        float aoeDamage = 8.0F;
        for (LivingEntity victim : player.m_9236_().m_45976_(LivingEntity.class, aoe)) {
            // The primary target is skipped because it takes the normal attack. Entities for which
            // m_7307_(player) is true are spared as well.
            if (victim == player || victim == event.getTarget()) continue;
            if (victim.m_7307_(player)) continue;
            // The push is applied only when the m_6469_ call returns true, so a victim for which
            // it returns false is not moved.
            if (victim.m_6469_(player.m_269291_().m_269075_(player), aoeDamage)) {
                // dx and dz run from player to victim and are negated for m_147240_. For example,
                // a victim 2 blocks east gives dx = 2 and is passed -2.
                double dx = victim.m_20185_() - player.m_20185_();
                double dz = victim.m_20189_() - player.m_20189_();
                // 击退反方向
                victim.m_147240_(0.5, -dx, -dz);
            }
        }
    }

    // ===== 钻石商人交易 =====
    @SubscribeEvent
    public void onVillagerTrades(VillagerTradesEvent event) {
        // Offers are added only for the DIAMOND_TRADER profession; events for every other
        // profession pass through unchanged.
        if (event.getType() != ModVillagers.DIAMOND_TRADER.get()) return;
        // The map is keyed by tier, 1 to 5 here, and trade() appends to each tier's list, creating
        // it on first use.
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

        // level 1: 新手货 —— 来回互换刷经验
        trade(trades, 1, count(ModItems.COMPRESSED_DIAMOND_INGOT.get(), 1), new ItemStack(net.minecraft.world.item.Items.f_42616_, 6), 16, 4);
        trade(trades, 1, new ItemStack(net.minecraft.world.item.Items.f_42616_, 8), count(ModItems.COMPRESSED_DIAMOND_INGOT.get(), 1), 12, 6);

        // level 2: 进阶工具套
        trade(trades, 2, count(ModItems.COMPRESSED_DIAMOND_INGOT.get(), 3), new ItemStack(ModItems.COMPRESSED_DIAMOND_PICKAXE.get()), 3, 20);
        trade(trades, 2, count(ModItems.COMPRESSED_DIAMOND_INGOT.get(), 4), new ItemStack(ModItems.COMPRESSED_DIAMOND_SWORD.get()), 3, 20);

        // level 3: 战斗防具
        trade(trades, 3, count(ModItems.COMPRESSED_DIAMOND_INGOT.get(), 5), new ItemStack(ModItems.COMPRESSED_DIAMOND_SHIELD.get()), 2, 30);
        trade(trades, 3, count(ModItems.COMPRESSED_DIAMOND_INGOT.get(), 6), new ItemStack(ModItems.COMPRESSED_DIAMOND_BOW.get()), 2, 30);
        trade(trades, 3, count(ModItems.COMPRESSED_DIAMOND_INGOT.get(), 7), new ItemStack(ModItems.COMPRESSED_DIAMOND_CROSSBOW.get()), 2, 30);

        // level 4: 高级防具
        trade(trades, 4, count(ModItems.COMPRESSED_DIAMOND_INGOT.get(), 8), new ItemStack(ModItems.COMPRESSED_DIAMOND_HELMET.get()), 2, 40);
        trade(trades, 4, count(ModItems.COMPRESSED_DIAMOND_INGOT.get(), 10), new ItemStack(ModItems.COMPRESSED_DIAMOND_CHESTPLATE.get()), 2, 40);

        // level 5: 顶级 —— 监守者刷怪蛋
        trade(trades, 5, count(ModItems.COMPRESSED_DIAMOND_INGOT.get(), 24), new ItemStack(ModEntities.WARDEN_EGG.get()), 1, 100);
    }

    /**
     * Shorthand so ingot costs read as an item and a count.
     */
    private static ItemStack count(net.minecraft.world.item.Item item, int n) { return new ItemStack(item, n); }
    /**
     * Each listing ignores its trader and random arguments and returns a new MerchantOffer over
     * the same two stacks, with a fixed 0.05 price multiplier. Argument order is cost then result,
     * so swapping them reverses the trade.
     */
    private static void trade(Int2ObjectMap<List<VillagerTrades.ItemListing>> trades, int level,
                              ItemStack cost, ItemStack result, int maxUses, int xp) {
        trades.computeIfAbsent(level, k -> new ArrayList<>())
              .add((trader, random) -> new MerchantOffer(cost, result, maxUses, xp, 0.05f));
    }

    /**
     * 主手持压缩钻石弓或弩的玩家射出的箭获得更高伤害和穿透。
     */
    @SubscribeEvent
    public void onEntityJoin(EntityJoinLevelEvent event) {
        // Client copies and arrows loaded again with their chunk are skipped, so each arrow is
        // boosted once, on the server.
        if (event.getLevel().m_5776_() || event.loadedFromDisk()) return;
        // Only arrows for which m_19749_ returns a Player go on to the held-item check.
        if (!(event.getEntity() instanceof net.minecraft.world.entity.projectile.AbstractArrow arrow)) return;
        if (!(arrow.m_19749_() instanceof net.minecraft.world.entity.player.Player player)) return;

        // The stack is read when the arrow joins the level, through the same m_21205_ call the
        // sword and pickaxe handlers use. Any other slot is not checked.
        ItemStack held = player.m_21205_();
        boolean compressed = held.m_150930_(ModItems.COMPRESSED_DIAMOND_BOW.get())
                || held.m_150930_(ModItems.COMPRESSED_DIAMOND_CROSSBOW.get());
        if (!compressed) return;

        // The m_36789_ value is multiplied by 1.8 and written back, so 2.0 becomes 3.6.
        arrow.m_36781_(arrow.m_36789_() * 1.8);
        // The m_150123_ value is raised by one per qualifying arrow, so 0 becomes 1.
        arrow.m_36735_((byte) (arrow.m_150123_() + 1));
    }
}
