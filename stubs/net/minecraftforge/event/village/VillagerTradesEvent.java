// Stand-in for Forge 1.21.
package net.minecraftforge.event.village;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;

public record VillagerTradesEvent(Int2ObjectMap<List<VillagerTrades.ItemListing>> getTrades, VillagerProfession getType) {
}
