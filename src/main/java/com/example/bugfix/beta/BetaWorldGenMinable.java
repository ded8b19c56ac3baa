package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * A vein of about count blocks that replaces stone. The callers pick x and z in the decorated
 * chunk without the +8 offset, so the vein is centred on x + 8, z + 8 and stays within the 16
 * blocks from x and z.
 */
public class BetaWorldGenMinable extends BetaWorldGenerator {
    private int blockId;
    private int count;

    public BetaWorldGenMinable(int blockId, int count) {
        this.blockId = blockId;
        this.count = count;
    }

    /**
     * Whether the vein may take the place of the block at x, y, z.
     */
    protected boolean canReplace(World world, int x, int y, int z) {
        return world.func_72798_a(x, y, z) == Block.field_71981_t.field_71990_ca;
    }

    @Override
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        // A segment of length count / 4 (at most 8 long for 32) through the centre, in a random
        // direction, with y ends up to 2 below y; blobs along it swell in the middle.
        double angle = random.nextDouble() * Math.PI;
        double half = this.count / 8.0D;
        double startX = x + 8 + Math.sin(angle) * half;
        double endX = x + 8 - Math.sin(angle) * half;
        double startZ = z + 8 + Math.cos(angle) * half;
        double endZ = z + 8 - Math.cos(angle) * half;
        double startY = y + random.nextInt(3) - 2;
        double endY = y + random.nextInt(3) - 2;
        boolean placed = false;

        for (int i = 0; i <= this.count; ++i) {
            double t = (double)i / this.count;
            double cx = startX + (endX - startX) * t;
            double cy = startY + (endY - startY) * t;
            double cz = startZ + (endZ - startZ) * t;
            double radius = (Math.sin(t * Math.PI) + 1.0D) * random.nextDouble() * this.count / 32.0D + 0.75D;

            for (int bx = (int)Math.floor(cx - radius); bx <= (int)Math.floor(cx + radius); ++bx) {
                for (int by = Math.max((int)Math.floor(cy - radius), 0); by <= Math.min((int)Math.floor(cy + radius), 127); ++by) {
                    for (int bz = (int)Math.floor(cz - radius); bz <= (int)Math.floor(cz + radius); ++bz) {
                        double dx = (bx + 0.5D - cx) / radius;
                        double dy = (by + 0.5D - cy) / radius;
                        double dz = (bz + 0.5D - cz) / radius;
                        if (dx * dx + dy * dy + dz * dz < 1.0D && this.canReplace(world, bx, by, bz)) {
                            world.func_94575_c(bx, by, bz, this.blockId);
                            placed = true;
                        }
                    }
                }
            }
        }

        return placed;
    }
}
