// Stand-in for Minecraft's BlockGrass.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/**
 * Never spreads, unlike Minecraft's grass.
 */
public class BlockGrass extends Block {
    public BlockGrass(int id) {
        super(id, Material.field_76247_b);
    }
}
