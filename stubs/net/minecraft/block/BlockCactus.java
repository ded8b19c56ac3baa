// Stand-in for Minecraft's BlockCactus.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockCactus extends Block {
    public BlockCactus(int id) {
        // Non-solid here, unlike Minecraft's cactus material, so cacti side by side can stay.
        super(id, Material.field_76254_j);
    }

    /** Stays on sand or cactus with no solid block beside. */
    @Override
    public boolean func_71854_d(World world, int x, int y, int z) {
        if (world.func_72803_f(x - 1, y, z).func_76220_a() || world.func_72803_f(x + 1, y, z).func_76220_a()
                || world.func_72803_f(x, y, z - 1).func_76220_a() || world.func_72803_f(x, y, z + 1).func_76220_a()) {
            return false;
        }
        int below = world.func_72798_a(x, y - 1, z);
        return below == field_71990_ca || below == Block.field_71939_E.field_71990_ca;
    }
}
