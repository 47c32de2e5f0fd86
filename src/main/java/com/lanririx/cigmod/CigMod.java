/*
 * Entry point the loader builds for the cigmod id. The constructor takes the mod event bus from
 * the loading context and passes it in turn to the register methods for blocks, items, creative
 * tabs and villagers, so their deferred entries are registered when the bus fires.
 */
package com.lanririx.cigmod;

import com.lanririx.cigmod.block.ModBlock;
import com.lanririx.cigmod.item.ModItem;
import com.lanririx.cigmod.item.ModTabs;
import com.lanririx.cigmod.villager.ModVillagers;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("cigmod")
public class CigMod {
    public CigMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        ModBlock.register(modEventBus);
        ModItem.register(modEventBus);
        ModTabs.register(modEventBus);
        ModVillagers.register(modEventBus);
    }
}
