// Stand-in for Minecraft 1.21.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public record BlockState(Block getBlock, Map<IntegerProperty, Integer> values) {
    public int getValue(IntegerProperty property) {
        // A property the state lacks throws NullPointerException here, not Minecraft's
        // IllegalArgumentException.
        return values.get(property);
    }
}
