/*
 * World-generation feature that places diamond-themed buildings at a fixed height and fills them
 * with villagers and sometimes a golem. Each placement may log, builds with a 35 percent chance,
 * pulls the origin back so the building stays in its chunk, and picks one of five types.
 * buildCluster instead puts one random building in each 8x8 quarter of the chunk. Both paths go
 * through building, which dispatches on type and bumps a static counter read by the log line. Mobs
 * are added only when a server level is available.
 */
package com.elrerel.diamondcontinent.world;

import com.mojang.serialization.Codec;
import com.elrerel.diamondcontinent.DiamondContinent;
import com.elrerel.diamondcontinent.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * 钻石村庄：每次按概率随机建造一种建筑：水井 / 小屋 / 房子 / 塔 / 广场，
 * 并生成钻石村民，部分建筑可能附带钻石魔像。
 */
public class DiamondVillageFeature extends Feature<NoneFeatureConfiguration> {

    private static final int FLOOR_Y = 15;
    /**
     * Percent chance per placement: nextInt(100) values 0..34 build and 35..99 return false.
     */
    private static final int BUILD_CHANCE = 35;

    public DiamondVillageFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        BlockPos origin = ctx.m_159777_();
        RandomSource random = ctx.m_225041_();

        // calls is incremented before the test, so calls 1..8 and then every fortieth (40, 80,
        // ...) are logged with the built and calls totals.
        if (++calls <= 8 || calls % 40 == 0)
            DiamondContinent.LOGGER.info("[钻石大陆] 村庄 Feature 第 {} 次被调用 @ {}  {}/{} 已建房 ✔",
                    calls, origin, built, calls);

        // The log runs before this roll, so skipped placements are counted in calls but not in
        // built.
        if (random.m_188503_(100) >= BUILD_CHANCE) return false;

        int x = origin.m_123341_();
        int z = origin.m_123343_();
        int cx = x & 15, cz = z & 15;
        // E.g. local x 13 moves back by 5 to 8; a start at local 8 or less leaves room for the
        // widest, seven-block building, ending at local 14.
        if (cx > 8) x -= cx - 8;
        if (cz > 8) z -= cz - 8;

