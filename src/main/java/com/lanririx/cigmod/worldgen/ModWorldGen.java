/*
 * Runs once as the server is about to start and adds a "cigmod:cigarette_vendor_house" piece to
 * the vanilla plains village houses template pool. It looks up the pool and the empty processor
 * list in the frozen registries, then builds a rigid single-piece element. Reflection then
 * replaces the pool's private rawTemplates and templates lists with copies that include the new
 * piece at weight 5. Failures are printed to standard output rather than thrown.
 */
package com.lanririx.cigmod.worldgen;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

@Mod.EventBusSubscriber(modid = "cigmod")
public class ModWorldGen {

    @SubscribeEvent
    public static void onServerAboutToStart(ServerAboutToStartEvent event) {
        RegistryAccess.Frozen registryAccess = event.getServer().registryAccess();

        // orElseThrow sits outside the try block, so a missing registry throws
        // NoSuchElementException out of the handler.
        Registry<StructureTemplatePool> templatePoolRegistry = registryAccess
                .registry(Registries.TEMPLATE_POOL)
                .orElseThrow();

        Registry<StructureProcessorList> processorRegistry = registryAccess
                .registry(Registries.PROCESSOR_LIST)
                .orElseThrow();

        StructureTemplatePool pool = templatePoolRegistry.get(
                ResourceLocation.parse("minecraft:village/plains/houses"));

        // A missing pool leaves village generation unchanged.
        if (pool == null) {
            System.out.println("CIGMOD: Could not find village/plains/houses pool!");
            return;
        }

        // getHolderOrThrow also sits outside the try, so a missing empty list throws instead of
        // being logged.
        Holder<StructureProcessorList> emptyProcessor = processorRegistry.getHolderOrThrow(
                ResourceKey.create(Registries.PROCESSOR_LIST,
                        ResourceLocation.parse("minecraft:empty")));

        // Add OUR cigarette vendor house to the pool
        StructurePoolElement piece = SinglePoolElement
                .legacy("cigmod:cigarette_vendor_house", emptyProcessor)
                .apply(StructureTemplatePool.Projection.RIGID);

        try {
            Field rawTemplatesField = ObfuscationReflectionHelper.findField(
                    StructureTemplatePool.class, "rawTemplates");
            Field templatesField = ObfuscationReflectionHelper.findField(
                    StructureTemplatePool.class, "templates");

            rawTemplatesField.setAccessible(true);
            templatesField.setAccessible(true);

            // The new lists are filled from the current contents, so the pool's existing lists are
            // never modified in place.
            ObjectArrayList<Pair<StructurePoolElement, Integer>> rawTemplates =
                    new ObjectArrayList<>((List<Pair<StructurePoolElement, Integer>>) rawTemplatesField.get(pool));
            ObjectArrayList<StructurePoolElement> templates =
                    new ObjectArrayList<>((List<StructurePoolElement>) templatesField.get(pool));

            // Add our house with weight 5
            rawTemplates.add(Pair.of(piece, 5));

            // Repeat weight times for actual spawning
            for (int i = 0; i < 5; i++) {
                templates.add(piece);
            }

            // Both fields must be replaced so the weighted pair and the five repeated entries stay
            // in step.
            rawTemplatesField.set(pool, rawTemplates);
            templatesField.set(pool, templates);

            System.out.println("CIGMOD: Successfully added cigarette vendor house!");
        } catch (Exception e) {
            System.out.println("CIGMOD: Failed - " + e.getMessage());
            e.printStackTrace();
        }
    }
}
