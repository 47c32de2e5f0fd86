// Stand-in for Minecraft 1.21: one trade of a villager.
package net.minecraft.world.item.trading;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

/**
 * Immutable: tracks no uses, demand or special price.
 */
public record MerchantOffer(ItemCost getItemCostA, Optional<ItemCost> getItemCostB, ItemStack getResult, int getMaxUses, int getXp,
        float getPriceMultiplier) {
    public MerchantOffer(ItemCost costA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(costA, Optional.empty(), result, maxUses, xp, priceMultiplier);
    }
}
