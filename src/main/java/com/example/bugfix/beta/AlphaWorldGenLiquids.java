/*
 * Places liquidBlockId at a position boxed in by Block.field_71981_t: the blocks above and below
 * must have its id, the target must be 0 or that id, and the four horizontal neighbours must be
 * exactly three of that id and one for which func_72799_c is true. It returns false when the
 * vertical or target checks fail and true otherwise, even when the side counts do not match and
 * nothing is placed.
 */
package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class AlphaWorldGenLiquids extends BetaWorldGenerator {
    private int liquidBlockId;

    public AlphaWorldGenLiquids(int liquidBlockId) {
        this.liquidBlockId = liquidBlockId;
    }

    @Override
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        if (world.func_72798_a(x, y + 1, z) != Block.field_71981_t.field_71990_ca) {
            return false;
        } else if (world.func_72798_a(x, y - 1, z) != Block.field_71981_t.field_71990_ca) {
            return false;
        } else {
            int current = world.func_72798_a(x, y, z);
            if (current != 0 && current != Block.field_71981_t.field_71990_ca) {
                return false;
            } else {
                // With one open side and three matching ones it places; two matching plus two open
                // places nothing.
                int stoneSides = 0;
                if (world.func_72798_a(x - 1, y, z) == Block.field_71981_t.field_71990_ca) {
                    ++stoneSides;
                }

                if (world.func_72798_a(x + 1, y, z) == Block.field_71981_t.field_71990_ca) {
                    ++stoneSides;
                }

                if (world.func_72798_a(x, y, z - 1) == Block.field_71981_t.field_71990_ca) {
                    ++stoneSides;
                }

                if (world.func_72798_a(x, y, z + 1) == Block.field_71981_t.field_71990_ca) {
                    ++stoneSides;
                }

                int airSides = 0;
                if (world.func_72799_c(x - 1, y, z)) {
                    ++airSides;
                }

                if (world.func_72799_c(x + 1, y, z)) {
                    ++airSides;
                }

                if (world.func_72799_c(x, y, z - 1)) {
                    ++airSides;
                }

                if (world.func_72799_c(x, y, z + 1)) {
                    ++airSides;
                }

                if (stoneSides == 3 && airSides == 1) {
                    world.func_94575_c(x, y, z, this.liquidBlockId);
                }

                return true;
            }
        }
    }
}
