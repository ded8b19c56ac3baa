package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * Scatters a plant around x, y, z (up to 7 blocks across, 3 up or down) in the air where the
 * plant's block can stay.
 */
public class BetaWorldGenFlowers extends BetaWorldGenerator {
    private int blockId;
    private int metadata;
    private int tries;

    public BetaWorldGenFlowers(int blockId) {
        this(blockId, 0, 64);
    }

    protected BetaWorldGenFlowers(int blockId, int metadata, int tries) {
        this.blockId = blockId;
        this.metadata = metadata;
        this.tries = tries;
    }

    /**
     * The y above the ground found going down from y through air and leaves.
     */
    static int groundAbove(World world, int x, int y, int z) {
        while (y > 0 && BetaWorldGenTrees.isFree(world, x, y - 1, z)) {
            --y;
        }

        return y;
    }

    @Override
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        boolean placed = false;

        for (int i = 0; i < this.tries; ++i) {
            int bx = x + random.nextInt(8) - random.nextInt(8);
            int by = y + random.nextInt(4) - random.nextInt(4);
            int bz = z + random.nextInt(8) - random.nextInt(8);
            if (by > 0 && by < 128 && world.func_72799_c(bx, by, bz)
                    && Block.field_71973_m[this.blockId].func_71854_d(world, bx, by, bz)) {
                world.func_72832_d(bx, by, bz, this.blockId, this.metadata, 2);
                placed = true;
            }
        }

        return placed;
    }
}
