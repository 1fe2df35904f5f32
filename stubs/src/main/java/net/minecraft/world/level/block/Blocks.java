// Stand-in for the game's net.minecraft.world.level.block.Blocks: the game's blocks that the mod names, as plain identities.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    private Blocks() {}

    public static final Block f_50016_ = register("air", new Block(props(0).m_60910_().m_60996_().m_280596_()));
    public static final Block f_50069_ = register("stone", pickaxe(1.5F));
    public static final Block f_50752_ = register("bedrock", new Block(props(-1.0F)));
    public static final Block f_49990_ = register("water", new LiquidBlock(() -> Fluids.f_76193_, props(100.0F)));
    public static final Block f_49991_ = register("lava", new LiquidBlock(() -> Fluids.f_76195_, props(100.0F)));
    public static final Block f_49994_ = register("gravel", new Block(props(0.6F)));
    public static final Block f_50129_ = register("clay", new Block(props(0.6F)));
    public static final Block f_50089_ = register("diamond_ore", pickaxe(3.0F));
    public static final Block f_50090_ = register("diamond_block", pickaxe(5.0F));
    public static final Block f_50083_ = register("fire", new Block(props(0).m_60910_().m_280596_()));
    public static final Block f_50087_ = register("chest", new ChestBlock(props(2.5F)));
    /**
     * None of these blocks is given a light emission, so torch, fire, lava, beacon and sea lantern
     * all give light 0 here, unlike the game, where each of them gives light.
     */
    public static final Block f_50081_ = register("torch", new Block(props(0).m_60910_()));
    public static final Block f_50058_ = register("glass", new Block(props(0.3F)));
    public static final Block f_50135_ = register("soul_sand", new Block(props(0.5F)));
    public static final Block f_50273_ = register("beacon", new Block(props(3.0F)));
    public static final Block f_50312_ = register("wither_skeleton_skull", new Block(props(1.0F)));
    public static final Block f_50386_ = register("sea_lantern", new Block(props(0.3F)));
    public static final Block f_50734_ = register("polished_blackstone", pickaxe(2.0F));
    public static final Block f_152490_ = register("amethyst_block", pickaxe(1.5F));

    static {
        // Further blocks that the structure blueprints name by id.
        for (String id : new String[] {"anvil", "bookshelf", "crafting_table", "cyan_concrete", "cyan_stained_glass",
                "cyan_wool", "deepslate_bricks", "deepslate_tiles", "furnace", "gold_block", "grass_block", "magma_block",
                "oak_leaves", "oak_log", "oak_planks", "obsidian", "polished_andesite", "polished_blackstone_bricks",
                "polished_deepslate", "smooth_quartz", "smooth_stone", "stone_bricks", "white_wool"}) {
            // Every id here gets the same hardness of 2.0 and requires the correct tool. In the
            // game, wool, leaves, planks, glass and the others each have their own strength and
            // tool.
            register(id, pickaxe(2.0F));
        }
        register("blue_orchid", new Block(props(0).m_60910_()));
        register("white_tulip", new Block(props(0).m_60910_()));
    }

    private static BlockBehaviour.Properties props(float destroyTime) {
        return BlockBehaviour.Properties.m_284310_().m_60978_(destroyTime);
    }

    private static Block pickaxe(float destroyTime) {
        BlockBehaviour.Properties p = props(destroyTime).m_60999_();
        p.mineableWithPickaxe = true;
        return new Block(p);
    }

    private static Block register(String id, Block block) {
        return BuiltInRegistries.f_256975_.register(new ResourceLocation("minecraft", id), block);
    }
}
