// Stand-in for Minecraft 1.21: the particle types that the mod spawns.
package net.minecraft.core.particles;

public enum ParticleTypes {
    CAMPFIRE_COSY_SMOKE
}