        // Values 0..3 pick well, hut, house and tower; 4 falls to the plaza default.
        int type = random.m_188503_(5);
        building(level, type, x, z, random);
        return true;
    }
    /**
     * Static, so the totals build up across every instance; only the log line reads them.
     */
    private static int calls = 0, built = 0;

    /**
     * A village cluster for the generator: one building of a random type in each 8x8 quarter of
     * the origin's chunk, so every building stays inside that chunk.
     */
    public void buildCluster(WorldGenLevel level, BlockPos origin, RandomSource random) {
        // Clearing the low four bits gives the chunk's minimum corner, e.g. 37 becomes 32 and -5
        // becomes -16.
        int x0 = origin.m_123341_() & ~15;
        int z0 = origin.m_123343_() & ~15;
        // Visits the four quarter origins (0,0), (0,8), (8,0) and (8,8); each building type is at
        // most seven blocks wide, so it fits its quarter.
        for (int qx = 0; qx < 16; qx += 8) {
            for (int qz = 0; qz < 16; qz += 8) {
                building(level, random.m_188503_(5), x0 + qx, z0 + qz, random);
            }
        }
    }

    private void building(WorldGenLevel level, int type, int x, int z, RandomSource random) {
        switch (type) {
            case 0 -> well(level, x, FLOOR_Y, z, random);
            case 1 -> hut(level, x, FLOOR_Y, z, random);
            case 2 -> house(level, x, FLOOR_Y, z, random);
            case 3 -> tower(level, x, FLOOR_Y, z, random);
            default -> plaza(level, x, FLOOR_Y, z, random);
        }
        // Counted on every call, including those from buildCluster.
        built++;
    }

    // ========== helpers ==========
    private void ore(WorldGenLevel l,int x,int y,int z){l.m_7731_(new BlockPos(x,y,z),Blocks.f_50089_.m_49966_(),3);}
    private void gem(WorldGenLevel l,int x,int y,int z){l.m_7731_(new BlockPos(x,y,z),Blocks.f_50090_.m_49966_(),3);}
    private void air(WorldGenLevel l,int x,int y,int z){l.m_7731_(new BlockPos(x,y,z),Blocks.f_50016_.m_49966_(),3);}
    private void torch(WorldGenLevel l,int x,int y,int z){l.m_7731_(new BlockPos(x,y,z),Blocks.f_50081_.m_49966_(),3);}

    private void floor(WorldGenLevel l,int x0,int y,int z0,int sx,int sz){
        // Lays an sx by sz rectangle of diamond blocks starting at x0,z0 at height y.
        for(int dx=0;dx<sx;dx++) for(int dz=0;dz<sz;dz++) gem(l,x0+dx,y,z0+dz);
    }

    // ========== 水井 ==========
    private void well(WorldGenLevel l,int x,int y,int z,RandomSource r){
        floor(l,x,y,z,3,3);
        // 井壁
        for(int dx=0;dx<3;dx++) for(int dz=0;dz<3;dz++) ore(l,x+dx,y+1,z+dz);
        // Written after the ore ring, so the centre becomes water in a one-block basin.
        l.m_7731_(new BlockPos(x+1,y+1,z+1),Blocks.f_49990_.m_49966_(),3); // 水源
        for(int dx=0;dx<3;dx++) for(int dz=0;dz<3;dz++){
            // The centre is skipped so the water stays open up to the diamond cap at y+3.
            if(dx==1&&dz==1)continue; ore(l,x+dx,y+2,z+dz);
        }
        gem(l,x+1,y+3,z+1); // 顶盖
        spawnVillagers(l,x+1,y+1,z+1,r,1,2);
    }

    // ========== 小屋 ==========
    private void hut(WorldGenLevel l,int x,int y,int z,RandomSource r){
        floor(l,x,y,z,5,5);
        for(int dx=0;dx<5;dx++) for(int dz=0;dz<5;dz++){
            // Outer ring is a three-high ore wall; the 3x3 interior is cleared to air.
            boolean edge=dx==0||dx==4||dz==0||dz==4;
            for(int dy=1;dy<=3;dy++){
                if(edge)ore(l,x+dx,y+dy,z+dz); else air(l,x+dx,y+dy,z+dz);
            }
        }
        // Two-high door in the middle of the +z wall, cut after the walls.
        air(l,x+2,y+1,z+4); air(l,x+2,y+2,z+4); // 门
        for(int dx=0;dx<5;dx++) for(int dz=0;dz<5;dz++) gem(l,x+dx,y+4,z+dz);
        // Torches go on interior cells, after the walls, so the air pass does not remove them.
        torch(l,x+1,y+3,z+1); torch(l,x+3,y+3,z+3);
        spawnVillagers(l,x+2,y+1,z+2,r,1,3);
    }

    // ========== 房子 ==========
    private void house(WorldGenLevel l,int x,int y,int z,RandomSource r){
        // Seven by six footprint with four-high walls; corner columns and the top wall row are
        // diamond block.
        int sx=7,sz=6,h=4;
        floor(l,x,y,z,sx,sz);
        for(int dx=0;dx<sx;dx++) for(int dz=0;dz<sz;dz++){
            boolean edge=dx==0||dx==sx-1||dz==0||dz==sz-1;
            for(int dy=1;dy<=h;dy++){
                if(edge){
                    boolean corner=(dx==0||dx==sx-1)&&(dz==0||dz==sz-1);
                    if(corner||dy==h)gem(l,x+dx,y+dy,z+dz); else ore(l,x+dx,y+dy,z+dz);
                } else air(l,x+dx,y+dy,z+dz);
            }
        }
        // 屋顶
        for(int dx=0;dx<sx;dx++)for(int dz=0;dz<sz;dz++) gem(l,x+dx,y+h+1,z+dz);
        // 前后墙窗户
        for(int dx=1;dx<sx-1;dx+=2){
            // Window blocks at dx 1, 3 and 5 on both the front and back walls at y+2.
            l.m_7731_(new BlockPos(x+dx,y+2,z),Blocks.f_50058_.m_49966_(),3);
            l.m_7731_(new BlockPos(x+dx,y+2,z+sz-1),Blocks.f_50058_.m_49966_(),3);
        }
        // The door is cut after the windows; the one at dx 3 on the back wall would fill it.
        air(l,x+3,y+1,z+sz-1); air(l,x+3,y+2,z+sz-1);
        torch(l,x+1,y+3,z+1); torch(l,x+sx-2,y+3,z+sz-2);
        // Two to four villagers, then a golem on a coin flip.
        spawnVillagers(l,x+3,y+1,z+3,r,2,4);
        if(r.m_188499_()) spawnGolem(l,x+1,y+1,z+1);
    }

    // ========== 塔 ==========
    private void tower(WorldGenLevel l,int x,int y,int z,RandomSource r){
        int s=5; floor(l,x,y,z,s,s);
        // Eight wall layers; layers 3 and 6 are diamond bands and the rest ore.
        for(int dy=1;dy<=8;dy++){
            for(int dx=0;dx<s;dx++)for(int dz=0;dz<s;dz++){
                boolean edge=dx==0||dx==s-1||dz==0||dz==s-1;
                if(edge){if(dy%3==0)gem(l,x+dx,y+dy,z+dz);else ore(l,x+dx,y+dy,z+dz);}
                else air(l,x+dx,y+dy,z+dz);
            }
            // Torches are placed after each layer's loop so that layer's air pass does not erase
            // them.
            if(dy==1||dy==4||dy==7){torch(l,x+1,y+dy,z+1);torch(l,x+s-2,y+dy,z+s-2);}
        }
        // Door on the +z wall, cut after all layers are built.
        air(l,x+2,y+1,z+s-1); air(l,x+2,y+2,z+s-1);
        for(int dx=0;dx<s;dx++)for(int dz=0;dz<s;dz++) gem(l,x+dx,y+9,z+dz);
        // A single diamond block crowns the centre of the y+9 roof.
        gem(l,x+2,y+10,z+2);
        spawnVillagers(l,x+2,y+1,z+2,r,1,3);
        // A golem in one case of three.
        if(r.m_188503_(3)==0)spawnGolem(l,x+2,y+1,z+2);
    }

    // ========== 广场 ==========
    private void plaza(WorldGenLevel l,int x,int y,int z,RandomSource r){
        // Open 7x7 floor with a four-high diamond statue at its centre and a ring of ore floating
        // at y+5.
        floor(l,x,y,z,7,7);
        // 中央雕像
        for(int dy=1;dy<=4;dy++) gem(l,x+3,y+dy,z+3);
        // 上方一圈边框
        for(int dx=0;dx<7;dx++){ ore(l,x+dx,y+5,z); ore(l,x+dx,y+5,z+6);}
        for(int dz=0;dz<7;dz++){ ore(l,x,y+5,z+dz); ore(l,x+6,y+5,z+dz);}
        torch(l,x+1,y+1,z+1);torch(l,x+5,y+1,z+5);
        spawnVillagers(l,x+3,y+1,z+2,r,1,4);
        // A golem in one case of four.
        if(r.m_188503_(4)==0) spawnGolem(l,x+2,y+1,z+4);
    }

    // ========== spawners ==========
    private void spawnVillagers(WorldGenLevel l,int x,int y,int z,RandomSource r,int min,int max){
        // Without a server level nothing is added, and no random numbers are drawn for the count.
        if(l.m_6018_()==null)return;
        // E.g. min 1 and max 4 gives 1 + nextInt(4), so 1..4; Math.max keeps the bound at least 1
        // when max is below min.
        int n=min+r.m_188503_(Math.max(1,max-min+1));
        for(int i=0;i<n;i++){
            spawn(l,ModEntities.DIAMOND_VILLAGER.get(),x,y,z);
        }
    }
    private void spawnGolem(WorldGenLevel l,int x,int y,int z){
        if(l.m_6018_()==null)return;
        spawn(l,ModEntities.DIAMOND_GOLEM.get(),x,y,z);
    }
    // Added through the generated level, not the server's, so the mob is saved with its chunk.
    private void spawn(WorldGenLevel l,EntityType<? extends Mob> type,int x,int y,int z){
        // Returns without adding when the type yields no mob; otherwise the mob is centred on the
        // block and finalized as a structure spawn.
        Mob mob=type.m_20615_(l.m_6018_()); if(mob==null)return;
        mob.m_7678_(x+0.5D,y,z+0.5D,0.0F,0.0F);
        mob.m_6518_(l,l.m_6436_(new BlockPos(x,y,z)),MobSpawnType.STRUCTURE,null,null);
        l.m_47205_(mob);
    }
}
