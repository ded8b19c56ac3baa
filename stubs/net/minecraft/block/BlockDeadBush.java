// Stand-in for Minecraft's BlockDeadBush.
package net.minecraft.block;

import net.minecraft.world.World;

public class BlockDeadBush extends BlockFlower {
    public BlockDeadBush(int id) {
        super(id);
    }

    /** Stays on sand. */
    @Override
    public boolean func_71854_d(World world, int x, int y, int z) {
        // Minecraft also checks light here; this stub skips it.
        return world.func_72798_a(x, y - 1, z) == Block.field_71939_E.field_71990_ca;
    }
}
