/*
 * Grows sugar cane in 20 tries spread only in x and z, from -3 to 3, always at the given y, and
 * reports whether any column was started.
 */
package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * Sugar cane, one to three high, where its block can stay (beside water) around x, y, z.
 */
public class BetaWorldGenReed extends BetaWorldGenerator {

    @Override
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        int reed = Block.field_72040_aX.field_71990_ca;
        boolean placed = false;

        for (int i = 0; i < 20; ++i) {
            int bx = x + random.nextInt(4) - random.nextInt(4);
            int bz = z + random.nextInt(4) - random.nextInt(4);
            if (y > 0 && y < 125 && world.func_72799_c(bx, y, bz) && Block.field_71973_m[reed].func_71854_d(world, bx, y, bz)) {
                int height = 1 + random.nextInt(random.nextInt(3) + 1);

                // The bottom block was already tested, so only the blocks above must be empty. The
                // column stops at the first filled one, giving a height of 1 to 3.
                for (int by = y; by < y + height && (by == y || world.func_72799_c(bx, by, bz)); ++by) {
                    world.func_94575_c(bx, by, bz, reed);
                }

                placed = true;
            }
        }

        return placed;
    }
}
