// Stand-in for Minecraft 1.21: a player's 36 inventory slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    /**
     * Never merges stacks, unlike Minecraft's add.
     */
    public boolean add(ItemStack stack) {
        if (items.size() >= 36) {
            return false;
        }
        return items.add(stack);
    }
}
