/*
 * Builds tag keys under the cigmod namespace. CIGARETTE_ITEMS names the item tag
 * cigmod:cigarette_items, whose members are defined by data files rather than here.
 */
package com.lanririx.cigmod.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static class Blocks {
        /**
         * Wraps a bare name into a cigmod block tag key. For example, "x" becomes cigmod:x.
         */
        private static TagKey<Block> createTag(String name) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("cigmod", name));
        }
    }

    public static class Items {
        public static final TagKey<Item> CIGARETTE_ITEMS = createTag("cigarette_items");

        /**
         * The static field above calls this helper during class initialisation to turn
         * "cigarette_items" into its namespaced key.
         */
        private static TagKey<Item> createTag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("cigmod", name));
        }
    }
}
