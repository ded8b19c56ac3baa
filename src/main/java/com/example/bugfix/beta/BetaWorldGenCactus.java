/*
 * Scatters cacti near the given spot in ten random tries, each raising a short column on an empty
 * spot, and reports whether any block was set.
 */
package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * Cacti, one to three high, scattered around x, y, z where the cactus block can stay (on sand,
 * nothing solid beside).
 */
public class BetaWorldGenCactus extends BetaWorldGenerator {

    @Override
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        int cactus = Block.field_72038_aV.field_71990_ca;
        boolean placed = false;

        for (int i = 0; i < 10; ++i) {
            // Each offset is the difference of two draws from 0 to 7, so it ranges from -7 to 7
            // and bunches near 0.
            int bx = x + random.nextInt(8) - random.nextInt(8);
            int by = y + random.nextInt(4) - random.nextInt(4);
            int bz = z + random.nextInt(8) - random.nextInt(8);
            if (by > 0 && by < 125 && world.func_72799_c(bx, by, bz)) {
                // nextInt(nextInt(3) + 1) is 0, then 0 to 1, then 0 to 2, each with equal chance,
                // so the height is 1 with chance 11/18, 2 with 5/18 and 3 with 2/18.
                int height = 1 + random.nextInt(random.nextInt(3) + 1);

                // The column stops at the first block that is not empty or where the cactus cannot
                // stay, so its blocks are always stacked from by upward without a gap.
                for (int top = by; top < by + height && world.func_72799_c(bx, top, bz)
                        && Block.field_71973_m[cactus].func_71854_d(world, bx, top, bz); ++top) {
                    world.func_94575_c(bx, top, bz, cactus);
                    placed = true;
                }
            }
        }

        return placed;
    }
}
