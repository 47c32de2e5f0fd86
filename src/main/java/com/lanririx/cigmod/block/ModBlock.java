/*
 * Declares the mod's two blocks in a deferred register for the cigmod namespace: a crop with no
 * collision that takes random ticks, and the vendor table. The vendor table's block item is also
 * declared here, but it goes into ModItem's item register, so ModItem.register attaches it. The
 * register method here attaches only the block register to the mod event bus.
 */
package com.lanririx.cigmod.block;

import com.lanririx.cigmod.block.custom.CigaretteVendorTableBlock;
import com.lanririx.cigmod.block.custom.TobaccoCrop;
import com.lanririx.cigmod.item.ModItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's blocks under the "cigmod" namespace.
 */
public class ModBlock {
    /**
     * Entries added here reach the game only after register attaches this register to the mod
     * event bus.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "cigmod");

    /**
     * Planted by TOBACCO_SEEDS; it has no block item of its own.
     */
    public static final RegistryObject<Block> TOBACCO_CROP = BLOCKS.register("tobacco_crop",
        () -> new TobaccoCrop(BlockBehaviour.Properties.of().noCollission().randomTicks()));

    public static final RegistryObject<Block> CIGARETTE_VENDOR_TABLE_BLOCK = BLOCKS.register("cigarette_vendor_table",
        () -> new CigaretteVendorTableBlock(BlockBehaviour.Properties.of()));

    /**
     * Uses the same id as the block, but in the item register. Its supplier calls the block's
     * get(), which needs the block to be registered already; Forge registers blocks before items.
     */
    public static final RegistryObject<Item> CIGARETTE_VENDOR_TABLE_ITEM = ModItem.ITEMS.register("cigarette_vendor_table",
        () -> new BlockItem(CIGARETTE_VENDOR_TABLE_BLOCK.get(), new Item.Properties()));

    /**
     * Call this once from the mod constructor. It does not attach ModItem.ITEMS, so the vendor
     * table item also depends on ModItem.register being called.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
