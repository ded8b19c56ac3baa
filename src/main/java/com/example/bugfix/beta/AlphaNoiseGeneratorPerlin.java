/*
 * Produces 3-D gradient noise from a shuffled permutation table and a random offset, both drawn
 * from the Random given at construction. The constructor fills a 512-entry table with a shuffle of
 * 0..255 stored twice, so corner lookups never need wrapping. generateNoise samples one point,
 * while populateNoiseArray walks a grid and adds scaled samples into a caller's array, reusing
 * corner work while the y lattice cell stays the same. Both paths repeat the same floor, fade,
 * hash and blend steps, so a change to one should be mirrored in the other.
 */
package com.example.bugfix.beta;

import java.util.Random;

public class AlphaNoiseGeneratorPerlin {
    /**
     * Indices 0..255 in shuffled order, copied into 256..511; hashed lookups reach at most index
     * 511 (255 + 255 + 1), which the doubled half keeps in bounds.
     */
    private int[] permutations = new int[512];
    /**
     * Offsets in [0, 256) added to every sampled coordinate, so generators with different Random
     * states read different regions of the lattice.
     */
    public double xCoord;
    public double yCoord;
    public double zCoord;

    public AlphaNoiseGeneratorPerlin() {
        // An unseeded Random makes output differ between instances; pass a seeded Random for
        // repeatable noise.
        this(new Random());
    }

    public AlphaNoiseGeneratorPerlin(Random random) {
        // The offsets are drawn before the shuffle, so for a given seed the call order on random
        // fixes both the offsets and the table.
        this.xCoord = random.nextDouble() * 256.0D;
        this.yCoord = random.nextDouble() * 256.0D;
        this.zCoord = random.nextDouble() * 256.0D;

        for (int i = 0; i < 256; ++i) {
            this.permutations[i] = i;
        }

        // Fisher–Yates shuffle with j uniform in [i, 255]; slot i never changes after its own
        // pass, so copying it to i + 256 right away builds the upper half.
        for (int i = 0; i < 256; ++i) {
            int j = random.nextInt(256 - i) + i;
            int temp = this.permutations[i];
            this.permutations[i] = this.permutations[j];
            this.permutations[j] = temp;
            this.permutations[i + 256] = this.permutations[i];
        }
    }

    public double generateNoise(double x, double y, double z) {
        double nx = x + this.xCoord;
        double ny = y + this.yCoord;
        double nz = z + this.zCoord;
        // Casting truncates toward zero, so negative inputs need the checks below: for nx = -0.3
        // the cast gives 0, nx < 0, floorX becomes -1 and the fraction is 0.7.
        int floorX = (int) nx;
        int floorY = (int) ny;
        int floorZ = (int) nz;
        if (nx < floorX) {
            --floorX;
        }

        if (ny < floorY) {
            --floorY;
        }

        if (nz < floorZ) {
            --floorZ;
        }

        // The lattice repeats every 256 units; & 255 maps -1 to 255.
        int ix = floorX & 255;
        int iy = floorY & 255;
        int iz = floorZ & 255;
        nx -= floorX;
        ny -= floorY;
        nz -= floorZ;
        // Quintic fade 6t^5 - 15t^4 + 10t^3 of each fraction in [0, 1), flat at both ends so
        // neighbouring cells join smoothly; t = 0.5 gives 0.5.
        double fx = nx * nx * nx * (nx * (nx * 6.0D - 15.0D) + 10.0D);
        double fy = ny * ny * ny * (ny * (ny * 6.0D - 15.0D) + 10.0D);
        double fz = nz * nz * nz * (nz * (nz * 6.0D - 15.0D) + 10.0D);

        // Hashes the eight cell corners: a and b combine x and x + 1 with y, then aa, ab, ba and
        // bb add z, and a later + 1 selects the z + 1 corner.
        int a = this.permutations[ix] + iy;
        int aa = this.permutations[a] + iz;
        int ab = this.permutations[a + 1] + iz;
        int b = this.permutations[ix + 1] + iy;
        int ba = this.permutations[b] + iz;
        int bb = this.permutations[b + 1] + iz;

        // Blends the corner gradients along x, then y, then z with the faded weights; each grad
        // gets the point's offset from its own corner, hence the - 1.0D terms.
        return this.lerp(fz,
                this.lerp(fy,
                        this.lerp(fx, this.grad(this.permutations[aa], nx, ny, nz),
                                this.grad(this.permutations[ba], nx - 1.0D, ny, nz)),
                        this.lerp(fx, this.grad(this.permutations[ab], nx, ny - 1.0D, nz),
                                this.grad(this.permutations[bb], nx - 1.0D, ny - 1.0D, nz))),
                this.lerp(fy,
                        this.lerp(fx, this.grad(this.permutations[aa + 1], nx, ny, nz - 1.0D),
                                this.grad(this.permutations[ba + 1], nx - 1.0D, ny, nz - 1.0D)),
                        this.lerp(fx, this.grad(this.permutations[ab + 1], nx, ny - 1.0D, nz - 1.0D),
                                this.grad(this.permutations[bb + 1], nx - 1.0D, ny - 1.0D, nz - 1.0D))));
    }

