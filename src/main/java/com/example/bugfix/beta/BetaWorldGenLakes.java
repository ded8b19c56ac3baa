package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

/**
 * A lake of the given liquid sunk into the ground below x, y, z: a few overlapping blobs in a
 * 16 x 8 x 16 box, liquid in their lower half and air above. It is not made where its shore
 * would leak (no solid block or the same liquid beside the liquid) or where liquid lies beside
 * its air.
 */
public class BetaWorldGenLakes extends BetaWorldGenerator {
    private int liquidId;

    public BetaWorldGenLakes(int liquidId) {
        this.liquidId = liquidId;
    }

    @Override
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        while (y > 5 && world.func_72799_c(x, y, z)) {
            --y;
        }

        if (y <= 4) {
            return false;
        }

        // The box's corner; its middle layer (4) is the liquid's surface.
        x -= 8;
        y -= 4;
        z -= 8;
        boolean[] shape = new boolean[16 * 16 * 8];
        int blobs = 4 + random.nextInt(4);

        for (int i = 0; i < blobs; ++i) {
            double sizeX = random.nextDouble() * 6.0D + 3.0D;
            double sizeY = random.nextDouble() * 4.0D + 2.0D;
            double sizeZ = random.nextDouble() * 6.0D + 3.0D;
            double centreX = random.nextDouble() * (14.0D - sizeX) + 1.0D + sizeX / 2.0D;
            double centreY = random.nextDouble() * (6.0D - sizeY) + 1.0D + sizeY / 2.0D;
            double centreZ = random.nextDouble() * (14.0D - sizeZ) + 1.0D + sizeZ / 2.0D;

            for (int bx = 1; bx < 15; ++bx) {
                for (int bz = 1; bz < 15; ++bz) {
                    for (int by = 1; by < 7; ++by) {
                        double dx = (bx - centreX) / (sizeX / 2.0D);
                        double dy = (by - centreY) / (sizeY / 2.0D);
                        double dz = (bz - centreZ) / (sizeZ / 2.0D);
                        if (dx * dx + dy * dy + dz * dz < 1.0D) {
                            shape[(bx * 16 + bz) * 8 + by] = true;
                        }
                    }
                }
            }
        }

        for (int bx = 0; bx < 16; ++bx) {
            for (int bz = 0; bz < 16; ++bz) {
                for (int by = 0; by < 8; ++by) {
                    if (shape[(bx * 16 + bz) * 8 + by] || !this.besideShape(shape, bx, by, bz)) {
                        continue;
                    }

                    Material material = world.func_72803_f(x + bx, y + by, z + bz);
                    if (by >= 4 && material.func_76224_d()) {
                        return false;
                    }

                    if (by < 4 && !material.func_76220_a() && world.func_72798_a(x + bx, y + by, z + bz) != this.liquidId) {
                        return false;
                    }
                }
            }
        }

        for (int bx = 0; bx < 16; ++bx) {
            for (int bz = 0; bz < 16; ++bz) {
                for (int by = 0; by < 8; ++by) {
                    if (shape[(bx * 16 + bz) * 8 + by]) {
                        world.func_72832_d(x + bx, y + by, z + bz, by < 4 ? this.liquidId : 0, 0, 2);
                    }
                }
            }
        }

        return true;
    }

    private boolean besideShape(boolean[] shape, int x, int y, int z) {
        return x < 15 && shape[((x + 1) * 16 + z) * 8 + y] || x > 0 && shape[((x - 1) * 16 + z) * 8 + y]
                || z < 15 && shape[(x * 16 + z + 1) * 8 + y] || z > 0 && shape[(x * 16 + z - 1) * 8 + y]
                || y < 7 && shape[(x * 16 + z) * 8 + y + 1] || y > 0 && shape[(x * 16 + z) * 8 + y - 1];
    }
}
