/*
 * Makes 64 random tries around the spot and sets a pumpkin on each empty block that has the grass
 * block directly under it. It reports whether any pumpkin was placed.
 */
package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * Pumpkins, facing any way, scattered in the air on grass around x, y, z.
 */
public class BetaWorldGenPumpkin extends BetaWorldGenerator {

    @Override
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        boolean placed = false;

        for (int i = 0; i < 64; ++i) {
            int bx = x + random.nextInt(8) - random.nextInt(8);
            int by = y + random.nextInt(4) - random.nextInt(4);
            int bz = z + random.nextInt(8) - random.nextInt(8);
            if (by > 0 && by < 128 && world.func_72799_c(bx, by, bz)
                    && world.func_72798_a(bx, by - 1, bz) == Block.field_71980_u.field_71990_ca) {
                // The random metadata 0 to 3 gives the facing.
                world.func_72832_d(bx, by, bz, Block.field_72061_ba.field_71990_ca, random.nextInt(4), 2);
                placed = true;
            }
        }

        return placed;
    }
}
