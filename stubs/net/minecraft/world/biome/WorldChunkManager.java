// Stand-in for Minecraft's WorldChunkManager: plains everywhere.
package net.minecraft.world.biome;

import net.minecraft.world.World;
import net.minecraft.world.WorldType;

/** Every query is answered from func_76935_a, so a subclass need override only that. */
public class WorldChunkManager {
    protected WorldChunkManager() {
    }

    /**
     * The seed and world type are ignored in this stub, whereas Minecraft builds its biome layers
     * from them.
     */
    public WorldChunkManager(long seed, WorldType type) {
    }

    public WorldChunkManager(World world) {
        this(world.func_72905_C(), world.func_72912_H().func_76067_t());
    }

    public BiomeGenBase func_76935_a(int x, int z) {
        // Every column gets field_76772_c in this stub, whereas Minecraft's manager varies the
        // biome with position.
        return BiomeGenBase.field_76772_c;
    }

    /** The biome of each column of the area, at index dz * width + dx. */
    public BiomeGenBase[] func_76931_a(BiomeGenBase[] biomes, int x, int z, int width, int depth, boolean cache) {
        if (biomes == null || biomes.length < width * depth) {
            biomes = new BiomeGenBase[width * depth];
        }
        for (int dz = 0; dz < depth; ++dz) {
            for (int dx = 0; dx < width; ++dx) {
                biomes[dz * width + dx] = func_76935_a(x + dx, z + dz);
            }
        }
        return biomes;
    }

    public BiomeGenBase[] func_76937_a(BiomeGenBase[] biomes, int x, int z, int width, int depth) {
        return func_76931_a(biomes, x, z, width, depth, false);
    }

    public BiomeGenBase[] func_76933_b(BiomeGenBase[] biomes, int x, int z, int width, int depth) {
        return func_76931_a(biomes, x, z, width, depth, true);
    }

    public float[] func_76936_a(float[] rainfall, int x, int z, int width, int depth) {
        return climate(rainfall, x, z, width, depth, false);
    }

    public float[] func_76934_b(float[] temperatures, int x, int z, int width, int depth) {
        return climate(temperatures, x, z, width, depth, true);
    }

    private float[] climate(float[] values, int x, int z, int width, int depth, boolean temperature) {
        BiomeGenBase[] biomes = func_76931_a(null, x, z, width, depth, false);
        if (values == null || values.length < width * depth) {
            values = new float[width * depth];
        }
        for (int i = 0; i < width * depth; ++i) {
            values[i] = temperature ? biomes[i].field_76750_F : biomes[i].field_76751_G;
        }
        return values;
    }
}
