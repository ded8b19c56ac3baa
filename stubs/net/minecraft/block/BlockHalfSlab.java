// Stand-in for Minecraft's BlockHalfSlab.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockHalfSlab extends Block {
    /**
     * Minecraft's constructor also takes a double flag and a material.
     */
    public BlockHalfSlab(int id) {
        super(id, Material.field_76246_e);
    }
}
