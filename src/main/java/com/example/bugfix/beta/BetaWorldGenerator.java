package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.world.World;

/**
 * One kind of feature placed while a chunk is decorated.
 */
public abstract class BetaWorldGenerator {

    /**
     * Places one feature at or around x, y, z, reaching at most 8 blocks from x and z; returns
     * whether it placed anything.
     */
    public abstract boolean func_76484_a(World world, Random random, int x, int y, int z);

    /**
     * Sets the scale of the next feature; the plain generators have none.
     */
    public void func_76487_a(double xScale, double yScale, double zScale) {
    }
}
