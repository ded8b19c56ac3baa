// Stand-in for Minecraft's BlockSnow, the snow layer.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockSnow extends Block {
    public BlockSnow(int id) {
        super(id, Material.field_76259_v);
    }

    /** Stays on a block that blocks movement, but not on ice. */
    @Override
    public boolean func_71854_d(World world, int x, int y, int z) {
        return world.func_72798_a(x, y - 1, z) != Block.field_72036_aT.field_71990_ca
                && world.func_72803_f(x, y - 1, z).func_76230_c();
    }
}
