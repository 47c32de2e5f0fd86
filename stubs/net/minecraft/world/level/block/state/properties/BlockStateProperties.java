// Stand-in for Minecraft 1.21.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final IntegerProperty AGE_7 = IntegerProperty.create("age", 0, 7);
}
