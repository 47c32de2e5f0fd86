/*
 * Declares the cigarette vendor's workstation point of interest and the profession tied to it,
 * both through deferred registers in the cigmod namespace. The profession's job-site predicates
 * compare against the registered POI, so the two entries only work together once register has
 * attached both registers to the mod event bus.
 */
package com.lanririx.cigmod.villager;

import com.google.common.collect.ImmutableSet;
import com.lanririx.cigmod.block.ModBlock;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModVillagers {
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(ForgeRegistries.POI_TYPES, "cigmod");

    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS =
            DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "cigmod");

    /**
     * Every possible block state of the vendor table counts as the workstation, so its properties
     * never stop matching. One ticket lets only one villager claim each table, and 16 is the valid
     * range.
     */
    public static final RegistryObject<PoiType> CIGARETTE_VENDOR_POI = POI_TYPES.register("cigarette_vendor_poi",
            () -> new PoiType(ImmutableSet.copyOf(ModBlock.CIGARETTE_VENDOR_TABLE_BLOCK.get()
                    .getStateDefinition().getPossibleStates()), 1, 16));

    /**
     * Both predicates accept only the vendor POI, as the job site already held and as one that can
     * be acquired. The empty sets mean no requested items and no secondary POI blocks.
     */
    public static final RegistryObject<VillagerProfession> CIGARETTE_VENDOR = VILLAGER_PROFESSIONS.register(
            "cigarette_vendor",
            () -> new VillagerProfession("cigarette_vendor",
                    holder -> holder.value() == CIGARETTE_VENDOR_POI.get(),
                    holder -> holder.value() == CIGARETTE_VENDOR_POI.get(), ImmutableSet.of(), ImmutableSet.of(),
                    SoundEvents.VILLAGER_WORK_CLERIC));

    /**
     * Must be called with the mod event bus during setup. Without it, neither deferred register
     * creates its entries, and the get() calls elsewhere would fail.
     */
    public static void register(IEventBus eventBus) {
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSIONS.register(eventBus);
    }
}
