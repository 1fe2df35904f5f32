// Stand-in for the game's net.minecraft.world.entity.ai.village.poi.PoiType: a point of interest kind (job sites).
package net.minecraft.world.entity.ai.village.poi;

public record PoiType(int maxTickets, int validRange) {}
