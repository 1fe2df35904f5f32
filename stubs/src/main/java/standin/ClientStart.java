// The stand-in's client start: posts the renderer events on the mod bus, builds every registered renderer and gathers the client extensions.
package standin;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;

public final class ClientStart {
    public static final Map<Item, IClientItemExtensions> ITEM_EXTENSIONS = new LinkedHashMap<>();
    public static final Map<FluidType, IClientFluidTypeExtensions> FLUID_TYPE_EXTENSIONS = new LinkedHashMap<>();
    private static EntityModelSet modelSet;
    private static EntityRendererProvider.Context context;

    private ClientStart() {}

    /** Registers layers and renderers through the mod bus, then builds every renderer, in registration order. */
    public static Map<EntityType<?>, EntityRenderer<?>> start(IEventBus modBus) {
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        // Only these two renderer events are posted; Forge's client start also posts the AddLayers
        // and CreateSkullModels events.
        modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));

        Map<ModelLayerLocation, LayerDefinition> definitions = new LinkedHashMap<>();
        layers.forEach((location, supplier) -> definitions.put(location, supplier.get()));
        modelSet = new EntityModelSet(definitions);
        context = new EntityRendererProvider.Context(modelSet);

        Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
        providers.forEach((type, provider) -> renderers.put(type, provider.m_174009_(context)));

        ITEM_EXTENSIONS.clear();
        for (Item item : BuiltInRegistries.f_257033_) item.initializeClient(extensions -> ITEM_EXTENSIONS.put(item, extensions));
        FLUID_TYPE_EXTENSIONS.clear();
        for (FluidType type : BuiltInRegistries.FLUID_TYPE) type.initializeClient(extensions -> FLUID_TYPE_EXTENSIONS.put(type, extensions));
        return Collections.unmodifiableMap(renderers);
    }

    /** The model set the last start built, so tests can bake layers. */
    public static EntityModelSet modelSet() { return modelSet; }

    /** The renderer context the last start built. */
    public static EntityRendererProvider.Context context() { return context; }
}
