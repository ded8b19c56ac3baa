package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * A tall oak on grass or dirt: a trunk of 6 to 15 logs with branches from a third of the way up,
 * each ending in a cluster of leaves, and a larger cluster on top.
 */
public class BetaWorldGenBigTree extends BetaWorldGenerator {
    private double heightScale = 1.0D;

    /**
     * Scales the next tree's height by yScale.
     */
    @Override
    public void func_76487_a(double xScale, double yScale, double zScale) {
        this.heightScale = yScale;
    }

    @Override
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        int height = (int)((8 + random.nextInt(8)) * this.heightScale);
        if (y < 1 || !BetaWorldGenTrees.isSoil(world, x, y - 1, z)) {
            return false;
        }

        // The trunk stops below the first block in its way, leaving room for the top cluster.
        int top = y;
        while (top < y + height && top < 124 && BetaWorldGenTrees.isFree(world, x, top, z)) {
            ++top;
        }

        height = top - y;
        if (height < 6) {
            return false;
        }

        world.func_94575_c(x, y - 1, z, Block.field_71979_v.field_71990_ca);

        for (int by = y + height / 3; by < y + height - 2; ++by) {
            if (random.nextInt(2) != 0) {
                continue;
            }

            double angle = random.nextDouble() * Math.PI * 2.0D;
            int length = 2 + random.nextInt(3);
            int endX = x + (int)Math.round(Math.cos(angle) * length);
            int endY = by + length / 2;
            int endZ = z + (int)Math.round(Math.sin(angle) * length);
            this.placeLeaves(world, endX, endY, endZ, 2);
            this.placeLogs(world, x, by, z, endX, endY, endZ);
        }

        this.placeLeaves(world, x, y + height - 1, z, 3);
        this.placeLogs(world, x, y, z, x, y + height - 1, z);
        return true;
    }

    /**
     * A flattened ball of leaves in the air around x, y, z.
     */
    private void placeLeaves(World world, int x, int y, int z, int radius) {
        for (int dx = -radius; dx <= radius; ++dx) {
            for (int dy = -radius; dy <= radius; ++dy) {
                for (int dz = -radius; dz <= radius; ++dz) {
                    if (dx * dx + dz * dz + dy * dy * 2 <= radius * radius && world.func_72799_c(x + dx, y + dy, z + dz)) {
                        world.func_94575_c(x + dx, y + dy, z + dz, Block.field_71952_K.field_71990_ca);
                    }
                }
            }
        }
    }

    /**
     * A straight line of logs from the first point to the second, through air and leaves only.
     */
    private void placeLogs(World world, int x0, int y0, int z0, int x1, int y1, int z1) {
        int steps = Math.max(Math.abs(x1 - x0), Math.max(Math.abs(y1 - y0), Math.abs(z1 - z0)));

        for (int i = 0; i <= steps; ++i) {
            double t = steps == 0 ? 0.0D : (double)i / steps;
            int bx = (int)Math.round(x0 + (x1 - x0) * t);
            int by = (int)Math.round(y0 + (y1 - y0) * t);
            int bz = (int)Math.round(z0 + (z1 - z0) * t);
            if (BetaWorldGenTrees.isFree(world, bx, by, bz)) {
                world.func_94575_c(bx, by, bz, Block.field_71951_J.field_71990_ca);
            }
        }
    }
}
