// Stand-in for Forge 1.21.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    /**
     * These start empty here, while Forge's also hold the vanilla entries.
     */
    public static final Registry<Block> BLOCKS = new Registry<>(Registries.BLOCK);
    public static final Registry<Item> ITEMS = new Registry<>(Registries.ITEM);
    public static final Registry<PoiType> POI_TYPES = new Registry<>(Registries.POINT_OF_INTEREST_TYPE);
    public static final Registry<VillagerProfession> VILLAGER_PROFESSIONS = new Registry<>(Registries.VILLAGER_PROFESSION);
}
