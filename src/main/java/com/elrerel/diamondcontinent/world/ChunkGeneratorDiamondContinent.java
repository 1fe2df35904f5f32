/*
 * Builds a flat world: every column is filled with oreState from y=0 up to the clamped layer
 * count, optionally with a bedrock floor, and each chunk is tagged with biomes from the world's
 * biome provider. Decoration optionally runs VillageGenerator and, on a random roll, spawns one
 * dragon when none is found within 400 blocks. Monster spawns are limited to the diamond zombie
 * and are allowed only when the config permits them. Structure queries always report none.
 */
package com.elrerel.diamondcontinent.world;

import com.elrerel.diamondcontinent.ModConfig;
import com.elrerel.diamondcontinent.entity.EntityDiamondZombie;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;

/**
 * 钻石大陆生成器：整层钻石矿地形，可选基岩底层，
 * 装饰阶段生成村庄和钻石龙。
 */
public class ChunkGeneratorDiamondContinent implements IChunkGenerator {

    private final World world;
    /**
     * Shared by both generation steps; each step reseeds it before use, so the seed set in the
     * constructor matters only until the first chunk.
     */
    private final Random rand;

    /**
     * Both block states are looked up once per generator and reused for every block placed.
     */
    private final IBlockState oreState = Blocks.field_150482_ag.func_176223_P();
    private final IBlockState bedrockState = Blocks.field_150357_h.func_176223_P();

    public ChunkGeneratorDiamondContinent(World worldIn) {
        this.world = worldIn;
        this.rand = new Random(worldIn.func_72905_C());
    }

    /**
     * IChunkGenerator.func_185932_a - 生成方块地形。
     */
    @Override
    public Chunk func_185932_a(int x, int z) {
        // Reseeded from the chunk coordinates alone, without the world seed. Decoration reseeds
        // the same Random from the world seed and its own chunk.
        rand.setSeed((long) x * 341873128712L + (long) z * 132897987541L);

        ChunkPrimer primer = new ChunkPrimer();
        // Clamped to 1..250: layers of 0 or less still give one layer, and layers=300 gives 250,
        // which keeps the fill inside the 256-block world height.
        int top = Math.max(1, Math.min(ModConfig.layers, 250));

        for (int bx = 0; bx < 16; bx++) {
            for (int bz = 0; bz < 16; bz++) {
                // Fills y = 0 to top-1, so with top=64 the highest terrain block is at y=63.
                for (int y = 0; y < top; y++) {
                    primer.func_177855_a(bx, y, bz, oreState);
                }
                // The clamp makes top at least 1, so only the config flag decides whether y=0 is
                // overwritten with bedrock after the fill.
                if (ModConfig.bedrockFloor && top >= 1) {
                    primer.func_177855_a(bx, 0, bz, bedrockState);
                }
            }
        }

        Chunk chunk = new Chunk(world, primer, x, z);

        // 群系填充 —— 按维度的群系提供器写入区块群系数组
        Biome[] biomes = world.func_72959_q().func_76933_b((Biome[]) null, x * 16, z * 16, 16, 16);
        byte[] biomeArray = chunk.func_76605_m();
        // Copied index by index over biomeArray.length, so biomes must hold at least that many
        // entries; each id is masked to 0..255 to fit the byte array.
        for (int i = 0; i < biomeArray.length; i++) {
            biomeArray[i] = (byte) (Biome.func_185362_a(biomes[i]) & 255);
        }

        chunk.func_76603_b();
        return chunk;
    }

    @Override
    public void func_185931_b(int x, int z) {
        // XORs the world seed with the same coordinate hash used for terrain, so decoration of a
        // given chunk repeats within one world but differs between worlds.
        rand.setSeed(world.func_72905_C() ^ ((long) x * 341873128712L + (long) z * 132897987541L));
        if (ModConfig.generateVillages) {
            // A village failure is printed with its stack trace, and the dragon step below still
            // runs.
            try {
                VillageGenerator.generate(world, x, z, rand);
            } catch (Throwable t) {
                System.err.println("[钻石大陆] 村庄生成失败 @" + x + "," + z + " -> " + t);
                t.printStackTrace();
            }
        }

        if (ModConfig.dragonRarity > 0) {
            try {
                // One chance in dragonRarity per decorated chunk, so dragonRarity=50 gives a 2%
                // roll. The guard above keeps nextInt from getting a zero or negative bound, which
                // it would reject.
                if (rand.nextInt(ModConfig.dragonRarity) == 0) {
                    // The centre column of the chunk; chunk x=3 gives block x=56.
                    int bx = x * 16 + 8;
                    int bz = z * 16 + 8;
                    // Looks for an existing dragon in an 800 by 800 box over the full height
                    // 0..256 around that centre, so at most one spawns per such area.
                    List<com.elrerel.diamondcontinent.entity.EntityDiamondDragon> nearby =
                            world.func_72872_a(
                                    com.elrerel.diamondcontinent.entity.EntityDiamondDragon.class,
                                    new AxisAlignedBB(bx - 400, 0, bz - 400, bx + 400, 256, bz + 400));
                    if (nearby.isEmpty()) {
                        com.elrerel.diamondcontinent.entity.EntityDiamondDragon dragon =
                                new com.elrerel.diamondcontinent.entity.EntityDiamondDragon(world);
                        // Spawns 28 blocks above the configured layer count with a random yaw and
                        // level pitch; layers=64 puts it at y=92.
                        dragon.func_70012_b(bx + 0.5D, ModConfig.layers + 28,
                                bz + 0.5D, rand.nextFloat() * 360.0F, 0.0F);
                        world.func_72838_d(dragon);
                        System.out.println("[钻石大陆] 钻石龙已在 " + bx + " / " + bz + " 降临");
                    }
                }
            } catch (Throwable t) {
                System.err.println("[钻石大陆] 钻石龙生成失败 -> " + t);
                t.printStackTrace();
            }
        }
    }

    @Override
    public boolean func_185933_a(Chunk chunkIn, int x, int z) {
        return false;
    }

    @Override
    public void func_180514_a(Chunk chunkIn, int x, int z) {
    }

    @Override
    public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos) {
        // Any creature type other than MONSTER, or any type at all when monsters are disallowed,
        // gets an empty list.
        if (!ModConfig.allowMonsters || creatureType != EnumCreatureType.MONSTER) {
            return Collections.emptyList();
        }
        List<Biome.SpawnListEntry> list = new ArrayList<Biome.SpawnListEntry>();
        // The diamond zombie is the only entry, with weight 100 and groups of 1 to 3.
        list.add(new Biome.SpawnListEntry(EntityDiamondZombie.class, 100, 1, 3));
        return list;
    }

    @Override
    public boolean func_193414_a(World worldIn, String structureName, BlockPos pos) {
        // Structure lookups report nothing: false here and a null position in the method below.
        return false;
    }

    @Override
    public BlockPos func_180513_a(World worldIn, String structureName, BlockPos position, boolean findUnexplored) {
        return null;
    }
}
