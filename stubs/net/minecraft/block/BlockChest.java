// Stand-in for Minecraft's BlockChest.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockChest extends Block {
    /**
     * Minecraft's constructor also takes a chest type.
     */
    public BlockChest(int id) {
        super(id, Material.field_76245_d);
    }
}
