// Stand-in for DataFixerUpper's com.mojang.serialization.Codec: a JSON-based codec used by the stand-in.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * This stub reads and writes Gson trees and throws IllegalArgumentException on bad input, whereas
 * DataFixerUpper codecs work through DynamicOps and report failure as a DataResult.
 */
public interface Codec<A> {
    A decode(JsonElement json);

    JsonElement encode(A value);

    static <A> Codec<A> of(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
        return new Codec<>() {
            @Override public A decode(JsonElement json) { return decoder.apply(json); }
            @Override public JsonElement encode(A value) { return encoder.apply(value); }
        };
    }

    static <A> Codec<A> unit(Supplier<A> value) { return of(json -> value.get(), v -> new JsonObject()); }

    Codec<Integer> INT = of(json -> {
        if (json == null || !json.isJsonPrimitive() || !json.getAsJsonPrimitive().isNumber())
            throw new IllegalArgumentException("Not a number: " + json);
        return json.getAsInt();
    }, JsonPrimitive::new);

    Codec<String> STRING = of(json -> {
        if (json == null || !json.isJsonPrimitive() || !json.getAsJsonPrimitive().isString())
            throw new IllegalArgumentException("Not a string: " + json);
        return json.getAsString();
    }, JsonPrimitive::new);

    Codec<Boolean> BOOL = of(json -> {
        if (json == null || !json.isJsonPrimitive() || !json.getAsJsonPrimitive().isBoolean())
            throw new IllegalArgumentException("Not a boolean: " + json);
        return json.getAsBoolean();
    }, JsonPrimitive::new);

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return MapCodec.of(map -> {
            JsonElement e = map.get(name);
            if (e == null) throw new IllegalArgumentException("No key " + name + " in " + map);
            return self.decode(e);
        }, (value, into) -> into.add(name, self.encode(value)));
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        Codec<A> self = this;
        return of(json -> to.apply(self.decode(json)), value -> self.encode(from.apply(value)));
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return of(json -> {
            if (json == null || !json.isJsonArray()) throw new IllegalArgumentException("Not a list: " + json);
            List<A> out = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) out.add(self.decode(e));
            return List.copyOf(out);
        }, list -> {
            JsonArray arr = new JsonArray();
            for (A a : list) arr.add(self.encode(a));
            return arr;
        });
    }
}
