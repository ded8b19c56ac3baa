package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.world.World;

/**
 * A few dead bushes scattered over the ground below x, y, z.
 */
public class BetaWorldGenDeadBush extends BetaWorldGenFlowers {

    public BetaWorldGenDeadBush(int blockId) {
        super(blockId, 0, 4);
    }

    @Override
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        return super.func_76484_a(world, random, x, groundAbove(world, x, y, z), z);
    }
}
