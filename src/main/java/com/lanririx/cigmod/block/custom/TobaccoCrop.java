/*
 * A crop block that takes its seed item from this mod's items and uses a seven-step age property.
 * CropBlock's growth, drop and bonemeal logic then run on those two answers.
 */
package com.lanririx.cigmod.block.custom;

import com.lanririx.cigmod.item.ModItem;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class TobaccoCrop extends CropBlock
{
    public TobaccoCrop(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike getBaseSeedId() {
        return ModItem.TOBACCO_SEEDS.get();
    }

    @Override
    protected IntegerProperty getAgeProperty() {
        // AGE_7 holds values 0 through 7, eight growth stages; CropBlock treats the highest value
        // as ripe.
        return BlockStateProperties.AGE_7;
    }
}
