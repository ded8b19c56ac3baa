package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.util.MathHelper;

/**
 * Caves: now and then a chunk starts a few systems, each an optional room and winding tunnels
 * that may fork. Tunnels are at most 100 steps long, so they stay within the 8 chunks of range.
 */
public class BetaMapGenCaves extends BetaMapGenBase {

    @Override
    protected void generateFrom(int sourceX, int sourceZ, int chunkX, int chunkZ, byte[] blocks) {
        if (this.rand.nextInt(7) != 0) {
            return;
        }

        int systems = 1 + this.rand.nextInt(3);

        for (int i = 0; i < systems; ++i) {
            double x = sourceX * 16 + this.rand.nextInt(16);
            double y = 8 + this.rand.nextInt(this.rand.nextInt(100) + 1);
            double z = sourceZ * 16 + this.rand.nextInt(16);
            if (this.rand.nextInt(3) == 0) {
                double radius = 3.0D + this.rand.nextDouble() * 3.0D;
                this.carveNode(blocks, chunkX, chunkZ, x, y, z, radius, radius * 0.6D);
            }

            int tunnels = 1 + this.rand.nextInt(3);

            for (int j = 0; j < tunnels; ++j) {
                double yaw = this.rand.nextDouble() * Math.PI * 2.0D;
                double pitch = (this.rand.nextDouble() - 0.5D) * 0.5D;
                double width = 1.0D + this.rand.nextDouble() * 2.0D;
                this.carveTunnel(new Random(this.rand.nextLong()), blocks, chunkX, chunkZ, x, y, z, yaw, pitch, width,
                        60 + this.rand.nextInt(40), true);
            }
        }
    }

    /**
     * Walks length steps from x, y, z, turning a little each step, and carves a node at each.
     * Every step draws from random the same way, whether or not it reaches the chunk.
     */
    private void carveTunnel(Random random, byte[] blocks, int chunkX, int chunkZ, double x, double y, double z,
            double yaw, double pitch, double width, int length, boolean mayFork) {
        double yawTurn = 0.0D;
        double pitchTurn = 0.0D;
        int fork = mayFork ? length / 4 + random.nextInt(length / 2) : -1;

        for (int step = 0; step < length; ++step) {
            x += Math.cos(yaw) * Math.cos(pitch);
            y += Math.sin(pitch);
            z += Math.sin(yaw) * Math.cos(pitch);
            pitch = pitch * 0.7D + pitchTurn * 0.1D;
            yaw += yawTurn * 0.1D;
            pitchTurn = pitchTurn * 0.8D + (random.nextDouble() - random.nextDouble()) * 2.0D;
            yawTurn = yawTurn * 0.75D + (random.nextDouble() - random.nextDouble()) * 4.0D;
            if (step == fork) {
                // The tunnel splits in two and ends here.
                long left = random.nextLong();
                long right = random.nextLong();
                this.carveTunnel(new Random(left), blocks, chunkX, chunkZ, x, y, z, yaw - Math.PI / 2.0D, pitch / 3.0D,
                        width * 0.8D, length - step, false);
                this.carveTunnel(new Random(right), blocks, chunkX, chunkZ, x, y, z, yaw + Math.PI / 2.0D, pitch / 3.0D,
                        width * 0.8D, length - step, false);
                return;
            }

            double radius = 1.5D + Math.sin(step * Math.PI / length) * width;
            this.carveNode(blocks, chunkX, chunkZ, x, y, z, radius, radius * 0.8D);
        }
    }

    /**
     * Carves an ellipsoid with a flat floor into the chunk's stone, dirt and grass: air, or lava
     * below y 10. Nothing is carved when the node's box, one block wider, holds water.
     */
    private void carveNode(byte[] blocks, int chunkX, int chunkZ, double x, double y, double z, double radius,
            double height) {
        int originX = chunkX * 16;
        int originZ = chunkZ * 16;
        int minX = Math.max(MathHelper.func_76128_c(x - radius) - originX - 1, 0);
        int maxX = Math.min(MathHelper.func_76128_c(x + radius) - originX + 1, 15);
        int minY = Math.max(MathHelper.func_76128_c(y - height) - 1, 1);
        int maxY = Math.min(MathHelper.func_76128_c(y + height) + 1, 126);
        int minZ = Math.max(MathHelper.func_76128_c(z - radius) - originZ - 1, 0);
        int maxZ = Math.min(MathHelper.func_76128_c(z + radius) - originZ + 1, 15);
        if (minX > maxX || minZ > maxZ || minY > maxY) {
            return;
        }

        int water = Block.field_71942_A.field_71990_ca;
        int stillWater = Block.field_71943_B.field_71990_ca;
        for (int bx = minX; bx <= maxX; ++bx) {
            for (int bz = minZ; bz <= maxZ; ++bz) {
                for (int by = minY; by <= maxY; ++by) {
                    int id = blocks[bx << 11 | bz << 7 | by];
                    if (id == water || id == stillWater) {
                        return;
                    }
                }
            }
        }

        int stone = Block.field_71981_t.field_71990_ca;
        int dirt = Block.field_71979_v.field_71990_ca;
        int grass = Block.field_71980_u.field_71990_ca;
        for (int bx = minX; bx <= maxX; ++bx) {
            double dx = (bx + originX + 0.5D - x) / radius;
            for (int bz = minZ; bz <= maxZ; ++bz) {
                double dz = (bz + originZ + 0.5D - z) / radius;
                boolean grassTop = false;
                // Top down, so the dirt under a carved grass top can take its place.
                for (int by = maxY; by >= minY; --by) {
                    double dy = (by + 0.5D - y) / height;
                    if (dy <= -0.7D || dx * dx + dy * dy + dz * dz >= 1.0D) {
                        continue;
                    }

                    int index = bx << 11 | bz << 7 | by;
                    int id = blocks[index];
                    if (id == grass) {
                        grassTop = true;
                    }

                    if (id == stone || id == dirt || id == grass) {
                        blocks[index] = (byte)(by < 10 ? Block.field_71938_D.field_71990_ca : 0);
                        if (grassTop && blocks[index - 1] == dirt) {
                            blocks[index - 1] = (byte)grass;
                        }
                    }
                }
            }
        }
    }
}
