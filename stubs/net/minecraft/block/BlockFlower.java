// Stand-in for Minecraft's BlockFlower.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockFlower extends Block {
    public BlockFlower(int id) {
        super(id, Material.field_76254_j);
    }

    /** Stays on grass or dirt. */
    @Override
    public boolean func_71854_d(World world, int x, int y, int z) {
        // Minecraft also requires enough light or open sky; this stub checks only the block below.
        int below = world.func_72798_a(x, y - 1, z);
        return below == Block.field_71980_u.field_71990_ca || below == Block.field_71979_v.field_71990_ca;
    }
}
