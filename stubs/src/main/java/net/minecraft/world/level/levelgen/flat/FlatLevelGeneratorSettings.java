// Stand-in for the game's net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings: layers, biome and flags.
package net.minecraft.world.level.levelgen.flat;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class FlatLevelGeneratorSettings {
    public static final Codec<FlatLevelGeneratorSettings> f_70347_ = Codec.of(FlatLevelGeneratorSettings::decode, FlatLevelGeneratorSettings::encode);

    private final List<FlatLayerInfo> layersInfo;
    private final ResourceLocation biome;
    private final boolean addLakes, decoration;

    public FlatLevelGeneratorSettings(List<FlatLayerInfo> layers, ResourceLocation biome, boolean addLakes, boolean decoration) {
        this.layersInfo = List.copyOf(layers);
        this.biome = biome;
        this.addLakes = addLakes;
        this.decoration = decoration;
    }

    public List<FlatLayerInfo> m_70401_() { return layersInfo; }
    public ResourceLocation biome() { return biome; }
    public boolean addLakes() { return addLakes; }
    public boolean decoration() { return decoration; }

    private static FlatLevelGeneratorSettings decode(JsonElement json) {
        JsonObject o = json.getAsJsonObject();
        List<FlatLayerInfo> layers = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("layers")) {
            JsonObject layer = e.getAsJsonObject();
            ResourceLocation id = new ResourceLocation(layer.get("block").getAsString());
            Block block = BuiltInRegistries.f_256975_.m_7745_(id);
            // An unknown block id throws here, where the game's codec reports a decode error
            // instead.
            if (block == null) throw new IllegalArgumentException("Unknown block in flat layers: " + id);
            // The height is not range-checked here, unlike the game's layer codec.
            layers.add(new FlatLayerInfo(layer.get("height").getAsInt(), block));
        }
        ResourceLocation biome = new ResourceLocation(o.has("biome") ? o.get("biome").getAsString() : "minecraft:plains");
        return new FlatLevelGeneratorSettings(layers, biome,
                o.has("lakes") && o.get("lakes").getAsBoolean(), o.has("features") && o.get("features").getAsBoolean());
    }

    private static JsonElement encode(FlatLevelGeneratorSettings s) {
        JsonObject o = new JsonObject();
        JsonArray layers = new JsonArray();
        for (FlatLayerInfo info : s.layersInfo) {
            JsonObject layer = new JsonObject();
            layer.addProperty("block", String.valueOf(BuiltInRegistries.f_256975_.m_7981_(info.block())));
            layer.addProperty("height", info.m_70337_());
            layers.add(layer);
        }
        o.add("layers", layers);
        o.addProperty("biome", s.biome.toString());
        o.addProperty("lakes", s.addLakes);
        o.addProperty("features", s.decoration);
        return o;
    }
}
