// Stand-in for Minecraft's BlockLeaves.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/**
 * Never decays, unlike Minecraft's leaves.
 */
public class BlockLeaves extends Block {
    public BlockLeaves(int id) {
        super(id, Material.field_76257_i);
    }
}
