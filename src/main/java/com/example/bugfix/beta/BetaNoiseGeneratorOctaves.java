package com.example.bugfix.beta;

import java.util.Random;

/**
 * The Alpha octave sum with the 2-D field the Beta provider and climate read.
 */
public class BetaNoiseGeneratorOctaves extends AlphaNoiseGeneratorOctaves {

    public BetaNoiseGeneratorOctaves(Random random, int count) {
        super(random, count);
    }

    /**
     * A 2-D field of xSize * zSize samples, x-major (index dx * zSize + dz); factor is the step of
     * frequency from one octave to the next.
     */
    public double[] generateNoiseOctaves(double[] output, int x, int z, int xSize, int zSize, double xScale,
            double zScale, double factor) {
        return this.generateNoiseOctaves(output, x, 0.0D, z, xSize, 1, zSize, xScale, 1.0D, zScale, factor);
    }
}
