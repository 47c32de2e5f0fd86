// Stand-in for Minecraft 1.21: what eating an item gives.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, float eatSeconds, List<PossibleEffect> effects) {
    public int eatDurationTicks() {
        return (int) (eatSeconds * 20);
    }

    public record PossibleEffect(MobEffectInstance effect, float probability) {
    }

    public static class Builder {
        private final List<PossibleEffect> effects = new ArrayList<>();
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;

        public Builder nutrition(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder saturationModifier(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public Builder alwaysEdible() {
            this.canAlwaysEat = true;
            return this;
        }

        public Builder effect(MobEffectInstance effect, float probability) {
            effects.add(new PossibleEffect(effect, probability));
            return this;
        }

        public FoodProperties build() {
            // Eat time is always 1.6 seconds (32 ticks), since this builder has no fast() as
            // Minecraft's does.
            return new FoodProperties(nutrition, nutrition * saturationModifier * 2, canAlwaysEat, 1.6F, List.copyOf(effects));
        }
    }
}
