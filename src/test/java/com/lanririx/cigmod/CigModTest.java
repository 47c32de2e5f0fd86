/*
 * Runs the mod's features against a host that loads it. load starts the host and a server once,
 * and the tests read the registries, creative tab, trades and template pools that loading
 * produced. Item tests go through use, which builds a fresh player, starts the item in the main
 * hand and ticks the use loop. The tests then release the item, or read effects, the hand, the
 * inventory or what the level recorded. A level built with true is the client side, where smoke
 * puffs are recorded; false is the server side, where wear is applied.
 */
package com.lanririx.cigmod;

import static com.lanririx.cigmod.block.ModBlock.*;
import static com.lanririx.cigmod.item.ModItem.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lanririx.cigmod.item.ModTabs;
import com.lanririx.cigmod.item.custom.CigaretteItem;
import com.lanririx.cigmod.util.ModTags;
import com.lanririx.cigmod.villager.ModVillagers;
import com.mojang.datafixers.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraftforge.fml.Host;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The mod's features, run in the stand-in host as it loads the mod.
class CigModTest {
    /**
     * Set once by load before any test and shared by all of them, so registry contents are
     * whatever loading the mod left there.
     */
    private static Host host;
    private static MinecraftServer server;

    /**
     * JUnit runs this once for the class, so the field it sets must be static. The vendor-house
     * test reads its template pool from this server's registries.
     */
    @BeforeAll
    static void load() throws Exception {
        host = Host.load();
        server = host.startServer(Host.vanillaRegistries());
    }

    // A player at the food level uses a fresh stack of the item in the main hand and holds it for the ticks.
    private static Player use(RegistryObject<Item> item, Level level, int foodLevel, int ticks) {
        // A new player on each call, so effects, inventory and use state never carry over from one
        // call to the next.
        Player player = new Player(level);
        // 20 is a full bar, and an item that may only be eaten when hungry refuses to start at 20,
        // as the dried leaf test shows.
        player.foodLevel = foodLevel;
        player.setItemInHand(MAIN_HAND, new ItemStack(item.get()));
        // Calls the item's use directly, the step that starts the use loop. An item that refuses
        // leaves the player not using anything.
        item.get().use(level, player, MAIN_HAND);
        // Each tick counts the remaining use time down by one. With ticks 0 the player is left
        // mid-use, which the pack and pipe tests rely on.
        for (int i = 0; i < ticks; i++) {
            player.tick();
        }
        return player;
    }

    private static String resource(String path) throws IOException {
        // Reads a classpath resource as text in the platform charset. For a missing file
        // getResourceAsStream returns null, and this line then throws NullPointerException.
        return new String(CigModTest.class.getResourceAsStream("/" + path).readAllBytes());
    }

    @Test
    void loadingRegistersTheModsBlocksItemsTabPoiAndProfession() {
        // The exact string also pins the order of the two blocks: crop first, vendor table second.
        assertEquals("[cigmod:tobacco_crop, cigmod:cigarette_vendor_table]", ForgeRegistries.BLOCKS.keySet().toString());
        // 18 matches the 18 distinct entries the tab test lists, so every registered item also
        // appears in the tab.
        assertEquals(18, ForgeRegistries.ITEMS.keySet().size());
        // The vendor table item sits under the block's id even though it is declared in ModItem's
        // register.
        assertTrue(ForgeRegistries.ITEMS.keySet().contains(ResourceLocation.parse("cigmod:cigarette_vendor_table")));
        assertEquals("[cigmod:cigarette_items]", host.creativeModeTabs.keySet().toString());
        assertEquals("[cigmod:cigarette_vendor_poi]", ForgeRegistries.POI_TYPES.keySet().toString());
        assertEquals("[cigmod:cigarette_vendor]", ForgeRegistries.VILLAGER_PROFESSIONS.keySet().toString());
    }

