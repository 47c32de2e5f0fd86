// Stand-in for Minecraft 1.21: a player with an inventory and a food level.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public int foodLevel = 20;
    private final Inventory inventory = new Inventory();

    public Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void drop(ItemStack stack, boolean includeThrowerName) {
        level().droppedItems.add(stack);
    }

    public boolean canEat(boolean canAlwaysEat) {
        return canAlwaysEat || foodLevel < 20;
    }

    @Override
    public ItemStack eat(Level level, ItemStack stack, FoodProperties food) {
        // Saturation is ignored here, whereas Minecraft also adds it to the food data.
        foodLevel = Math.max(0, Math.min(20, foodLevel + food.nutrition()));
        return super.eat(level, stack, food);
    }
}
