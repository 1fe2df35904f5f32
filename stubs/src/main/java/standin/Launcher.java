// The stand-in's launcher: does the game's part of starting a mod (load it, create the server and its levels) and no more.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    private Launcher() {}

    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    /** A loaded mod: its id, its jar or class folder, and its constructed @Mod instance. */
    public record LoadedMod(String modId, Path root, Object instance) {}

    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    private static final List<LoadedMod> MODS = new ArrayList<>();
    private static Dist dist;

    public static void main(String[] args) throws Exception {
        boolean client = args.length > 0 && args[0].equals("client");
        List<LoadedMod> mods = loadMods(client ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        for (LoadedMod mod : mods) printRegistered(mod.modId());
        MinecraftServer server = newServer(0L, new HashMap<>());
        for (ServerLevel level : server.m_129785_()) {
            System.out.println("level " + level.m_46472_().m_135782_() + " (y " + level.m_141937_() + ".." + level.m_151558_()
                    + ", generator " + (level.m_7726_().m_8481_() == null ? "none" : level.m_7726_().m_8481_().getClass().getSimpleName()) + ")");
        }
        if (client) {
            Map<EntityType<?>, ?> renderers = ClientStart.start(MOD_BUS);
            for (Map.Entry<EntityType<?>, ?> e : renderers.entrySet()) {
                System.out.println("renderer " + e.getKey() + " -> " + e.getValue().getClass().getName());
            }
        }
        server.tick(1);
        server.stop();
    }

    // ----- loading -----

    /** Loads every mod on the class path once, as the game does at start; later calls hand back the same mods. */
    public static synchronized List<LoadedMod> loadMods(Dist side) throws IOException {
        if (dist != null) {
            if (dist != side) throw new IllegalStateException("Mods already loaded for " + dist);
            return MODS;
        }
        dist = side;
        // The game's own entries come first.
        for (Class<?> c : new Class<?>[] {net.minecraft.world.level.block.Blocks.class, net.minecraft.world.level.material.Fluids.class,
                net.minecraft.world.item.Items.class, EntityType.class, net.minecraft.world.effect.MobEffects.class, VillagerProfession.class}) {
            forceInit(c);
        }
        BuiltInRegistries.f_256934_.register(new ResourceLocation("flat"), FlatLevelSource.f_64164_);

        ClassLoader loader = Launcher.class.getClassLoader();
        Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
        List<Class<?>> subscribers = new ArrayList<>();
        while (tomls.hasMoreElements()) {
            URL url = tomls.nextElement();
            String toml;
            try (InputStream in = url.openStream()) { toml = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            Matcher m = MOD_ID.matcher(toml);
            // Only the first modId in each mods.toml is read, so a file that lists several mods
            // loads just one of them; a file without any modId is skipped.
            if (!m.find()) continue;
            String modId = m.group(1);
            Path root = rootOf(url);
            Class<?> modClass = null;
            for (String name : classNames(root)) {
                Class<?> c;
                try { c = Class.forName(name, false, loader); } catch (ClassNotFoundException | LinkageError e) { continue; }
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) modClass = c;
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                // The annotation's modid is ignored here, unlike Forge, which registers a
                // subscriber only for the mod it names; any annotated class for this side on any
                // scanned root is taken.
                if (sub != null && List.of(sub.value()).contains(side)) subscribers.add(c);
            }
            if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class in " + root);
            MODS.add(new LoadedMod(modId, root, construct(modClass)));
        }
        for (Class<?> c : subscribers) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
        }
        for (Map.Entry<ResourceKey<? extends net.minecraft.core.Registry<?>>, MappedRegistry<?>> e : BuiltInRegistries.REGISTRIES.entrySet()) {
            MOD_BUS.post(new RegisterEvent(e.getKey(), e.getValue()));
        }
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        MOD_BUS.post(new EntityAttributeCreationEvent(attributes));
        DefaultAttributes.putAll(attributes);
        for (VillagerProfession profession : BuiltInRegistries.f_256735_) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            Int2ObjectMap<VillagerTrades.ItemListing[]> old = VillagerTrades.f_35627_.getOrDefault(profession, new Int2ObjectOpenHashMap<>());
            for (int lvl = 1; lvl <= 5; lvl++) trades.put(lvl, new ArrayList<>(List.of(old.getOrDefault(lvl, new VillagerTrades.ItemListing[0]))));
            // Only villager professions get a trades event here; Forge also posts an event for the
            // wandering trader's trades.
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            Int2ObjectMap<VillagerTrades.ItemListing[]> merged = new Int2ObjectOpenHashMap<>();
            trades.forEach((lvl, list) -> merged.put((int) lvl, list.toArray(new VillagerTrades.ItemListing[0])));
            VillagerTrades.f_35627_.put(profession, merged);
        }
        for (LoadedMod mod : MODS) {
            // Each mod's en_us.json is merged into the one language map on either side; no other
            // language file is read, unlike the game client, which loads the selected language.
            forEachJson(mod.root(), "assets/" + mod.modId() + "/lang/en_us.json", (id, json) -> {
                Map<String, String> texts = new HashMap<>();
                json.getAsJsonObject().entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
                Language.m_128107_().putAll(texts);
            });
        }
        for (ResourceLocation id : BuiltInRegistries.f_279662_.m_6566_()) {
            BuiltInRegistries.f_279662_.m_7745_(id).m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        }
        return MODS;
    }

    private static void forceInit(Class<?> c) {
        try { Class.forName(c.getName(), true, c.getClassLoader()); } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
    }

    private static Object construct(Class<?> modClass) {
        try {
            for (Constructor<?> ctor : modClass.getConstructors()) {
                if (ctor.getParameterCount() == 1 && ctor.getParameterTypes()[0] == FMLJavaModLoadingContext.class) {
                    return ctor.newInstance(new FMLJavaModLoadingContext(MOD_BUS));
                }
            }
            return modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new IllegalStateException("Failed to construct " + modClass.getName(), cause);
        }
    }

    /** The mod's root: the class folder holding META-INF, or the jar. */
    private static Path rootOf(URL toml) throws IOException {
        try {
            if (toml.getProtocol().equals("jar")) {
                return Path.of(((JarURLConnection) toml.openConnection()).getJarFileURL().toURI());
            }
            return Path.of(toml.toURI()).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static List<String> entries(Path root) throws IOException {
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(root)) {
            try (Stream<Path> walk = Files.walk(root)) {
                walk.filter(Files::isRegularFile).forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
            }
        } else {
            try (JarFile jar = new JarFile(root.toFile())) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    JarEntry entry = e.nextElement();
                    if (!entry.isDirectory()) names.add(entry.getName());
                }
            }
        }
        return names;
    }

    private static List<String> classNames(Path root) throws IOException {
        List<String> out = new ArrayList<>();
        for (String n : entries(root)) {
            if (n.endsWith(".class") && !n.contains("-")) out.add(n.substring(0, n.length() - 6).replace('/', '.'));
        }
        return out;
    }

    interface JsonConsumer { void accept(ResourceLocation id, JsonElement json) throws IOException; }

    /** Each JSON file under the prefix, with its id (namespace from data/ or assets/, path below the prefix). */
    private static void forEachJson(Path root, String prefix, JsonConsumer consumer) throws IOException {
        for (String name : entries(root)) {
            if (!(name.equals(prefix) || name.startsWith(prefix + "/")) || !name.endsWith(".json")) continue;
            String ns = name.split("/")[1];
            String path = name.equals(prefix) ? name : name.substring(prefix.length() + 1, name.length() - 5);
            JsonElement json;
            try (InputStream in = read(root, name)) {
                json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            consumer.accept(new ResourceLocation(ns, path), json);
        }
    }

    private static InputStream read(Path root, String name) throws IOException {
        if (Files.isDirectory(root)) return Files.newInputStream(root.resolve(name));
        JarFile jar = new JarFile(root.toFile());
        return new java.io.FilterInputStream(jar.getInputStream(jar.getEntry(name))) {
            @Override public void close() throws IOException { super.close(); jar.close(); }
        };
    }

    // ----- the server -----

    /**
     * A new server on the world store given (saved data by level and name, kept across starts): the overworld plus one level
     * per dimension file of the loaded mods, with the data packs' advancements, loot tables, recipes and configured features;
     * then the mods are told that it started.
     */
    public static MinecraftServer newServer(long seed, Map<String, Map<String, CompoundTag>> world) throws IOException {
        MinecraftServer server = new MinecraftServer();
        // The overworld here has a fixed type (min y -64, height 384) and no chunk generator, and
        // no nether or end is added, unlike the game.
        server.addLevel(new ServerLevel(server, Level.f_46428_, new DimensionType(-64, 384), null, seed,
                world.computeIfAbsent("minecraft:overworld", k -> new HashMap<>())));
        for (LoadedMod mod : MODS) {
            Path root = mod.root();
            Map<ResourceLocation, DimensionType> types = new HashMap<>();
            for (String ns : namespaces(root)) {
                forEachJson(root, "data/" + ns + "/dimension_type", (id, json) -> {
                    JsonObject o = json.getAsJsonObject();
                    types.put(id, new DimensionType(o.get("min_y").getAsInt(), o.get("height").getAsInt()));
                });
            }
            for (String ns : namespaces(root)) {
                forEachJson(root, "data/" + ns + "/dimension", (id, json) -> {
                    JsonObject o = json.getAsJsonObject();
                    // Only dimension types from this same mod's own files are known, so a
                    // dimension that names a vanilla type fails here, though the game would accept
                    // it.
                    DimensionType type = types.get(new ResourceLocation(o.get("type").getAsString()));
                    if (type == null) throw new IllegalStateException("Dimension " + id + " names an unknown type " + o.get("type"));
                    JsonObject gen = o.getAsJsonObject("generator");
                    ResourceLocation genType = new ResourceLocation(gen.get("type").getAsString());
                    Codec<? extends ChunkGenerator> codec = BuiltInRegistries.f_256934_.m_7745_(genType);
                    if (codec == null) throw new IllegalStateException("Dimension " + id + " names an unknown generator " + genType);
                    ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, id);
                    server.addLevel(new ServerLevel(server, key, type, codec.decode(gen), seed,
                            world.computeIfAbsent(id.toString(), k -> new HashMap<>())));
                });
                // Advancements keep only their criterion names; their parent, rewards and display
                // are dropped.
                forEachJson(root, "data/" + ns + "/advancements", (id, json) ->
                        server.m_129889_().add(new Advancement(id, json.getAsJsonObject().getAsJsonObject("criteria").keySet())));
                // Loot tables are recorded by id only; their pools are never read.
                forEachJson(root, "data/" + ns + "/loot_tables", (id, json) -> server.lootTables().add(id));
                // Every recipe file is read as a shaped recipe whatever its type, unlike the game,
                // which picks the serializer from the type field.
                forEachJson(root, "data/" + ns + "/recipes", (id, json) -> server.m_129894_().add(shaped(id, json.getAsJsonObject())));
                forEachJson(root, "data/" + ns + "/worldgen/configured_feature", (id, json) -> {
                    JsonObject o = json.getAsJsonObject();
                    ResourceLocation featureId = new ResourceLocation(o.get("type").getAsString());
                    Feature<?> feature = BuiltInRegistries.f_256990_.m_7745_(featureId);
                    if (feature == null) throw new IllegalStateException("Configured feature " + id + " names an unknown feature " + featureId);
                    server.configuredFeatures().put(id, configured(feature, o.has("config") ? o.get("config") : new JsonObject()));
                });
            }
        }
        // Only ServerStartedEvent is posted; Forge also posts the about-to-start and starting
        // events before it.
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        return server;
    }

    private static <FC extends net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration> ConfiguredFeature<?, ?> configured(Feature<FC> feature, JsonElement config) {
        return new ConfiguredFeature<>(feature, feature.configCodec().decode(config));
    }

    private static RecipeManager.Shaped shaped(ResourceLocation id, JsonObject o) {
        List<String> pattern = new ArrayList<>();
        o.getAsJsonArray("pattern").forEach(e -> pattern.add(e.getAsString()));
        Map<Character, Item> key = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("key").entrySet()) {
            // Each key must name a single item; tag ingredients or lists of choices, which the
            // game accepts, are not handled.
            key.put(e.getKey().charAt(0), item(e.getValue().getAsJsonObject().get("item").getAsString()));
        }
        JsonObject result = o.getAsJsonObject("result");
        return new RecipeManager.Shaped(id, pattern, key, item(result.get("item").getAsString()), result.has("count") ? result.get("count").getAsInt() : 1);
    }

    private static Item item(String id) {
        Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id));
        if (item == null) throw new IllegalStateException("Unknown item " + id);
        return item;
    }

    private static Set<String> namespaces(Path root) throws IOException {
        Set<String> out = new LinkedHashSet<>();
        for (String n : entries(root)) if (n.startsWith("data/")) out.add(n.split("/")[1]);
        return out;
    }

    private static void printRegistered(String modId) {
        System.out.println("[" + modId + "] registered:");
        for (Map.Entry<ResourceKey<? extends net.minecraft.core.Registry<?>>, MappedRegistry<?>> e : BuiltInRegistries.REGISTRIES.entrySet()) {
            List<String> ids = new ArrayList<>();
            for (ResourceLocation id : e.getValue().m_6566_()) if (id.m_135827_().equals(modId)) ids.add(id.m_135815_());
            if (!ids.isEmpty()) System.out.println("  " + e.getKey().m_135782_() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
    }
}
