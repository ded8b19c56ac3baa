package com.example.bugfix.beta;

import java.util.Random;

/**
 * A sum of AlphaNoiseGeneratorPerlin octaves, built in turn from the given Random. Each octave
 * samples at half the frequency of the one before and counts twice as much, so n octaves reach
 * about +-2^n in all.
 */
public class AlphaNoiseGeneratorOctaves {
    private AlphaNoiseGeneratorPerlin[] octaves;

    public AlphaNoiseGeneratorOctaves(Random random, int count) {
        this.octaves = new AlphaNoiseGeneratorPerlin[count];

        for (int i = 0; i < count; ++i) {
            this.octaves[i] = new AlphaNoiseGeneratorPerlin(random);
        }
    }

    /**
     * The octave sum at one point of the z = 0 plane.
     */
    public double generateNoise(double x, double z) {
        double sum = 0.0D;
        double frequency = 1.0D;

        for (int i = 0; i < this.octaves.length; ++i) {
            sum += this.octaves[i].generateNoise(x * frequency, z * frequency) / frequency;
            frequency /= 2.0D;
        }

        return sum;
    }

    /**
     * Fills output (made when null, else zeroed) with xSize * ySize * zSize samples, x-major, then
     * z, then y, as AlphaNoiseGeneratorPerlin.populateNoiseArray writes them.
     */
    public double[] generateNoiseOctaves(double[] output, double x, double y, double z, int xSize, int ySize, int zSize,
            double xScale, double yScale, double zScale) {
        return this.generateNoiseOctaves(output, x, y, z, xSize, ySize, zSize, xScale, yScale, zScale, 0.5D);
    }

    /**
     * The octave sum with each octave's frequency (and inverse weight) multiplied by factor.
     */
    protected double[] generateNoiseOctaves(double[] output, double x, double y, double z, int xSize, int ySize,
            int zSize, double xScale, double yScale, double zScale, double factor) {
        if (output == null) {
            output = new double[xSize * ySize * zSize];
        } else {
            for (int i = 0; i < output.length; ++i) {
                output[i] = 0.0D;
            }
        }

        double frequency = 1.0D;

        for (int i = 0; i < this.octaves.length; ++i) {
            this.octaves[i].populateNoiseArray(output, x, y, z, xSize, ySize, zSize, xScale * frequency,
                    yScale * frequency, zScale * frequency, frequency);
            frequency *= factor;
        }

        return output;
    }
}
