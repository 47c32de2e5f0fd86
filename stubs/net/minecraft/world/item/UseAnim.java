// Stand-in for Minecraft 1.21: the pose of an item in use.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, EAT, BOW
}
