package com.example.bugfix.beta;

import java.util.Random;

/**
 * Temperature and humidity (each 0..1) of every column of a beta world, from two noise fields
 * made from the seed, and the biome they give. All arrays are x-major: index dx * depth + dz.
 */
public class BetaClimateManager {
    /** Noise coordinates per block; the coarsest octave is 2^(octaves - 1) times wider. */
    private static final double SCALE = 0.025D;
    private static final int OCTAVES = 4;
    /** Maps the octave sum (about +-4 mostly) onto 0..1 around 0.5, then clamped. */
    private static final double SPREAD = 0.1D;

    private BetaNoiseGeneratorOctaves temperatureNoise;
    private BetaNoiseGeneratorOctaves humidityNoise;
    /** Filled by loadBlockGeneratorData only, for the area of its last call. */
    public double[] temperature;
    public double[] humidity;

    public BetaClimateManager(long seed) {
        Random random = new Random(seed);
        this.temperatureNoise = new BetaNoiseGeneratorOctaves(random, OCTAVES);
        this.humidityNoise = new BetaNoiseGeneratorOctaves(random, OCTAVES);
    }

    /**
     * Fills temperature and humidity for the area and returns each column's biome.
     */
    public BetaBiome[] loadBlockGeneratorData(BetaBiome[] biomes, int x, int z, int width, int depth) {
        if (biomes == null || biomes.length < width * depth) {
            biomes = new BetaBiome[width * depth];
        }
        this.temperature = sample(this.temperatureNoise, this.temperature, x, z, width, depth);
        this.humidity = sample(this.humidityNoise, this.humidity, x, z, width, depth);
        for (int i = 0; i < width * depth; ++i) {
            biomes[i] = biomeFor(this.temperature[i], this.humidity[i]);
        }
        return biomes;
    }

    /**
     * Leaves the public arrays alone, so a caller reading them after its own
     * loadBlockGeneratorData still finds its area there.
     */
    public BetaBiome getBiomeGenAt(int x, int z) {
        return biomeFor(sample(this.temperatureNoise, null, x, z, 1, 1)[0], sample(this.humidityNoise, null, x, z, 1, 1)[0]);
    }

    public double[] getTemperatures(double[] temperatures, int x, int z, int width, int depth) {
        return sample(this.temperatureNoise, temperatures, x, z, width, depth);
    }

    private static double[] sample(BetaNoiseGeneratorOctaves noise, double[] values, int x, int z, int width, int depth) {
        if (values != null && values.length < width * depth) {
            values = null;
        }
        // Each octave at half the frequency of the one before.
        values = noise.generateNoiseOctaves(values, x, z, width, depth, SCALE, SCALE, 0.5D);
        for (int i = 0; i < width * depth; ++i) {
            values[i] = Math.max(0.0D, Math.min(1.0D, 0.5D + values[i] * SPREAD));
        }
        return values;
    }

    /** The one place a climate becomes a biome. */
    private static BetaBiome biomeFor(double temperature, double humidity) {
        if (temperature < 0.2D) {
            return humidity < 0.4D ? BetaBiome.TUNDRA : BetaBiome.TAIGA;
        }
        if (temperature > 0.75D) {
            if (humidity < 0.35D) {
                return BetaBiome.DESERT;
            }
            if (humidity > 0.65D) {
                return BetaBiome.RAINFOREST;
            }
        }
        if (humidity < 0.35D) {
            return BetaBiome.PLAINS;
        }
        return humidity < 0.6D ? BetaBiome.SEASONAL_FOREST : BetaBiome.FOREST;
    }
}
