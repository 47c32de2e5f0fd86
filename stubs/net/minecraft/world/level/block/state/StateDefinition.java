// Stand-in for Minecraft 1.21: all the states of a block.
package net.minecraft.world.level.block.state;

import java.util.List;

public record StateDefinition(List<BlockState> getPossibleStates) {
}
