/*
 * Answers the host's biome, temperature and rainfall queries from one BetaClimateManager seeded
 * with the world seed. Array queries ask the climate for the whole area, then reorder its results
 * into the array the host passed or a new one.
 */
package com.example.bugfix.beta;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;

/**
 * Answers the host's biome queries for a beta world from its climate. The host's arrays are laid
 * out like a chunk's biome array (index dz * width + dx); the climate's are x-major, so the copies
 * below transpose.
 */
public class BetaWorldChunkManager extends WorldChunkManager {
    private BetaClimateManager climateManager;

    public BetaWorldChunkManager(World world) {
        this.climateManager = new BetaClimateManager(world.func_72905_C());
    }

    /** The provider shares this climate rather than making its own. */
    public BetaClimateManager getBetaClimateManager() {
        return this.climateManager;
    }

    @Override
    public BiomeGenBase func_76935_a(int x, int z) {
        return this.climateManager.getBiomeGenAt(x, z);
    }

    @Override
    public BiomeGenBase[] func_76937_a(BiomeGenBase[] biomes, int x, int z, int width, int depth) {
        // Both array queries go through func_76931_a, whose useCache argument is never read.
        return func_76931_a(biomes, x, z, width, depth, true);
    }

    @Override
    public BiomeGenBase[] func_76933_b(BiomeGenBase[] biomes, int x, int z, int width, int depth) {
        return func_76931_a(biomes, x, z, width, depth, true);
    }

    @Override
    public BiomeGenBase[] func_76931_a(BiomeGenBase[] biomes, int x, int z, int width, int depth, boolean useCache) {
        if (biomes == null || biomes.length < width * depth) {
            biomes = new BiomeGenBase[width * depth];
        }
        // A null array means a fresh climate array each call; the call also refills the climate's
        // public temperature and humidity.
        BetaBiome[] climateBiomes = this.climateManager.loadBlockGeneratorData(null, x, z, width, depth);
        for (int dx = 0; dx < width; ++dx) {
            for (int dz = 0; dz < depth; ++dz) {
                // With width 2 and depth 3, column dx 1, dz 0 moves from climate index 3 to host
                // index 1.
                biomes[dz * width + dx] = climateBiomes[dx * depth + dz];
            }
        }
        return biomes;
    }

    @Override
    public float[] func_76934_b(float[] temperatures, int x, int z, int width, int depth) {
        // Goes through getTemperatures, which leaves the climate's public arrays untouched.
        return toFloats(temperatures, this.climateManager.getTemperatures(null, x, z, width, depth), width, depth);
    }

    @Override
    public float[] func_76936_a(float[] rainfall, int x, int z, int width, int depth) {
        // Must come first: humidity only holds the area of the latest loadBlockGeneratorData call.
        this.climateManager.loadBlockGeneratorData(null, x, z, width, depth);
        return toFloats(rainfall, this.climateManager.humidity, width, depth);
    }

    private static float[] toFloats(float[] out, double[] values, int width, int depth) {
        // The caller's array is reused only when it is large enough.
        if (out == null || out.length < width * depth) {
            out = new float[width * depth];
        }
        for (int dx = 0; dx < width; ++dx) {
            for (int dz = 0; dz < depth; ++dz) {
                out[dz * width + dx] = (float) values[dx * depth + dz];
            }
        }
        return out;
    }
}
