/*
 * Adds two rusty-sword behaviours on the Forge bus. A main-hand attack clears the target's hurt
 * cooldown on the server, and crafting the sword grants one criterion of the king_of_all
 * advancement; the two handlers share no state.
 */
package com.elrerel.diamondcontinent;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DiamondContinent.MODID)
public final class RustySwordEvents {
    /**
     * Lowest priority lets other listeners act first; without receiveCanceled, an attack they
     * cancel never reaches this handler.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void attack(AttackEntityEvent event) {
        if (!event.getEntity().m_21205_().m_150930_(ModItems.RUSTY_DIAMOND_SWORD.get())) {
            return;
        }
        // Clear the target's hurt cooldown so every swing can deal damage
        if (!event.getEntity().m_9236_().f_46443_ && event.getTarget() instanceof LivingEntity target) {
            target.f_19802_ = 0;
        }
    }

    @SubscribeEvent
    public static void crafted(PlayerEvent.ItemCraftedEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)
                || !event.getCrafting().m_150930_(ModItems.RUSTY_DIAMOND_SWORD.get())) {
            return;
        }
        // Looks up the advancement by id in the server's advancement list; if it is not loaded the
        // result is null and nothing is granted.
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(
                new ResourceLocation("diamondcontinent", "king_of_all")
        );
        if (advancement != null) {
            // Grants only the crafted_sword criterion; the advancement completes once any other
            // criteria it has are also met.
            player.m_8960_().m_135988_(advancement, "crafted_sword");
        }
    }
}
