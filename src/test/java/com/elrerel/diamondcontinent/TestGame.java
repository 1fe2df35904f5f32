package com.elrerel.diamondcontinent;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;

import standin.Launcher;

/** Boots the mod once through the stand-in's launcher (client side, which carries the server side too) and makes servers. */
final class TestGame {
    static {
        try {
            Launcher.loadMods(Dist.CLIENT);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private TestGame() {}

    static MinecraftServer server() { return server(0L, new HashMap<>()); }

    /** A server for the seed on the given world store (saved data by level, kept across starts). */
    static MinecraftServer server(long seed, Map<String, Map<String, CompoundTag>> world) {
        try {
            return Launcher.newServer(seed, world);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static ServerLevel continent(MinecraftServer server) { return server.m_129880_(DiamondWorldHandler.DIAMOND_DIMENSION); }

    static ServerPlayer player(ServerLevel level, double x, double y, double z, ItemStack held) {
        ServerPlayer player = level.m_7654_().newPlayer("tester", level, x, y, z);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return player;
    }

    /** Fills a box with one block. */
    static void fill(ServerLevel level, int x1, int y1, int z1, int x2, int y2, int z2, Block block) {
        for (BlockPos p : BlockPos.m_121940_(new BlockPos(x1, y1, z1), new BlockPos(x2, y2, z2))) level.m_7731_(p, block.m_49966_(), 3);
    }

    static InteractionResult rightClick(ServerPlayer player, BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
        return player.f_8941_.m_7179_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND, hit);
    }

    /** The overworld of a new server, with a stone floor at y 63 from -16 to 31 in x and z. */
    static ServerLevel arena() {
        ServerLevel level = server().m_129783_();
        fill(level, -16, 63, -16, 31, 63, 31, Blocks.f_50069_);
        return level;
    }

    /** A new entity of the type at the position, added to the level. */
    static <T extends Entity> T spawn(EntityType<T> type, ServerLevel level, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /** How many of the item lie dropped in the level. */
    static int dropped(ServerLevel level, Item item) {
        return level.allEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_150930_(item))
                .mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum();
    }
}
