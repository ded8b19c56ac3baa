// Stand-in for Minecraft's BlockSand.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/**
 * Never falls, unlike Minecraft's sand.
 */
public class BlockSand extends Block {
    public static boolean field_72192_a;

    public BlockSand(int id) {
        super(id, Material.field_76251_o);
    }
}
