/*
 * A deterministic plan for the one large structure a 16-by-16-chunk region may hold. It is derived
 * only from the world seed and the region coordinates, so any chunk can recompute it. forRegion
 * picks a kind and a jittered origin near the region centre, and enabled decides whether it is
 * built. build passes the plan seed to the matching blueprint, which draws through a Sink in
 * structure-local coordinates.
 */
package com.elrerel.diamondcontinent.world;

import java.util.Random;

public final class LargeStructurePlan {

    public static final int REGION_CHUNKS = 16;

    public enum Kind {
        CASTLE,
        CITY,
        MAZE,
        DRAGON_NEST
    }

    /**
     * Nests are always enabled. Other kinds pass a seed-derived draw with chance 0.7 for cities
     * and 0.25 for castles and mazes. A fresh Random is made on each call, so a given plan always
     * gets the same answer.
     */
    public boolean enabled() {
        return kind == Kind.DRAGON_NEST
                || new Random(seed ^ 0x535041525345L).nextDouble() < (kind == Kind.CITY ? 0.7D : 0.25D);
    }

    public interface Sink {
        void set(int x, int y, int z, String block);

        void fill(int x1, int y1, int z1, int x2, int y2, int z2, String block);

        void chest(int x, int y, int z, String loot);
    }

    public final Kind kind;
    public final int originX, originZ, size;
    public final long seed;

    private LargeStructurePlan(Kind kind, int originX, int originZ, int size, long seed) {
        this.kind = kind;
        this.originX = originX;
        this.originZ = originZ;
        this.size = size;
        this.seed = seed;
    }

    public static LargeStructurePlan forRegion(long worldSeed, int regionX, int regionZ) {
        // Each int region coordinate is widened to long by the long constant before multiplying.
        long s = worldSeed ^ (regionX * 341873128712L) ^ (regionZ * 132897987541L) ^ 0x4449414d4f4e44L;
        Random random = new Random(s);
        // nextInt(3) covers only CASTLE, CITY and MAZE; DRAGON_NEST comes only from the fallback
        // below.
        Kind kind = Kind.values()[random.nextInt(3)];
        int size = kind == Kind.CITY ? 160 : (kind == Kind.CASTLE ? 128 : 112);
        int margin = (REGION_CHUNKS * 16 - size) / 2;
        // Centres the footprint in the 256-block region with ±8 jitter. For example, a 160-wide
        // city in region 0 has margin 48 and an origin from 40 to 56.
        int x = regionX * REGION_CHUNKS * 16 + margin + random.nextInt(17) - 8;
        int z = regionZ * REGION_CHUNKS * 16 + margin + random.nextInt(17) - 8;
        LargeStructurePlan original = new LargeStructurePlan(kind, x, z, size, s);
        // A disabled plan becomes a dragon nest with chance 1 in 12, placed at fixed offset 48
        // with size 160 and keeping seed s.
        if (!original.enabled() && new Random(s ^ 0x445241474f4eL).nextInt(12) == 0) {
            return new LargeStructurePlan(Kind.DRAGON_NEST, regionX * REGION_CHUNKS * 16 + 48, regionZ * REGION_CHUNKS * 16 + 48, 160, s);
        }
        return original;
    }

    public static LargeStructurePlan atChunk(long worldSeed, int chunkX, int chunkZ) {
        return forRegion(worldSeed, Math.floorDiv(chunkX, REGION_CHUNKS), Math.floorDiv(chunkZ, REGION_CHUNKS));
    }

    /**
     * The low edge is inclusive and the high edge origin+size is exclusive; padding widens every
     * side equally.
     */
    public boolean intersects(int minX, int minZ, int maxX, int maxZ, int padding) {
        return maxX >= originX - padding && minX < originX + size + padding
                && maxZ >= originZ - padding && minZ < originZ + size + padding;
    }

    public void build(Sink sink) {
        switch (kind) {
            case CASTLE -> DiamondCastleBlueprint.build(sink, seed);
            case CITY -> DiamondCityBlueprint.build(sink, seed);
            case MAZE -> DiamondMazeBlueprint.build(sink, seed);
            case DRAGON_NEST -> DiamondDragonNestBlueprint.build(sink, seed);
        }
    }
}
