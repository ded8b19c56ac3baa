package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

/**
 * A vein of clay in the sand or gravel around a spot under water (the vein's centre, x + 8,
 * z + 8, as BetaWorldGenMinable).
 */
public class BetaWorldGenClay extends BetaWorldGenMinable {

    public BetaWorldGenClay(int count) {
        super(Block.field_72041_aW.field_71990_ca, count);
    }

    @Override
    protected boolean canReplace(World world, int x, int y, int z) {
        int id = world.func_72798_a(x, y, z);
        return id == Block.field_71939_E.field_71990_ca || id == Block.field_71940_F.field_71990_ca;
    }

    @Override
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        if (world.func_72803_f(x + 8, y, z + 8) != Material.field_76244_g) {
            return false;
        }

        return super.func_76484_a(world, random, x, y, z);
    }
}
