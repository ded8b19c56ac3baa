// Stand-in for Minecraft's BlockReed, sugar cane.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockReed extends Block {
    public BlockReed(int id) {
        super(id, Material.field_76254_j);
    }

    /** Stays on reed, or on grass, dirt or sand with water beside that block. */
    @Override
    public boolean func_71854_d(World world, int x, int y, int z) {
        int below = world.func_72798_a(x, y - 1, z);
        if (below == field_71990_ca) {
            return true;
        }
        if (below != Block.field_71980_u.field_71990_ca && below != Block.field_71979_v.field_71990_ca
                && below != Block.field_71939_E.field_71990_ca) {
            return false;
        }
        return world.func_72803_f(x - 1, y - 1, z) == Material.field_76244_g
                || world.func_72803_f(x + 1, y - 1, z) == Material.field_76244_g
                || world.func_72803_f(x, y - 1, z - 1) == Material.field_76244_g
                || world.func_72803_f(x, y - 1, z + 1) == Material.field_76244_g;
    }
}
