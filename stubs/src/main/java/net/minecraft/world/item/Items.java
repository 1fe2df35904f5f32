// Stand-in for the game's net.minecraft.world.item.Items: the game's items that the mod names, and an item for each block.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

public final class Items {
    private Items() {}

    /**
     * Air is a plain Item here, where the game registers an AirItem tied to the air block.
     */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));

    static {
        for (ResourceLocation id : BuiltInRegistries.f_256975_.m_6566_().toArray(new ResourceLocation[0])) {
            Block block = BuiltInRegistries.f_256975_.m_7745_(id);
            // Each other block gets a plain BlockItem; in the game some blocks have no item and
            // many use BlockItem subclasses.
            if (block == Blocks.f_50016_ || block == Blocks.f_49990_ || block == Blocks.f_49991_ || block == Blocks.f_50083_) continue;
            register(id.m_135815_(), new BlockItem(block, new Item.Properties()));
        }
    }

    public static final Item f_41959_ = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("diamond_block"));
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_42412_ = register("arrow", new Item(new Item.Properties()));
    public static final Item f_42409_ = register("flint_and_steel", new FlintAndSteelItem(new Item.Properties().m_41503_(64)));
    public static final Item f_42613_ = register("fire_charge", new FireChargeItem(new Item.Properties()));
    public static final Item f_42446_ = register("bucket", new BucketItem(() -> Fluids.f_76191_, new Item.Properties().m_41487_(16)));
    public static final Item f_42411_ = register("bow", new BowItem(new Item.Properties().m_41503_(384)));

    private static Item register(String id, Item item) {
        return BuiltInRegistries.f_257033_.register(new ResourceLocation("minecraft", id), item);
    }
}
