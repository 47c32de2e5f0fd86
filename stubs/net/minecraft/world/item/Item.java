// Stand-in for Minecraft 1.21: an item type with the default use and eating.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final int maxDamage;
    private final FoodProperties food;

    public Item(Properties properties) {
        this.maxDamage = properties.maxDamage;
        this.food = properties.food;
    }

    @Override
    public Item asItem() {
        return this;
    }

    /**
     * Here and in the methods below, food comes from the item's properties, while Minecraft 1.21
     * reads it from the stack's food component instead.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (food == null) {
            return InteractionResultHolder.pass(stack);
        }
        if (!player.canEat(food.canAlwaysEat())) {
            return InteractionResultHolder.fail(stack);
        }
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    public void onUseTick(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        return food != null ? livingEntity.eat(level, stack, food) : stack;
    }

    public void releaseUsing(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return food != null ? food.eatDurationTicks() : 0;
    }

    public UseAnim getUseAnimation(ItemStack stack) {
        return food != null ? UseAnim.EAT : UseAnim.NONE;
    }

    // This stand-in has no enchantments, which are what gives a stack the glint by default.
    public boolean isFoil(ItemStack stack) {
        return false;
    }

    public static class Properties {
        private int maxDamage;
        private FoodProperties food;

        /**
         * The size is ignored here, while Minecraft sets the item's max stack size.
         */
        public Properties stacksTo(int maxStackSize) {
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return stacksTo(1);
        }

        public Properties food(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
