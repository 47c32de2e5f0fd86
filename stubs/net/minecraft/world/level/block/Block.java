// Stand-in for Minecraft 1.21.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour implements ItemLike {
    private final StateDefinition stateDefinition;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        this.stateDefinition = new StateDefinition(createStates());
    }

    // A block without properties has one state.
    protected List<BlockState> createStates() {
        return List.of(new BlockState(this, Map.of()));
    }

    public StateDefinition getStateDefinition() {
        return stateDefinition;
    }

    public BlockState defaultBlockState() {
        return stateDefinition.getPossibleStates().get(0);
    }

    public BlockBehaviour.Properties properties() {
        return properties;
    }

    @Override
    public Item asItem() {
        // A block with no item gives null here, while Minecraft gives air.
        return Item.BY_BLOCK.get(this);
    }
}
