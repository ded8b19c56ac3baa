// Stand-in for Minecraft's SpawnerAnimals: spawns nothing.
package net.minecraft.world;

import java.util.Random;

import net.minecraft.world.biome.BiomeGenBase;

public class SpawnerAnimals {
    public static void func_77191_a(World world, BiomeGenBase biome, int x, int z, int width, int depth, Random random) {
    }
}