    @Test
    void smokingPastSixtyTicksGivesEffectsWhileEveryCigaretteIsUsedUp() {
        // A client level. The use time starts at 100 ticks, so after 70 ticks 30 remain, and
        // release reports 70 ticks smoked.
        Player smoker = use(CARAMUL_CIGARETTE_BLUE, new Level(true), 20, 70);
        // Kept before release so the check below sees whether this very stack was used up.
        ItemStack cigarette = smoker.getItemInHand(MAIN_HAND);
        smoker.releaseUsingItem();
        assertEquals(new MobEffectInstance(MOVEMENT_SPEED, 750, 4), smoker.getEffect(MOVEMENT_SPEED));
        assertEquals(new MobEffectInstance(CONFUSION, 375, 3), smoker.getEffect(CONFUSION));
        assertTrue(cigarette.isEmpty());
        // From 100 down to 31 ticks left, a puff at each multiple of 5 or 6: 14 + 11 - 2 (60 and 90).
        assertEquals(23, smoker.level().particles.size());

        // A server level, released after 30 ticks. Those ticks run from 100 down to 71 and include
        // multiples of 5 and 6, so the empty particle list shows that puffs are recorded only on
        // the client level.
        Player quick = use(CARAMUL_CIGARETTE_BLUE, new Level(false), 20, 30);
        quick.releaseUsingItem();
        assertNull(quick.getEffect(MOVEMENT_SPEED));
        // Even a short smoke with no effects still uses the cigarette up.
        assertTrue(quick.getItemInHand(MAIN_HAND).isEmpty());
        assertTrue(quick.level().particles.isEmpty());
        // isFoil is the enchanted glint, which the golden cigarette has on a plain stack.
        assertTrue(GOLDEN_CIGARETTE.get().isFoil(new ItemStack(GOLDEN_CIGARETTE.get())));
    }

    @Test
    void baseCigaretteHeldToTheEndIsEatenOnAFullHungerBar() {
        // Held for all 100 ticks on a full bar. Unlike the dried leaf, the cigarette starts at
        // food level 20, and on the last tick its finished result replaces the hand and the use
        // ends.
        Player player = use(BASE_CIGARETTE, new Level(false), 20, 100);
        assertFalse(player.isUsingItem());
        assertTrue(player.getItemInHand(MAIN_HAND).isEmpty());
    }

    @Test
    void packGivesACigarettePerUseDropsItWhenTheInventoryIsFullAndBreaksOnTheTwentiethUse() {
        Player player = use(CARAMUL_CIGARETTE_BLUE_PACK, new Level(false), 20, 0);
        ItemStack pack = player.getItemInHand(MAIN_HAND);
        // use already made the first use, so 18 more bring the total to 19.
        for (int i = 1; i < 19; i++) {
            pack.getItem().use(player.level(), player, MAIN_HAND);
        }
        assertEquals(19, pack.getDamageValue());
        // The inventory list gains one entry per cigarette, since add appends each stack without
        // merging.
        assertEquals(19, player.getInventory().items.size());
        // Adds paper until add refuses at 36 entries, so the next cigarette has no room.
        while (player.getInventory().add(new ItemStack(Items.PAPER))) {
        }
        pack.getItem().use(player.level(), player, MAIN_HAND);
        // With no room left, the cigarette is dropped into the level instead of being lost.
        assertSame(CARAMUL_CIGARETTE_BLUE.get(), player.level().droppedItems.get(0).getItem());
        // The 20th use breaks the pack, which empties this same stack.
        assertTrue(pack.isEmpty());
    }

    @Test
    void pipeGivesEffectsAndWearsOnlyOnTheServerUntilItBreaks() {
        // Runs the same smoke once on a server level and once on a client level.
        for (boolean client : new boolean[] {false, true}) {
            Player player = use(WOODEN_PIPE, new Level(client), 20, 61);
            player.releaseUsingItem();
            assertEquals(new MobEffectInstance(NIGHT_VISION, 700, 1), player.getEffect(NIGHT_VISION));
            // Wear lands only on the server level; the client copy stays at damage 0.
            assertEquals(client ? 0 : 1, player.getItemInHand(MAIN_HAND).getDamageValue());
        }
        // Started with no ticks, then each round uses and releases at once. Twenty such rounds
        // still break the pipe, so the wear does not need a long hold.
        Player player = use(WOODEN_PIPE, new Level(false), 20, 0);
        ItemStack pipe = player.getItemInHand(MAIN_HAND);
        for (int i = 0; i < 20; i++) {
            // The pipe is still whole before each of the 20 rounds and gone after the 20th.
            assertFalse(pipe.isEmpty());
            pipe.getItem().use(player.level(), player, MAIN_HAND);
            player.releaseUsingItem();
        }
        assertTrue(pipe.isEmpty());
    }

