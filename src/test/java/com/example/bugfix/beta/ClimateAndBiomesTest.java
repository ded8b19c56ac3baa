/*
 * Checks that beta worlds follow their climate and that alpha worlds report one biome everywhere.
 * One test compares each column of generated chunks with the biome and temperature the climate
 * manager gives for it, covering chunk biome bytes, biome lookups, ice on water and desert sand.
 * Another builds climate managers directly to show that values come only from the seed, stay in
 * 0..1, and reach all seven biomes. The instance fields carry the world, its climate and running
 * counts between checkChunk calls within one test.
 */
package com.example.bugfix.beta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.bugfix.LaunchRunner;
import com.example.bugfix.TestWorlds;

import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(LaunchRunner.class)
public class ClimateAndBiomesTest {
    /**
     * The world and climate are set by the first test; checkChunk reads both.
     */
    private World world;
    private BetaClimateManager climate;
    /**
     * Water surface columns found frozen, summed across every checked chunk.
     */
    private int iceColumns;
    /**
     * Desert columns with sand directly on sandstone; also the stop condition of the desert
     * search.
     */
    private int sandOverSandstone;

    @Test
    public void betaChunksTakeBiomesIceAndSandFromTheirClimate() {
        TestWorlds.init(Side.SERVER);
        world = TestWorlds.server("beta", 11L, "");
        climate = ((BetaWorldChunkManager) world.func_72959_q()).getBetaClimateManager();
        // Chunk (0, 0) is checked first; the loop below then looks for a desert chunk to the east.
        checkChunk(0, 0);
        // A desert found in the climate.
        for (int chunkX = 1; sandOverSandstone == 0 && chunkX < 64; ++chunkX) {
            // Samples the centre block of chunk (chunkX, 0). The search stops at the first chunk
            // that yields sand on sandstone, or after 63 chunks.
            if (climate.getBiomeGenAt(chunkX * 16 + 8, 8) == BetaBiome.DESERT) {
                checkChunk(chunkX, 0);
            }
        }
        assertTrue(iceColumns > 0);
        assertTrue(sandOverSandstone > 0);
    }

    private void checkChunk(int chunkX, int chunkZ) {
        // This call also fills climate.temperature for the same area, and the next call overwrites
        // it, hence the clone.
        BetaBiome[] biomes = climate.loadBlockGeneratorData(null, chunkX * 16, chunkZ * 16, 16, 16);
        double[] temperatures = climate.temperature.clone();
        Chunk chunk = world.func_72964_e(chunkX, chunkZ);
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                // The climate arrays are x-major, while the chunk's biome bytes are z-major. For
                // x=1, z=2 the biome is biomes[18] and the chunk byte is index 33.
                BetaBiome biome = biomes[x * 16 + z];
                assertEquals(biome.field_76756_M, chunk.func_76605_m()[z * 16 + x]);
                assertSame(biome, world.func_72959_q().func_76935_a(chunkX * 16 + x, chunkZ * 16 + z));
                // Only columns with water at y 62 count; they freeze at y 63 exactly when their
                // climate temperature is below 0.5.
                if (chunk.func_76610_a(x, 62, z) == Block.field_71943_B.field_71990_ca) {
                    boolean ice = chunk.func_76610_a(x, 63, z) == Block.field_72036_aT.field_71990_ca;
                    assertEquals(temperatures[x * 16 + z] < 0.5D, ice);
                    iceColumns += ice ? 1 : 0;
                }
                // A desert column holds no grass or dirt; its sand lies on sandstone.
                for (int y = 1; biome == BetaBiome.DESERT && y < 127; ++y) {
                    int id = chunk.func_76610_a(x, y, z);
                    assertTrue(id != Block.field_71980_u.field_71990_ca && id != Block.field_71979_v.field_71990_ca);
                    // A sandstone block with sand directly above it counts once toward
                    // sandOverSandstone.
                    if (id == Block.field_71957_Q.field_71990_ca
                            && chunk.func_76610_a(x, y + 1, z) == Block.field_71939_E.field_71990_ca) {
                        ++sandOverSandstone;
                    }
                }
            }
        }
    }

    @Test
    public void climateComesFromTheSeedAndGivesEveryBiome() {
        // Two managers share seed 7 and one uses seed 8; all three load the same 16x16 area.
        BetaClimateManager first = new BetaClimateManager(7L);
        BetaClimateManager same = new BetaClimateManager(7L);
        BetaClimateManager other = new BetaClimateManager(8L);
        first.loadBlockGeneratorData(null, -40, 72, 16, 16);
        same.loadBlockGeneratorData(null, -40, 72, 16, 16);
        other.loadBlockGeneratorData(null, -40, 72, 16, 16);
        assertArrayEquals(first.temperature, same.temperature, 0.0D);
        assertArrayEquals(first.humidity, same.humidity, 0.0D);
        assertFalse(Arrays.equals(first.temperature, other.temperature));
        assertFalse(Arrays.equals(first.humidity, other.humidity));
        // getTemperatures must return the very values that loadBlockGeneratorData left in
        // temperature.
        assertArrayEquals(first.temperature, first.getTemperatures(null, -40, 72, 16, 16), 0.0D);

        // Over a wide area: values in 0..1, cold is tundra or taiga, and all seven biomes occur.
        Set<BiomeGenBase> seen = new HashSet<BiomeGenBase>();
        for (int i = 0; i < 4096; ++i) {
            // A 1x1 area at 64 block steps on a 64x64 grid: i % 64 * 64 gives x from 0 to 4032,
            // and i / 64 * 64 gives z. Index 0 of each climate array then belongs to that one
            // block.
            BetaBiome biome = first.loadBlockGeneratorData(null, i % 64 * 64, i / 64 * 64, 1, 1)[0];
            double temperature = first.temperature[0];
            assertTrue(temperature >= 0.0D && temperature <= 1.0D);
            assertTrue(first.humidity[0] >= 0.0D && first.humidity[0] <= 1.0D);
            if (temperature < 0.1D) {
                assertTrue(biome == BetaBiome.TUNDRA || biome == BetaBiome.TAIGA);
            }
            seen.add(biome);
        }
        // Exactly seven distinct biomes must appear across the 4096 samples.
        assertEquals(7, seen.size());
    }

    @Test
    public void alphaWorldsHaveOneBiomeEverywhere() {
        TestWorlds.init(Side.SERVER);
        // The "alphaWinter=true" option chooses the winter biome; the same seed without it chooses
        // the plain one.
        checkAlpha(TestWorlds.server("alpha", 3L, "alphaWinter=true"), AlphaBiome.ALPHA_WINTER);
        checkAlpha(TestWorlds.server("alpha", 3L, ""), AlphaBiome.ALPHA);
    }

    private static void checkAlpha(World world, AlphaBiome biome) {
        assertTrue(world.func_72959_q() instanceof AlphaWorldChunkManager);
        // Three lookups must agree: the chunk manager far from the origin, byte 77 of chunk (2,
        // -1)'s biome array (x 13, z 4 in z-major order), and the world's own biome query.
        assertSame(biome, world.func_72959_q().func_76935_a(-700, 1234));
        assertEquals(biome.field_76756_M, world.func_72964_e(2, -1).func_76605_m()[77]);
        assertSame(biome, world.func_72807_a(37, -9));
    }
}
