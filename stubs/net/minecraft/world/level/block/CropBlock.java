// Stand-in for Minecraft 1.21: a crop that grows one age at a time.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class CropBlock extends Block {
    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    protected abstract ItemLike getBaseSeedId();

    protected IntegerProperty getAgeProperty() {
        return BlockStateProperties.AGE_7;
    }

    @Override
    protected List<BlockState> createStates() {
        return getAgeProperty().getPossibleValues().stream().map(age -> new BlockState(this, Map.of(getAgeProperty(), age))).toList();
    }

    // A random tick grows the crop by one age until it is at its highest.
    public BlockState randomTick(BlockState state) {
        int age = state.getValue(getAgeProperty());
        return age < getAgeProperty().max() ? getStateDefinition().getPossibleStates().get(age + 1 - getAgeProperty().min()) : state;
    }

    // Pick-block gives the seeds.
    public ItemStack getCloneItemStack(BlockState state) {
        return new ItemStack(getBaseSeedId());
    }
}
