// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec: a JSON-object codec used by the stand-in.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Decodes straight from a JsonObject and throws on failure, unlike DataFixerUpper, which reads
 * through MapLike and returns a DataResult.
 */
public interface MapCodec<A> {
    A decode(JsonObject map);

    void encode(A value, JsonObject into);

    static <A> MapCodec<A> of(Function<JsonObject, A> decoder, BiConsumer<A, JsonObject> encoder) {
        return new MapCodec<>() {
            @Override public A decode(JsonObject map) { return decoder.apply(map); }
            @Override public void encode(A value, JsonObject into) { encoder.accept(value, into); }
        };
    }

    default <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        MapCodec<A> self = this;
        return of(map -> to.apply(self.decode(map)), (value, into) -> self.encode(from.apply(value), into));
    }

    default Codec<A> codec() {
        MapCodec<A> self = this;
        return Codec.of(json -> {
            if (json == null || !json.isJsonObject()) throw new IllegalArgumentException("Not an object: " + json);
            return self.decode(json.getAsJsonObject());
        }, value -> {
            JsonObject obj = new JsonObject();
            self.encode(value, obj);
            return obj;
        });
    }
}
