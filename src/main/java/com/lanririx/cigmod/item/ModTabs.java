/*
 * Registers one creative-mode tab in the cigmod namespace and fills it with the mod's items and
 * the vendor table block. The tab itself is built by a supplier, and both its icon and its
 * contents call get() on item and block holders. Those registers must therefore have run before
 * the tab is displayed. register connects this register to the event bus.
 */
package com.lanririx.cigmod.item;

import com.lanririx.cigmod.block.ModBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "cigmod");


    public static final RegistryObject<CreativeModeTab> CIGARETTE_ITEMS = CREATIVE_MODE_TABS.register("cigarette_items",
            () -> CreativeModeTab.builder().title(Component.translatable("creativetabs.cigmod.cigarette_items"))
                    .icon(() -> new ItemStack(ModItem.BASE_CIGARETTE.get())).displayItems((pParameters, pOutput) -> {

                        // Entries appear in the tab in exactly the order they are accepted here;
                        // an item left out of this list does not appear in the tab.
                        pOutput.accept(ModItem.BASE_CIGARETTE.get());
                        pOutput.accept(ModItem.BASE_CIGARETTE_SHORT.get());
                        pOutput.accept(ModItem.BASE_CIGARETTE_PACK.get());
                        pOutput.accept(ModItem.MAROBRO_CIGARETTE_RED.get());
                        pOutput.accept(ModItem.MAROBRO_CIGARETTE_SHORT_RED.get());
                        pOutput.accept(ModItem.CARAMUL_CIGARETTE_YELLOW.get());
                        pOutput.accept(ModItem.CARAMUL_CIGARETTE_BLUE.get());
                        pOutput.accept(ModItem.GOLDEN_CIGARETTE.get());
                        pOutput.accept(ModItem.WOODEN_PIPE.get());
                        pOutput.accept(ModItem.EMPTY_WOODEN_PIPE.get());

                        //cigarette packs
                        pOutput.accept(ModItem.MAROBRO_CIGARETTE_RED_PACK.get());
                        pOutput.accept(ModItem.MAROBRO_CIGARETTE_RED_SHORT_PACK.get());
                        pOutput.accept(ModItem.CARAMUL_CIGARETTE_YELLOW_PACK.get());
                        pOutput.accept(ModItem.CARAMUL_CIGARETTE_BLUE_PACK.get());

                        pOutput.accept(ModItem.TOBACCO_SEEDS.get());
                        pOutput.accept(ModItem.TOBACCO_LEAF.get());
                        pOutput.accept(ModItem.DRIED_TOBACCO_LEAF.get());

                        // The block is passed as an ItemLike, so the tab shows its item form.
                        pOutput.accept(ModBlock.CIGARETTE_VENDOR_TABLE_BLOCK.get());

                    })
                    .build());


    /**
     * Must run on the mod event bus, alongside the item and block registers that this tab reads
     * from.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
