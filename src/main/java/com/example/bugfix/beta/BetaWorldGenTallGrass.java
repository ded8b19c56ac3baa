package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.world.World;

/**
 * Tall grass of the given metadata (1 grass, 2 fern), scattered over the ground below x, y, z.
 */
public class BetaWorldGenTallGrass extends BetaWorldGenFlowers {

    public BetaWorldGenTallGrass(int blockId, int metadata) {
        super(blockId, metadata, 128);
    }

    @Override
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        return super.func_76484_a(world, random, x, groundAbove(world, x, y, z), z);
    }
}