    public double generateNoise(double x, double y) {
        // Samples the z = 0 plane, which still has zCoord added.
        return this.generateNoise(x, y, 0.0D);
    }

    private double lerp(double t, double a, double b) {
        // t = 0 gives a and t = 1 gives b.
        return a + t * (b - a);
    }

    private double grad(int hash, double x, double y, double z) {
        // The low 4 bits pick u and v from x, y and z, and bits 0 and 1 set their signs; for h =
        // 5, u = x, v = z, and the result is -x + z.
        int h = hash & 15;
        double u = h < 8 ? x : y;
        double v = h < 4 ? y : (h != 12 && h != 14 ? z : x);
        return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
    }

    /**
     * Adds values in x, then z, then y order, so index = (xi * zSize + zi) * ySize + yi and output
     * needs at least xSize * ySize * zSize entries. Each value is added rather than assigned, so
     * several calls can sum into one array, and it is multiplied by 1 / noiseScale.
     */
    public void populateNoiseArray(double[] output, double x, double y, double z, int xSize, int ySize, int zSize,
            double xScale, double yScale, double zScale, double noiseScale) {
        int index = 0;
        double scale = 1.0D / noiseScale;
        // Wrapped y cell whose hashes and edges are held below; -1 matches no cell in 0..255.
        int cachedY = -1;
        int aa = 0;
        int ab = 0;
        int ba = 0;
        int bb = 0;
        // Gradient sums blended along x on the four y/z edges of the current cell, kept across
        // consecutive y samples.
        double edgeY0Z0 = 0.0D;
        double edgeY1Z0 = 0.0D;
        double edgeY0Z1 = 0.0D;
        double edgeY1Z1 = 0.0D;

        for (int xi = 0; xi < xSize; ++xi) {
            double nx = (x + xi) * xScale + this.xCoord;
            int floorX = (int) nx;
            if (nx < floorX) {
                --floorX;
            }

            int ix = floorX & 255;
            nx -= floorX;
            double fx = nx * nx * nx * (nx * (nx * 6.0D - 15.0D) + 10.0D);

            for (int zi = 0; zi < zSize; ++zi) {
                double nz = (z + zi) * zScale + this.zCoord;
                int floorZ = (int) nz;
                if (nz < floorZ) {
                    --floorZ;
                }

                int iz = floorZ & 255;
                nz -= floorZ;
                double fz = nz * nz * nz * (nz * (nz * 6.0D - 15.0D) + 10.0D);

                for (int yi = 0; yi < ySize; ++yi) {
                    double ny = (y + yi) * yScale + this.yCoord;
                    int floorY = (int) ny;
                    if (ny < floorY) {
                        --floorY;
                    }

                    int iy = floorY & 255;
                    ny -= floorY;
                    double fy = ny * ny * ny * (ny * (ny * 6.0D - 15.0D) + 10.0D);
                    // Recomputed on the first y of every column or when the y cell changes;
                    // otherwise the edges from an earlier ny are kept and only fy changes.
                    if (yi == 0 || iy != cachedY) {
                        cachedY = iy;
                        int p = this.permutations[ix] + iy;
                        aa = this.permutations[p] + iz;
                        ab = this.permutations[p + 1] + iz;
                        p = this.permutations[ix + 1] + iy;
                        ba = this.permutations[p] + iz;
                        bb = this.permutations[p + 1] + iz;
                        edgeY0Z0 = this.lerp(fx, this.grad(this.permutations[aa], nx, ny, nz),
                                this.grad(this.permutations[ba], nx - 1.0D, ny, nz));
                        edgeY1Z0 = this.lerp(fx, this.grad(this.permutations[ab], nx, ny - 1.0D, nz),
                                this.grad(this.permutations[bb], nx - 1.0D, ny - 1.0D, nz));
                        edgeY0Z1 = this.lerp(fx, this.grad(this.permutations[aa + 1], nx, ny, nz - 1.0D),
                                this.grad(this.permutations[ba + 1], nx - 1.0D, ny, nz - 1.0D));
                        edgeY1Z1 = this.lerp(fx, this.grad(this.permutations[ab + 1], nx, ny - 1.0D, nz - 1.0D),
                                this.grad(this.permutations[bb + 1], nx - 1.0D, ny - 1.0D, nz - 1.0D));
                    }

                    double atZ0 = this.lerp(fy, edgeY0Z0, edgeY1Z0);
                    double atZ1 = this.lerp(fy, edgeY0Z1, edgeY1Z1);
                    double value = this.lerp(fz, atZ0, atZ1);
                    // Adds to the existing entry and advances the shared index.
                    output[index++] += value * scale;
                }
            }
        }
    }
}
