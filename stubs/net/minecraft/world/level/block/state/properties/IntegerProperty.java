// Stand-in for Minecraft 1.21.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.stream.IntStream;

public record IntegerProperty(String name, int min, int max) {
    public static IntegerProperty create(String name, int min, int max) {
        // Unlike Minecraft, any bounds are taken unchecked.
        return new IntegerProperty(name, min, max);
    }

    public List<Integer> getPossibleValues() {
        return IntStream.rangeClosed(min, max).boxed().toList();
    }
}
