// Stand-in for the game's net.minecraft.client.model.geom.ModelLayers: only the vanilla locations the mod and the stand-in name.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171162_ = main("player");
    public static final ModelLayerLocation f_171164_ = inner("player");
    public static final ModelLayerLocation f_171165_ = outer("player");
    public static final ModelLayerLocation f_171210_ = main("villager");
    public static final ModelLayerLocation f_171223_ = main("zombie");
    public static final ModelLayerLocation f_171226_ = inner("zombie");
    public static final ModelLayerLocation f_171227_ = outer("zombie");
    public static final ModelLayerLocation f_171192_ = main("iron_golem");
    public static final ModelLayerLocation f_233548_ = main("warden");
    public static final ModelLayerLocation f_171285_ = main("creeper");
    public static final ModelLayerLocation f_171236_ = main("skeleton");
    public static final ModelLayerLocation f_171237_ = inner("skeleton");
    public static final ModelLayerLocation f_171238_ = outer("skeleton");

    /**
     * Unlike the game's ModelLayers, none of these helpers records its location in a set of all
     * known layers.
     */
    private static ModelLayerLocation main(String model) { return location(model, "main"); }
    private static ModelLayerLocation location(String model, String layer) { return new ModelLayerLocation(new ResourceLocation("minecraft", model), layer); }
    private static ModelLayerLocation inner(String model) { return location(model, "inner_armor"); }
    private static ModelLayerLocation outer(String model) { return location(model, "outer_armor"); }
}
