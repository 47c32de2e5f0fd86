// Stand-in for Minecraft 1.21.
package net.minecraft.world.entity.npc;

import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    public interface ItemListing {
        /**
         * Takes java.util.Random, not RandomSource.
         */
        MerchantOffer getOffer(LivingEntity trader, Random random);
    }
}