    @Test
    void driedTobaccoLeafPoisonsWhenEatenHungryAndCannotBeEatenFull() {
        // At food level 20 the leaf does not start being used at all.
        assertFalse(use(DRIED_TOBACCO_LEAF, new Level(false), 20, 0).isUsingItem());
        // At food level 10, 32 ticks equal the default 1.6-second eating time (1.6 × 20), so the
        // leaf is eaten on the last tick.
        Player player = use(DRIED_TOBACCO_LEAF, new Level(false), 10, 32);
        // Effects are rolled as Math.random() < probability, so this check holds on every run only
        // when that probability is at least 1.
        assertEquals(new MobEffectInstance(POISON, 200, 0), player.getEffect(POISON));
        // Food went from 10 to 9, so the leaf's nutrition is -1; the result stays inside the 0 to
        // 20 clamp.
        assertEquals(9, player.foodLevel);
        assertTrue(player.getItemInHand(MAIN_HAND).isEmpty());
    }

    @Test
    void tobaccoCropGrowsThroughEightAgesAndPicksAsSeeds() {
        CropBlock crop = (CropBlock) TOBACCO_CROP.get();
        assertSame(crop, ((BlockItem) TOBACCO_SEEDS.get()).getBlock());
        List<BlockState> states = crop.getStateDefinition().getPossibleStates();
        // The possible states come in age order 0 to 7, so a state's index equals its age.
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7), states.stream().map(state -> state.getValue(BlockStateProperties.AGE_7)).toList());
        // A random tick on age 3 grows the crop exactly one step, to age 4.
        assertSame(states.get(4), crop.randomTick(states.get(3)));
        // At the top age, 7, a random tick returns the same state.
        assertSame(states.get(7), crop.randomTick(states.get(7)));
        // Pick-block on the crop gives the seeds, since the crop has no item of its own.
        assertSame(TOBACCO_SEEDS.get(), crop.getCloneItemStack(states.get(0)).getItem());
    }

    @Test
    void creativeTabHasItsTitleIconAndEntriesInOrder() throws IOException {
        CreativeModeTab tab = ModTabs.CIGARETTE_ITEMS.get();
        // The title is a translation key, and the English lang file must define it.
        assertEquals("creativetabs.cigmod.cigarette_items", tab.getDisplayName().key());
        assertTrue(resource("assets/cigmod/lang/en_us.json").contains("\"creativetabs.cigmod.cigarette_items\""));
        assertSame(BASE_CIGARETTE.get(), tab.getIconItem().getItem());
        // getDisplayItems stays empty until buildContents runs, so loading must have built the
        // tab. The lists must match in order, with the vendor table item last.
        assertEquals(Stream.of(BASE_CIGARETTE, BASE_CIGARETTE_SHORT, BASE_CIGARETTE_PACK, MAROBRO_CIGARETTE_RED,
                MAROBRO_CIGARETTE_SHORT_RED, CARAMUL_CIGARETTE_YELLOW, CARAMUL_CIGARETTE_BLUE, GOLDEN_CIGARETTE, WOODEN_PIPE,
                EMPTY_WOODEN_PIPE, MAROBRO_CIGARETTE_RED_PACK, MAROBRO_CIGARETTE_RED_SHORT_PACK, CARAMUL_CIGARETTE_YELLOW_PACK,
                CARAMUL_CIGARETTE_BLUE_PACK, TOBACCO_SEEDS, TOBACCO_LEAF, DRIED_TOBACCO_LEAF, CIGARETTE_VENDOR_TABLE_ITEM)
                .map(RegistryObject::get).toList(), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void cigaretteItemsTagListsEverySmokeableItem() throws IOException {
        ResourceLocation tag = ModTags.Items.CIGARETTE_ITEMS.location();
        assertEquals("cigmod:cigarette_items", tag.toString());
        // Pulls every quoted cigmod id out of the tag file with a regex, so ids in other
        // namespaces are ignored. Collecting into a set drops duplicates before the count.
        Set<ResourceLocation> listed = Pattern.compile("\"(cigmod:\\w+)\"")
                .matcher(resource("data/" + tag.namespace() + "/tags/item/" + tag.path() + ".json")).results()
                .map(match -> ResourceLocation.parse(match.group(1))).collect(Collectors.toSet());
        assertEquals(8, listed.size());
        // Compared as sets, so the order of entries in the file does not matter.
        assertEquals(ForgeRegistries.ITEMS.keySet().stream().filter(id -> ForgeRegistries.ITEMS.get(id) instanceof CigaretteItem)
                .collect(Collectors.toSet()), listed);
    }

    @Test
    void villagerAtTheVendorTableTakesTheVendorProfession() {
        assertFalse(CIGARETTE_VENDOR_TABLE_BLOCK.get().properties().canOcclude);
        assertEquals(Optional.of(ModVillagers.CIGARETTE_VENDOR.get()),
                Host.professionAt(CIGARETTE_VENDOR_TABLE_BLOCK.get().defaultBlockState()));
        // A mod block that is not a job site gives no profession.
        assertEquals(Optional.empty(), Host.professionAt(TOBACCO_CROP.get().defaultBlockState()));
    }

    @Test
    void farmerSellsSeedsAndTheVendorTradesAtLevelsOneToFour() {
        // trades maps profession to level to listings. getOffer gets a null trader and a null
        // random here, so the seed listing must not use either.
        MerchantOffer seeds = host.trades.get(VillagerProfession.FARMER).get(1).get(0).getOffer(null, null);
        assertEquals(new ItemCost(Items.EMERALD, 3), seeds.getItemCostA());
        assertSame(TOBACCO_SEEDS.get(), seeds.getResult().getItem());
        assertEquals(List.of(1, 6, 4), List.of(seeds.getResult().getCount(), seeds.getMaxUses(), seeds.getXp()));

        var vendor = host.trades.get(ModVillagers.CIGARETTE_VENDOR.get());
        // Levels 1 to 5 hold 2, 2, 3 and 2 listings, and none at level 5.
        assertEquals(List.of(2, 2, 3, 2, 0), IntStream.rangeClosed(1, 5).mapToObj(level -> vendor.get(level).size()).toList());
        // The second listing at level 4, which costs emeralds plus a pack.
        MerchantOffer golden = vendor.get(4).get(1).getOffer(null, null);
        assertEquals(new ItemCost(Items.EMERALD, 64), golden.getItemCostA());
        assertEquals(Optional.of(new ItemCost(MAROBRO_CIGARETTE_RED_PACK.get(), 1)), golden.getItemCostB());
        assertSame(GOLDEN_CIGARETTE.get(), golden.getResult().getItem());
        assertEquals(List.of(1, 40, 0.05f), List.of(golden.getMaxUses(), golden.getXp(), golden.getPriceMultiplier()));
    }

    @Test
    @SuppressWarnings("unchecked")
    void vendorHouseJoinsThePlainsHousesPoolWithWeightFive() throws Exception {
        // orElseThrow fails the test if the server has no template-pool registry.
        StructureTemplatePool pool = server.registryAccess().registry(Registries.TEMPLATE_POOL).orElseThrow()
                .get(ResourceLocation.parse("village/plains/houses"));
        // rawTemplates holds (element, weight) pairs, and templates holds each element repeated
        // weight times. Both are private, so they are read by reflection.
        var rawTemplates = (List<Pair<StructurePoolElement, Integer>>) ObfuscationReflectionHelper
                .findField(StructureTemplatePool.class, "rawTemplates").get(pool);
        var templates = (List<StructurePoolElement>) ObfuscationReflectionHelper.findField(StructureTemplatePool.class, "templates").get(pool);
        assertEquals(3, rawTemplates.size());
        // The vendor house is appended third, after the pool's existing entries.
        assertEquals("Single[cigmod:cigarette_vendor_house]", rawTemplates.get(2).getFirst().toString());
        assertEquals(5, rawTemplates.get(2).getSecond());
        assertEquals(5, Collections.frequency(templates, rawTemplates.get(2).getFirst()));
        // The other two raw entries contribute 5 copies between them, so the total is 10.
        assertEquals(2 + 3 + 5, templates.size());
    }

    @Test
    void serverWithoutThePlainsHousesPoolStartsWithoutTheHouse() {
        // Captures System.out to read the mod's message; finally restores it even if startServer
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            // Empty template-pool and processor-list registries, so the plains houses pool is
            // missing and the mod prints a message instead of failing.
            host.startServer(new RegistryAccess.Frozen(List.of(new Registry<>(Registries.TEMPLATE_POOL), new Registry<>(Registries.PROCESSOR_LIST))));
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("CIGMOD: Could not find village/plains/houses pool!"));
    }
}
