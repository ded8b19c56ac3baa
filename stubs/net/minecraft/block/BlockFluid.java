// Stand-in for Minecraft's BlockFluid, water and lava.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFluid extends Block {
    public BlockFluid(int id, Material material) {
        super(id, material);
    }
}
