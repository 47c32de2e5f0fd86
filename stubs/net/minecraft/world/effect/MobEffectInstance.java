// Stand-in for Minecraft 1.21.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffects getEffect, int getDuration, int getAmplifier) {
}
