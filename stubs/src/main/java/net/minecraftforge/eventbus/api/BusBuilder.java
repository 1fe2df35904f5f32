// Stand-in for Forge's net.minecraftforge.eventbus.api.BusBuilder: only what the mod and the stand-in call.
package net.minecraftforge.eventbus.api;

import net.minecraftforge.eventbus.EventBus;

public final class BusBuilder {
    private BusBuilder() {}

    public static BusBuilder builder() { return new BusBuilder(); }

    public IEventBus build() { return new EventBus(); }
}
