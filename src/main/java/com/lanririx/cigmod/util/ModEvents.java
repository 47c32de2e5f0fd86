/*
 * Adds custom merchant offers when Forge builds the trade tables for a villager profession.
 * Farmers get one extra level-1 offer selling tobacco seeds. The cigarette vendor profession gets
 * offers spread over levels 1 to 4. Several of its higher-level offers take a second cost, an
 * existing pack, so a cheaper pack is traded up into a better one. Each offer is registered as a
 * lambda that builds a fresh MerchantOffer whenever the villager rolls trades; the trader and
 * random arguments are ignored, so every roll yields the same offer.
 */
package com.lanririx.cigmod.util;

import com.lanririx.cigmod.item.ModItem;
import com.lanririx.cigmod.villager.ModVillagers;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registration on the FORGE bus is what routes VillagerTradesEvent, which is fired on that bus, to
 * the static handler below.
 */
@Mod.EventBusSubscriber(modid = "cigmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {
    /**
     * The event fires once per profession. A profession can enter at most one branch, because the
     * two checks test different professions.
     */
    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        if(event.getType() == VillagerProfession.FARMER) {
            // The map is keyed by villager level. Calling get on a level with no list would return
            // null, so the code relies on each indexed level already holding a list.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            // In the farmer's offer, 3 emeralds buy 1 seed pack, with 6 uses before restock, 4
            // experience per trade and a 0.05 demand multiplier.
            int villagerLevel = 1;

            // Custom trade for farmer to sell tobacco seeds
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    // Input cost, e.g. 3 emeralds
                    new ItemCost(Items.EMERALD, 3),
                    // Resulting item, tobacco seeds
                    new ItemStack(ModItem.TOBACCO_SEEDS.get(), 1),
                    // Max uses (stock)
                    6,
                    // Villager experience gain on trade
                    4,
                    // Price multiplier: how much demand increases price
                    0.05f
            ));
        }

        // get() resolves the registered profession, so this branch can only match once
        // ModVillagers has registered its deferred entries on the mod event bus.
        if(event.getType() == ModVillagers.CIGARETTE_VENDOR.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            // Offers are placed at villagerLevel through villagerLevel + 3, that is levels 1 to 4.
            // Level 5 receives no custom offer. For example, the golden cigarette offer costs 64
            // emeralds plus a red marobro pack bought at level 3.
            int villagerLevel = 1;

            //// Basic cigarette pack for 6 emeralds
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 6),
                    new ItemStack(ModItem.BASE_CIGARETTE_PACK.get(), 1),
                    32,
                    5,
                    0.05f
            ));

            //// Sells an emerald for 16 paper
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.PAPER, 16),
                    new ItemStack(Items.EMERALD, 1),
                    7,
                    3,
                    0.05f
            ));

            //// Blue version of caramul cigarettes for 9 emeralds
            trades.get(villagerLevel + 1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 9),
                    Optional.of(new ItemCost(ModItem.BASE_CIGARETTE_PACK.get(), 1)),
                    new ItemStack(ModItem.CARAMUL_CIGARETTE_BLUE_PACK.get(), 1),
                    4,
                    10,
                    0.05f
            ));

            //// Yellow version of caramul cigarettes for 5 emeralds
            trades.get(villagerLevel + 1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 5),
                    Optional.of(new ItemCost(ModItem.BASE_CIGARETTE_PACK.get(), 1)),
                    new ItemStack(ModItem.CARAMUL_CIGARETTE_YELLOW_PACK.get(), 1),
                    3,
                    6,
                    0.05f
            ));

            //// Short marobro cigarette pack
            trades.get(villagerLevel + 2).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 4),
                    Optional.of(new ItemCost(ModItem.BASE_CIGARETTE_PACK.get(), 1)),
                    new ItemStack(ModItem.MAROBRO_CIGARETTE_RED_SHORT_PACK.get(), 1),
                    2,
                    8,
                    0.05f
            ));

            //// Marobro cigarette pack for 12 emeralds
            trades.get(villagerLevel + 2).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 12),
                    Optional.of(new ItemCost(ModItem.BASE_CIGARETTE_PACK.get(), 1)),
                    new ItemStack(ModItem.MAROBRO_CIGARETTE_RED_PACK.get(), 1),
                    1,
                    18,
                    0.05f
            ));

            //// Trade dried tobacco leafs
            trades.get(villagerLevel + 2).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItem.DRIED_TOBACCO_LEAF.get(), 5),
                    new ItemStack(Items.EMERALD, 5),
                    4,
                    1,
                    0.05f
            ));

            //// Wooden pipe
            trades.get(villagerLevel + 3).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 32),
                    new ItemStack(ModItem.WOODEN_PIPE.get(), 1),
                    1,
                    12,
                    0.05f
            ));

            //// Trade for golden cigarette
            trades.get(villagerLevel + 3).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 64),
                    Optional.of(new ItemCost(ModItem.MAROBRO_CIGARETTE_RED_PACK.get(), 1)),
                    new ItemStack(ModItem.GOLDEN_CIGARETTE.get(), 1),
                    1,
                    40,
                    0.05f
            ));
        }
    }
}
