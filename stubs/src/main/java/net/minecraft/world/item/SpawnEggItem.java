// Stand-in for the game's net.minecraft.world.item.SpawnEggItem: only what the mod and the stand-in call.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;
    private final int backgroundColor, highlightColor;

    public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    protected EntityType<?> getDefaultType() { return defaultType; }

    /**
     * Ignores the tag, where the game first takes a type named in its EntityTag.
     */
    public EntityType<?> m_43228_(CompoundTag tag) { return getDefaultType(); }

    public int m_43211_(int layer) { return layer == 0 ? backgroundColor : highlightColor; }
}
