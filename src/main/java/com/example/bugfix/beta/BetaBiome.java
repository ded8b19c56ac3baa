package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * The seven climate biomes of a beta world. Built once when the class loads; ids 100..106 stay
 * clear of the host's biomes and of AlphaBiome's.
 */
public class BetaBiome extends BiomeGenBase {
    public static final BetaBiome FOREST = new BetaBiome(100, "Forest", false, 0.7F, 0.8F);
    public static final BetaBiome RAINFOREST = new BetaBiome(101, "Rainforest", false, 1.0F, 0.9F);
    public static final BetaBiome TAIGA = new BetaBiome(102, "Taiga", false, 0.1F, 0.6F);
    public static final BetaBiome SEASONAL_FOREST = new BetaBiome(103, "Seasonal Forest", false, 0.8F, 0.7F);
    public static final BetaBiome DESERT = new BetaBiome(104, "Desert", true, 2.0F, 0.0F);
    public static final BetaBiome TUNDRA = new BetaBiome(105, "Tundra", false, 0.0F, 0.3F);
    public static final BetaBiome PLAINS = new BetaBiome(106, "Plains", false, 0.8F, 0.4F);

    private BetaBiome(int id, String name, boolean sandy, float temperature, float rainfall) {
        super(id);
        func_76735_a(name);
        // Sand over sand in the desert, grass over dirt elsewhere.
        field_76752_A = (byte) (sandy ? Block.field_71939_E : Block.field_71980_u).field_71990_ca;
        field_76753_B = (byte) (sandy ? Block.field_71939_E : Block.field_71979_v).field_71990_ca;
        field_76750_F = temperature;
        field_76751_G = rainfall;
    }

    /**
     * The generator for one tree: a big tree one time in ten, else a plain one.
     */
    public BetaWorldGenerator getRandomWorldGenForTrees(Random random) {
        return random.nextInt(10) == 0 ? new BetaWorldGenBigTree() : new BetaWorldGenTrees();
    }
}
