/*
 * Client-side setup that first runs the common preInit, then binds inventory models for the portal
 * block and the compressed-diamond items, then registers a renderer factory for each of the four
 * custom entity classes. Each stage has its own catch, so a failure in one is only printed to
 * stderr and the later stages still run.
 */
package com.elrerel.diamondcontinent.proxy;

import com.elrerel.diamondcontinent.ModBlocks;
import com.elrerel.diamondcontinent.ModItems;
import com.elrerel.diamondcontinent.client.render.RenderDiamondDragon;
import com.elrerel.diamondcontinent.client.render.RenderDiamondGolem;
import com.elrerel.diamondcontinent.client.render.RenderDiamondVillager;
import com.elrerel.diamondcontinent.client.render.RenderDiamondZombie;
import com.elrerel.diamondcontinent.entity.EntityDiamondDragon;
import com.elrerel.diamondcontinent.entity.EntityDiamondGolem;
import com.elrerel.diamondcontinent.entity.EntityDiamondVillager;
import com.elrerel.diamondcontinent.entity.EntityDiamondZombie;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The annotation limits this class to the client side, where the model and rendering classes it
 * calls exist.
 */
@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {
    @Override
    public void preInit() {
        // CommonProxy.preInit has an empty body, so this call adds no work now, but it keeps any
        // shared setup ahead of the client steps.
        super.preInit();

        // 传送门方块的物品栏模型，失败时只记录错误
        try {
            // Metadata 0 with the "inventory" variant selects the model for this item; the
            // location is a fixed string, unlike the compressed items, whose model names come from
            // their registry names.
            ModelLoader.setCustomModelResourceLocation(
                Item.func_150898_a(ModBlocks.diamondPortal), 0,
                new ModelResourceLocation("diamondcontinent:diamond_portal", "inventory"));
        } catch (Throwable t) {
            // Only the message is printed, with no stack trace, and preInit goes on to the next
            // stage.
            System.err.println("[钻石大陆] 模型注册失败: " + t.getMessage());
        }

        registerCompressedItemModels();

        // 注册实体渲染器，失败时只记录错误
        try {
            // Each anonymous factory receives the RenderManager only when Forge later asks for a
            // renderer, so no renderer object is built during preInit.
            RenderingRegistry.registerEntityRenderingHandler(EntityDiamondVillager.class,
                    new IRenderFactory<EntityDiamondVillager>() {
                        @Override public Render<? super EntityDiamondVillager> createRenderFor(RenderManager manager) {
                            return new RenderDiamondVillager(manager);
                        }
                    });
            RenderingRegistry.registerEntityRenderingHandler(EntityDiamondZombie.class,
                    new IRenderFactory<EntityDiamondZombie>() {
                        @Override public Render<? super EntityDiamondZombie> createRenderFor(RenderManager manager) {
                            return new RenderDiamondZombie(manager);
                        }
                    });
            RenderingRegistry.registerEntityRenderingHandler(EntityDiamondGolem.class,
                    new IRenderFactory<EntityDiamondGolem>() {
                        @Override public Render<? super EntityDiamondGolem> createRenderFor(RenderManager manager) {
                            return new RenderDiamondGolem(manager);
                        }
                    });
            RenderingRegistry.registerEntityRenderingHandler(EntityDiamondDragon.class,
                    new IRenderFactory<EntityDiamondDragon>() {
                        @Override public Render<? super EntityDiamondDragon> createRenderFor(RenderManager manager) {
                            return new RenderDiamondDragon(manager);
                        }
                    });
        } catch (Throwable t) {
            // All four registrations share this one try, so an exception in any of them skips the
            // ones after it.
            System.err.println("[钻石大陆] 实体渲染器注册失败: " + t.getMessage());
        }
    }

    /**
     * 给 10 个压缩钻石系列物品（与 ModItems 对应）注册 inventory 模型，
     * 模型名取自物品的注册名。
     */
    private void registerCompressedItemModels() {
        // The array length (10) is the denominator in the summary line printed at the end.
        Item[] items = new Item[]{
            ModItems.compressedDiamondIngot,
            ModItems.compressedDiamondSword,
            ModItems.compressedDiamondPickaxe,
            ModItems.compressedDiamondAxe,
            ModItems.compressedDiamondShovel,
            ModItems.compressedDiamondHoe,
            ModItems.compressedDiamondHelmet,
            ModItems.compressedDiamondChestplate,
            ModItems.compressedDiamondLeggings,
            ModItems.compressedDiamondBoots
        };
        int ok = 0;
        for (Item item : items) {
            try {
                // A null entry or an item with no registry name is skipped and not counted,
                // because the model location is built from the registry name.
                if (item == null || item.getRegistryName() == null) {
                    System.err.println("[钻石大陆] 跳过未注册物品的模型: " + item);
                    continue;
                }
                ModelLoader.setCustomModelResourceLocation(item, 0,
                    new ModelResourceLocation(item.getRegistryName(), "inventory"));
                // ok counts only successful bindings; for example, two skipped items and no
                // exceptions print 8 / 10.
                ok++;
            } catch (Throwable t) {
                // Catching per item lets one failing item be logged while the loop continues with
                // the rest.
                System.err.println("[钻石大陆] 物品模型注册失败 " + item + " -> " + t);
            }
        }
        System.out.println("[钻石大陆] 已注册压缩钻石物品模型 " + ok + " / " + items.length + " 件");
    }
}
