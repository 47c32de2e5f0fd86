// Stand-in for Minecraft 1.21: the vanilla items that the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item EMERALD = new Item(new Item.Properties());
    public static final Item PAPER = new Item(new Item.Properties());
}
