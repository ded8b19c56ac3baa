// Stand-in for Minecraft's WorldChunkManagerHell, one biome everywhere.
package net.minecraft.world.biome;

import java.util.Arrays;

public class WorldChunkManagerHell extends WorldChunkManager {
    private final BiomeGenBase biome;
    private final float temperature;
    private final float rainfall;

    public WorldChunkManagerHell(BiomeGenBase biome, float temperature, float rainfall) {
        this.biome = biome;
        this.temperature = temperature;
        this.rainfall = rainfall;
    }

    @Override
    public BiomeGenBase func_76935_a(int x, int z) {
        return biome;
    }

    @Override
    public float[] func_76936_a(float[] values, int x, int z, int width, int depth) {
        return fill(values, width * depth, rainfall);
    }

    @Override
    public float[] func_76934_b(float[] values, int x, int z, int width, int depth) {
        return fill(values, width * depth, temperature);
    }

    private static float[] fill(float[] values, int size, float value) {
        if (values == null || values.length < size) {
            values = new float[size];
        }
        Arrays.fill(values, 0, size, value);
        return values;
    }
}
