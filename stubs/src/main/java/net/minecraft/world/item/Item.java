// Stand-in for the game's net.minecraft.world.item.Item (with Forge's IForgeItem methods): only what the mod and the stand-in call.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;
    private final Item craftingRemainingItem;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.craftingRemainingItem = properties.craftingRemainingItem;
    }

    @Override public Item m_5456_() { return this; }

    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }
    public boolean m_41465_() { return maxDamage > 0; }
    public Item m_41469_() { return craftingRemainingItem; }

    /** Right-click in the air. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /** Right-click on a block, when nothing took the click before. */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /** The player lets go of the use button. */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
    public boolean m_5812_(ItemStack stack) { return false; }
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
    public int m_8105_(ItemStack stack) { return 0; }
    public boolean m_8096_(BlockState state) { return false; }
    public float m_8102_(ItemStack stack, BlockState state) { return 1.0F; }

    /** After a block is mined with this item. */
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, net.minecraft.core.BlockPos pos, LivingEntity miner) { return false; }

    /** After this item hit an entity. */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    /** Attack speed modifier this item gives its holder's main hand (0 for plain items). */
    public double attackSpeedModifier() { return 0.0D; }
    /** Attack damage modifier this item gives its holder's main hand. */
    public double attackDamageModifier() { return 0.0D; }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.f_257033_.m_7981_(this)); }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Item craftingRemainingItem;

        public Properties m_41487_(int size) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            maxStackSize = size;
            return this;
        }

        public Properties m_41499_(int damage) { return maxDamage == 0 ? m_41503_(damage) : this; }

        public Properties m_41503_(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        public Properties m_41495_(Item remainder) { craftingRemainingItem = remainder; return this; }
    }
}
