// Stand-in for Minecraft's BlockMushroom.
package net.minecraft.block;

import net.minecraft.world.World;

public class BlockMushroom extends BlockFlower {
    public BlockMushroom(int id) {
        super(id);
    }

    /** Stays on any solid block. */
    @Override
    public boolean func_71854_d(World world, int x, int y, int z) {
        return world.func_72803_f(x, y - 1, z).func_76220_a();
    }
}
