// Stand-in for the game's net.minecraft.world.entity.npc.Villager: only what the mod and the stand-in call.
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.List;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    private VillagerData villagerData = new VillagerData(VillagerType.f_35821_, VillagerProfession.f_35585_, 1);

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_35503_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 48.0D);
    }

    public VillagerData m_7141_() { return villagerData; }
    public void m_34375_(VillagerData data) { this.villagerData = data; }

    /** The offers of every level up to the villager's own, from its profession's listings. */
    public List<MerchantOffer> m_6616_() {
        // A new list is built on each call from every listing of each level up to the villager's;
        // the game keeps stored offers and adds two random listings per level as the villager
        // levels up.
        List<MerchantOffer> offers = new ArrayList<>();
        Int2ObjectMap<VillagerTrades.ItemListing[]> byLevel = VillagerTrades.f_35627_.get(villagerData.m_35571_());
        if (byLevel == null) return offers;
        for (int lvl = 1; lvl <= villagerData.m_35576_(); lvl++) {
            VillagerTrades.ItemListing[] listings = byLevel.get(lvl);
            if (listings == null) continue;
            for (VillagerTrades.ItemListing listing : listings) {
                MerchantOffer offer = listing.m_213663_(this, f_19796_);
                if (offer != null) offers.add(offer);
            }
        }
        return offers;
    }

    @Override public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128359_("Profession", String.valueOf(BuiltInRegistries.f_256735_.m_7981_(villagerData.m_35571_())));
        tag.m_128405_("Level", villagerData.m_35576_());
    }

    @Override public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Profession")) {
            VillagerProfession p = BuiltInRegistries.f_256735_.m_7745_(new ResourceLocation(tag.m_128461_("Profession")));
            if (p != null) villagerData = villagerData.m_35565_(p).m_35561_(tag.m_128451_("Level"));
        }
    }
}
