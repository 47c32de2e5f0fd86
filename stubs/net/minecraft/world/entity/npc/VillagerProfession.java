// Stand-in for Minecraft 1.21.
package net.minecraft.world.entity.npc;

import com.google.common.collect.ImmutableSet;

import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public record VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite, Predicate<Holder<PoiType>> acquirableJobSite,
        ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, SoundEvents workSound) {
    // The composter, the farmer's workstation, is not part of this stand-in.
    public static final VillagerProfession FARMER = new VillagerProfession("farmer", holder -> false, holder -> false,
            ImmutableSet.of(), ImmutableSet.of(), null);
}
