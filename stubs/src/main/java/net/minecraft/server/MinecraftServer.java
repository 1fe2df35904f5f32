// Stand-in for the game's net.minecraft.server.MinecraftServer: its levels, ticks, tasks, advancements and players.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.HashSet;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Queue<Runnable> pendingTasks = new ArrayDeque<>();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Map<ResourceLocation, ConfiguredFeature<?, ?>> configuredFeatures = new LinkedHashMap<>();
    private final Set<ResourceLocation> lootTables = new HashSet<>();
    private final net.minecraft.world.item.crafting.RecipeManager recipes = new net.minecraft.world.item.crafting.RecipeManager();
    private final ServerScoreboard scoreboard = new ServerScoreboard(this);
    private Difficulty difficulty = Difficulty.NORMAL;

    public void addLevel(ServerLevel level) { levels.put(level.m_46472_(), level); }
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public ServerAdvancementManager m_129889_() { return advancements; }
    public ServerScoreboard m_129896_() { return scoreboard; }
    public Map<ResourceLocation, ConfiguredFeature<?, ?>> configuredFeatures() { return configuredFeatures; }
    public Set<ResourceLocation> lootTables() { return lootTables; }
    public net.minecraft.world.item.crafting.RecipeManager m_129894_() { return recipes; }
    public Difficulty m_129910_() { return difficulty; }
    /**
     * The forced flag is ignored and the difficulty is set outright; the game skips a change that
     * is not forced while the difficulty is locked, keeps hardcore worlds on hard and sends the
     * change to players.
     */
    public void m_129827_(Difficulty difficulty, boolean forced) { this.difficulty = difficulty; }
    public BlockPos spawnPos() { return new BlockPos(0, 64, 0); }

    /** Runs the task on the server thread, at the next tick. */
    public void execute(Runnable task) { pendingTasks.add(task); }

    /** One server tick: START, the tasks handed in before it, every level, then END. */
    public void m_5705_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        // Only tasks queued before this loop starts run now, and tasks added while it runs wait
        // for the next tick; the game drains its task queue while waiting between ticks.
        for (int n = pendingTasks.size(); n > 0; n--) pendingTasks.poll().run();
        for (ServerLevel level : levels.values()) level.m_8793_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public void tick(int ticks) { for (int i = 0; i < ticks; i++) m_5705_(); }

    /** A new player in the level, standing at the given position. */
    public ServerPlayer newPlayer(String name, ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(this, level, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        return player;
    }

    /** Saves every level's data and tells the mods that the server stopped. */
    public void stop() {
        for (ServerLevel level : levels.values()) level.m_8895_().m_78151_();
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(this));
    }
}
