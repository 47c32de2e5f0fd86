// Stand-in for Minecraft 1.21: the sounds that the mod names.
package net.minecraft.sounds;

public enum SoundEvents {
    VILLAGER_WORK_CLERIC
}
