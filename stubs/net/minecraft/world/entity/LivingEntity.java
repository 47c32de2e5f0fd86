// Stand-in for Minecraft 1.21: an entity with hands, effects and the item use loop.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {
    public Vec3 position = new Vec3(0, 0, 0);
    public Vec3 lookAngle = new Vec3(0, 0, 1);
    private final Level level;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Map<MobEffects, MobEffectInstance> effects = new EnumMap<>(MobEffects.class);
    private InteractionHand usedHand;
    private ItemStack useItem;
    private int useItemRemaining;

    public LivingEntity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.get(hand);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any existing instance of the effect outright, whereas Minecraft's addEffect
        // merges with an existing effect and can refuse it.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffects effect) {
        return effects.get(effect);
    }

    public Vec3 getEyePosition(float partialTicks) {
        return new Vec3(position.x, position.y + 1.62, position.z);
    }

    public Vec3 getLookAngle() {
        return lookAngle;
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack != null && !stack.isEmpty() && useItem == null) {
            usedHand = hand;
            useItem = stack;
            useItemRemaining = stack.getItem().getUseDuration(stack, this);
        }
    }

    public boolean isUsingItem() {
        return useItem != null;
    }

    // One tick of the use loop: the item hears the ticks left, and at 0 it finishes and its result takes the hand.
    public void tick() {
        // Effects never count down here, unlike Minecraft, where each tick shortens effect
        // durations.
        if (useItem == null) {
            return;
        }
        useItem.getItem().onUseTick(level, this, useItem, useItemRemaining);
        if (--useItemRemaining == 0) {
            setItemInHand(usedHand, useItem.getItem().finishUsingItem(useItem, level, this));
            useItem = null;
        }
    }

    // Letting go before the end hands the item the ticks left.
    public void releaseUsingItem() {
        if (useItem != null) {
            useItem.getItem().releaseUsing(useItem, level, this, useItemRemaining);
            useItem = null;
        }
    }

    public ItemStack eat(Level level, ItemStack stack, FoodProperties food) {
        for (FoodProperties.PossibleEffect effect : food.effects()) {
            if (Math.random() < effect.probability()) {
                addEffect(effect.effect());
            }
        }
        stack.shrink(1);
        return stack;
    }
}
