package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * An oak: a trunk of 4 to 6 logs under four layers of leaves, on grass or dirt.
 */
public class BetaWorldGenTrees extends BetaWorldGenerator {

    /**
     * Whether a tree may take the place of the block at x, y, z.
     */
    static boolean isFree(World world, int x, int y, int z) {
        return world.func_72799_c(x, y, z) || world.func_72798_a(x, y, z) == Block.field_71952_K.field_71990_ca;
    }

    /**
     * Whether the block at x, y, z is soil a tree grows on.
     */
    static boolean isSoil(World world, int x, int y, int z) {
        int id = world.func_72798_a(x, y, z);
        return id == Block.field_71980_u.field_71990_ca || id == Block.field_71979_v.field_71990_ca;
    }

    @Override
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        int height = 4 + random.nextInt(3);
        if (y < 1 || y + height + 1 > 128 || !isSoil(world, x, y - 1, z)) {
            return false;
        }

        // Room: the trunk's column, with the leaves' reach from three below the top.
        for (int by = y; by <= y + height + 1; ++by) {
            int reach = by == y ? 0 : (by >= y + height - 3 ? 2 : 1);
            for (int bx = x - reach; bx <= x + reach; ++bx) {
                for (int bz = z - reach; bz <= z + reach; ++bz) {
                    if (!isFree(world, bx, by, bz)) {
                        return false;
                    }
                }
            }
        }

        world.func_94575_c(x, y - 1, z, Block.field_71979_v.field_71990_ca);
        int leaves = Block.field_71952_K.field_71990_ca;

        for (int by = y + height - 3; by <= y + height; ++by) {
            int above = y + height - by;
            int radius = above < 2 ? 1 : 2;
            for (int bx = x - radius; bx <= x + radius; ++bx) {
                for (int bz = z - radius; bz <= z + radius; ++bz) {
                    boolean corner = Math.abs(bx - x) == radius && Math.abs(bz - z) == radius;
                    // Corners are cut on the top layer and at random below it.
                    if (corner && (above == 0 || random.nextInt(2) == 0)) {
                        continue;
                    }

                    if (world.func_72799_c(bx, by, bz)) {
                        world.func_94575_c(bx, by, bz, leaves);
                    }
                }
            }
        }

        for (int by = y; by < y + height; ++by) {
            if (isFree(world, x, by, z)) {
                world.func_94575_c(x, by, z, Block.field_71951_J.field_71990_ca);
            }
        }

        return true;
    }
}
