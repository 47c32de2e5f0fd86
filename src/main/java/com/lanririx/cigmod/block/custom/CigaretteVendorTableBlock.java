/*
 * A plain block that only turns off occlusion, so the faces of neighbouring blocks still render
 * behind it.
 */
package com.lanririx.cigmod.block.custom;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CigaretteVendorTableBlock extends Block {

    public CigaretteVendorTableBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties.noOcclusion());
    }
}
