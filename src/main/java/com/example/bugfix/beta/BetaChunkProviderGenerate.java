/*
 * Builds terrain chunks for a world and later decorates them, as an IChunkProvider. func_73154_d
 * reseeds the shared Random from the chunk coordinates and loads biomes and temperatures from the
 * climate manager. It then fills a flat block-id array in fixed steps: generateTerrain turns
 * interpolated density noise into solid blocks and fluid, replaceBlocksForBiome lays surface
 * layers, and the cave generator and, when enabled, the structure generators run before the Chunk
 * is built. func_73153_a later reseeds the same Random and places lakes, ores, plants, liquids,
 * snow and animals straight into the world. The noise buffers, the Random and the climate arrays
 * are shared fields reused across calls.
 */
package com.example.bugfix.beta;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSand;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.SpawnerAnimals;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.structure.MapGenMineshaft;
import net.minecraft.world.gen.structure.MapGenStronghold;

/**
 * Holds no per-chunk results between calls. Each output buffer is overwritten on the next call, so
 * callers must use a result before generating again.
 */
public class BetaChunkProviderGenerate implements IChunkProvider {
    /**
     * One Random serves three jobs: it seeds every noise generator in the constructor, feeds
     * per-block jitter during chunk generation, and drives decoration. Any added or removed draw
     * shifts every value drawn after it.
     */
    private Random rand;
    /**
     * The eight octave generators are built in a fixed order from the same Random. Reordering them
     * or changing an octave count changes every world made from a given seed.
     */
    private BetaNoiseGeneratorOctaves minNoiseOctaves;
    private BetaNoiseGeneratorOctaves maxNoiseOctaves;
    private BetaNoiseGeneratorOctaves blendNoiseOctaves;
    private BetaNoiseGeneratorOctaves surfaceNoiseOctaves;
    private BetaNoiseGeneratorOctaves stoneNoiseOctaves;
    public BetaNoiseGeneratorOctaves depthScaleNoiseOctaves;
    public BetaNoiseGeneratorOctaves depthOffsetNoiseOctaves;
    public BetaNoiseGeneratorOctaves treeNoiseOctaves;
    private World worldObj;
    private BetaClimateManager climateManager;
    /**
     * Lazily allocated by initializeNoiseField to 5 * 17 * 5 = 425 densities, then reused for
     * every later chunk.
     */
    private double[] noiseField;
    /**
     * Each of these three buffers holds one noise value per column of a 16x16 chunk.
     */
    private double[] sandNoise;
    private double[] gravelNoise;
    private double[] stoneNoise;
    private BetaMapGenBase caveGenerator;
    /**
     * Passed back into loadBlockGeneratorData so the climate manager can refill the same array
     * rather than allocate a new one.
     */
    private BetaBiome[] biomesForGeneration;
    /**
     * Per-sample noise buffers refilled by initializeNoiseField for each chunk. The two depth
     * fields are 2D with 5 * 5 entries, the other three are 3D with 5 * 17 * 5 entries.
     */
    private double[] blendField;
    private double[] minField;
    private double[] maxField;
    private double[] depthScaleField;
    private double[] depthOffsetField;
    /**
     * Temperatures for the 16x16 area that decoration covers, reused across calls to func_73153_a.
     */
    private double[] generatedTemperatures;
    /**
     * Gates the mineshaft and stronghold generators everywhere they are used, including structure
     * lookup.
     */
    private boolean mapFeaturesEnabled;

    /**
     * The Random is seeded once with the world seed only to build the noise generators. Chunk
     * generation and decoration reseed it later, so its state after construction does not carry
     * into chunk content.
     */
    public BetaChunkProviderGenerate(World world, long seed, boolean mapFeaturesEnabled) {
        this.sandNoise = new double[256];
        this.gravelNoise = new double[256];
        this.stoneNoise = new double[256];
        this.caveGenerator = new BetaMapGenCaves();
        this.mineshaftGenerator = new MapGenMineshaft();
        this.strongholdGenerator = new MapGenStronghold();
        this.worldObj = world;
        this.mapFeaturesEnabled = mapFeaturesEnabled;
        this.rand = new Random(seed);
        this.minNoiseOctaves = new BetaNoiseGeneratorOctaves(this.rand, 16);
        this.maxNoiseOctaves = new BetaNoiseGeneratorOctaves(this.rand, 16);
        this.blendNoiseOctaves = new BetaNoiseGeneratorOctaves(this.rand, 8);
        this.surfaceNoiseOctaves = new BetaNoiseGeneratorOctaves(this.rand, 4);
        this.stoneNoiseOctaves = new BetaNoiseGeneratorOctaves(this.rand, 4);
        this.depthScaleNoiseOctaves = new BetaNoiseGeneratorOctaves(this.rand, 10);
        this.depthOffsetNoiseOctaves = new BetaNoiseGeneratorOctaves(this.rand, 16);
        this.treeNoiseOctaves = new BetaNoiseGeneratorOctaves(this.rand, 8);
        // Share the climate of a beta world chunk manager when one is present
        if (world.func_72959_q() instanceof BetaWorldChunkManager) {
            this.climateManager = ((BetaWorldChunkManager)world.func_72959_q()).getBetaClimateManager();
        } else {
            // With no beta chunk manager, a separate climate manager is built from the same seed.
            this.climateManager = new BetaClimateManager(seed);
        }

    }

    /**
     * Noise is sampled on a coarse 5 x 17 x 5 grid: one sample every 4 blocks in x and z and every
     * 8 blocks in y. Each cell is filled by trilinear interpolation, which yields 16 x 128 x 16
     * blocks. Positive density becomes Block.field_71981_t. Elsewhere, below sea level 64 the
     * block is field_71943_B, except at y 63 where a temperature under 0.5 gives field_72036_aT.
     */
    public void generateTerrain(int chunkX, int chunkZ, byte[] blocks, BetaBiome[] biomes, double[] temperatures) {
        byte horizontalSamples = 4;
        byte seaLevel = 64;
        int sampleWidth = horizontalSamples + 1;
        byte verticalSamples = 17;
        int sampleDepth = horizontalSamples + 1;
        // Coordinates are in sample units, so chunk 2 starts at sample 8, which is block 32.
        this.noiseField = this.initializeNoiseField(this.noiseField, chunkX * horizontalSamples, 0, chunkZ * horizontalSamples, sampleWidth, verticalSamples, sampleDepth);

        for(int sampleX = 0; sampleX < horizontalSamples; ++sampleX) {
            for(int sampleZ = 0; sampleZ < horizontalSamples; ++sampleZ) {
                for(int sampleY = 0; sampleY < 16; ++sampleY) {
                    double yStep = 0.125D;
                    // The noise index is ((x * 5) + z) * 17 + y, with y innermost, matching the
                    // order initializeNoiseField writes. For example, sample (1, 3, 2) is at (1 *
                    // 5 + 2) * 17 + 3 = 122.
                    double density00 = this.noiseField[((sampleX + 0) * sampleDepth + sampleZ + 0) * verticalSamples + sampleY + 0];
                    double density01 = this.noiseField[((sampleX + 0) * sampleDepth + sampleZ + 1) * verticalSamples + sampleY + 0];
                    double density10 = this.noiseField[((sampleX + 1) * sampleDepth + sampleZ + 0) * verticalSamples + sampleY + 0];
                    double density11 = this.noiseField[((sampleX + 1) * sampleDepth + sampleZ + 1) * verticalSamples + sampleY + 0];
                    // Per-block y increment: the difference to the next sample up, divided over
                    // its 8 blocks by multiplying by 0.125.
                    double density00Step = (this.noiseField[((sampleX + 0) * sampleDepth + sampleZ + 0) * verticalSamples + sampleY + 1] - density00) * yStep;
                    double density01Step = (this.noiseField[((sampleX + 0) * sampleDepth + sampleZ + 1) * verticalSamples + sampleY + 1] - density01) * yStep;
                    double density10Step = (this.noiseField[((sampleX + 1) * sampleDepth + sampleZ + 0) * verticalSamples + sampleY + 1] - density10) * yStep;
                    double density11Step = (this.noiseField[((sampleX + 1) * sampleDepth + sampleZ + 1) * verticalSamples + sampleY + 1] - density11) * yStep;

                    for(int subY = 0; subY < 8; ++subY) {
                        double xStep = 0.25D;
                        double densityA = density00;
                        double densityB = density01;
                        // The x increments split each edge of the cell across 4 blocks, using
                        // 0.25.
                        double densityAStep = (density10 - density00) * xStep;
                        double densityBStep = (density11 - density01) * xStep;

                        for(int subX = 0; subX < 4; ++subX) {
                            // Block array layout: x << 11 | z << 7 | y
                            int index = subX + sampleX * 4 << 11 | 0 + sampleZ * 4 << 7 | sampleY * 8 + subY;
                            // Operator precedence makes the index (x << 11) | (z << 7) | y. For x
                            // 9, z 4, y 26 that is 18432 + 512 + 26 = 18970. Adding 128 moves one
                            // block along z.
                            short zStride = 128;
                            double zStep = 0.25D;
                            double density = densityA;
                            double densityStep = (densityB - densityA) * zStep;

                            for(int subZ = 0; subZ < 4; ++subZ) {
                                // Temperatures are read x-major as x * 16 + z over the chunk's
                                // 16x16 columns.
                                double temperature = temperatures[(sampleX * 4 + subX) * 16 + sampleZ * 4 + subZ];
                                int blockId = 0;
                                int y = sampleY * 8 + subY;
                                // Fluid is chosen first so a positive density below can overwrite
                                // it. Solid always wins over water.
                                if (y < seaLevel) {
                                    // Only the topmost water layer at y 63 can become
                                    // field_72036_aT.
                                    if (temperature < 0.5D && y >= seaLevel - 1) {
                                        blockId = Block.field_72036_aT.field_71990_ca;
                                    } else {
                                        blockId = Block.field_71943_B.field_71990_ca;
                                    }
                                }

                                if (density > 0.0D) {
                                    blockId = Block.field_71981_t.field_71990_ca;
                                }

                                blocks[index] = (byte)blockId;
                                index += zStride;
                                density += densityStep;
                            }

                            densityA += densityAStep;
                            densityB += densityBStep;
                        }

                        density00 += density00Step;
                        density01 += density01Step;
                        density10 += density10Step;
                        density11 += density11Step;
                    }
                }
            }
        }

    }

    /**
     * Scans each column from the top down and replaces stone just under air with the biome's top
     * and filler blocks, or with sand, gravel or bare stone chosen by noise. Also places
     * field_71986_z near the bottom. Only stone runs that begin under air are resurfaced.
     */
    public void replaceBlocksForBiome(int chunkX, int chunkZ, byte[] blocks, BetaBiome[] biomes) {
        byte seaLevel = 64;
        double noiseScale = 0.03125D;
        // The sand and gravel noise share one generator but sample different planes. The gravel
        // call puts chunkZ on the third axis and uses 109.0134 as its fixed second coordinate.
        // Both use a 1/32 scale, and the stone noise uses 1/16.
        this.sandNoise = this.surfaceNoiseOctaves.generateNoiseOctaves(this.sandNoise, chunkX * 16, chunkZ * 16, 0.0D, 16, 16, 1, noiseScale, noiseScale, 1.0D);
        this.gravelNoise = this.surfaceNoiseOctaves.generateNoiseOctaves(this.gravelNoise, chunkX * 16, 109.0134D, chunkZ * 16, 16, 1, 16, noiseScale, 1.0D, noiseScale);
        this.stoneNoise = this.stoneNoiseOctaves.generateNoiseOctaves(this.stoneNoise, chunkX * 16, chunkZ * 16, 0.0D, 16, 16, 1, noiseScale * 2.0D, noiseScale * 2.0D, noiseScale * 2.0D);

        for(int localX = 0; localX < 16; ++localX) {
            for(int localZ = 0; localZ < 16; ++localZ) {
                BetaBiome biome = biomes[localX + localZ * 16];
                // Each test adds random jitter in [0, 0.2). Sand only needs noise above about 0,
                // while gravel needs noise above about 3.
                boolean sand = this.sandNoise[localX + localZ * 16] + this.rand.nextDouble() * 0.2D > 0.0D;
                boolean gravel = this.gravelNoise[localX + localZ * 16] + this.rand.nextDouble() * 0.2D > 3.0D;
                // The cast truncates toward zero. Stone noise 3 with jitter 0.1 gives (int) 4.1 =
                // 4, and noise -12 gives (int) -0.9 = 0, which selects bare stone below.
                int surfaceDepth = (int)(this.stoneNoise[localX + localZ * 16] / 3.0D + 3.0D + this.rand.nextDouble() * 0.25D);
                // A value of -1 means no surface has been placed yet in the current stone run. Air
                // resets it to -1.
                int remaining = -1;
                // The surface choice persists down the column: outside the sea-level band below, a
                // later run reuses whatever blocks were chosen last.
                int topBlock = biome.field_76752_A;
                int fillerBlock = biome.field_76753_B;

                for(int y = 127; y >= 0; --y) {
                    // The index steps by 128 per column, with y as the low-order part.
                    int index = (localZ * 16 + localX) * 128 + y;
                    // Draws one nextInt(5) for every y, which is 128 draws per column. y 0 always
                    // passes, and y 4 passes with chance 1 in 5.
                    if (y <= this.rand.nextInt(5)) {
                        blocks[index] = (byte)Block.field_71986_z.field_71990_ca;
                    } else {
                        byte existing = blocks[index];
                        // Only air resets the run. Other non-stone blocks such as water leave the
                        // state untouched.
                        if (existing == 0) {
                            remaining = -1;
                        } else if (existing == (byte)Block.field_71981_t.field_71990_ca) {
                            if (remaining == -1) {
                                // A depth of 0 or less leaves the surface as air over stone, so
                                // the stone stays exposed.
                                if (surfaceDepth <= 0) {
                                    topBlock = 0;
                                    fillerBlock = Block.field_71981_t.field_71990_ca;
                                } else if (y >= seaLevel - 4 && y <= seaLevel + 1) {
                                    topBlock = biome.field_76752_A;
                                    fillerBlock = biome.field_76753_B;
                                    if (gravel) {
                                        topBlock = 0;
                                        fillerBlock = Block.field_71940_F.field_71990_ca;
                                    }

                                    if (sand) {
                                        topBlock = Block.field_71939_E.field_71990_ca;
                                        fillerBlock = Block.field_71939_E.field_71990_ca;
                                    }
                                }

                                // An underwater surface with no top block gets field_71943_B
                                // instead of air.
                                if (y < seaLevel && topBlock == 0) {
                                    topBlock = Block.field_71943_B.field_71990_ca;
                                }

                                remaining = surfaceDepth;
                                // At y 63 and above the first stone takes the top block. Deeper
                                // first stone takes the filler.
                                if (y >= seaLevel - 1) {
                                    blocks[index] = (byte)topBlock;
                                } else {
                                    blocks[index] = (byte)fillerBlock;
                                }
                            } else if (remaining > 0) {
                                --remaining;
                                blocks[index] = (byte)fillerBlock;
                                // Sand layers get a sandstone base below them
                                if (remaining == 0 && fillerBlock == Block.field_71939_E.field_71990_ca) {
                                    // nextInt(4) allows 0 to 3 extra layers of field_71957_Q. A
                                    // draw of 0 adds none.
                                    remaining = this.rand.nextInt(4);
                                    fillerBlock = Block.field_71957_Q.field_71990_ca;
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Generates a chunk's blocks from scratch on every call. Nothing is cached, so the same
     * coordinates always rebuild the same content.
     */
    public Chunk func_73154_d(int chunkX, int chunkZ) {
        // The int coordinates are promoted to long before multiplying. Chunk (1, 0) seeds with
        // 341873128712.
        this.rand.setSeed(chunkX * 341873128712L + chunkZ * 132897987541L);
        // 16 * 16 * 128 = 32768 block ids, one byte each.
        byte[] blocks = new byte[32768];
        this.biomesForGeneration = this.climateManager.loadBlockGeneratorData(this.biomesForGeneration, chunkX * 16, chunkZ * 16, 16, 16);
        // The temperature field is read right after loadBlockGeneratorData. generateTerrain and
        // initializeNoiseField both see whatever that call left there.
        double[] temperatures = this.climateManager.temperature;
        // Order matters: the surface pass only resurfaces stone laid by terrain, and caves and
        // structures carve into the finished surface.
        this.generateTerrain(chunkX, chunkZ, blocks, this.biomesForGeneration, temperatures);
        this.replaceBlocksForBiome(chunkX, chunkZ, blocks, this.biomesForGeneration);
        this.caveGenerator.generate(this, this.worldObj, chunkX, chunkZ, blocks);
        if (this.mapFeaturesEnabled) {
            this.mineshaftGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, blocks);
            this.strongholdGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, blocks);
        }

        Chunk chunk = new Chunk(this.worldObj, blocks, chunkX, chunkZ);
        byte[] biomeArray = chunk.func_76605_m();

        for(int localZ = 0; localZ < 16; ++localZ) {
            for(int localX = 0; localX < 16; ++localX) {
                // Biomes are read at localX * 16 + localZ and written into the chunk's array at
                // localZ * 16 + localX, each id narrowed to a byte.
                BetaBiome biome = this.biomesForGeneration[localX * 16 + localZ];
                biomeArray[localZ * 16 + localX] = (byte)biome.field_76756_M;
            }
        }

        chunk.func_76603_b();
        return chunk;
    }

    /**
     * Delegates with no caching, so loading a chunk regenerates it in full.
     */
    public Chunk func_73158_c(int chunkX, int chunkZ) {
        return this.func_73154_d(chunkX, chunkZ);
    }

    /**
     * Reuses the given buffer when it is not null, so a non-null buffer must hold at least sizeX *
     * sizeY * sizeZ entries. Combines 2D climate and depth noise into a per-column height center
     * and scale. Blends two 3D noises and subtracts a height falloff, then fades the top samples.
     */
    private double[] initializeNoiseField(double[] noiseField, int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
        if (noiseField == null) {
            noiseField = new double[sizeX * sizeY * sizeZ];
        }

        double horizontalScale = 684.412D;
        double verticalScale = 684.412D;
        double[] temperatures = this.climateManager.temperature;
        double[] humidity = this.climateManager.humidity;
        // The seven-argument calls fill 2D fields of sizeX * sizeZ values, read through
        // climateIndex.
        this.depthScaleField = this.depthScaleNoiseOctaves.generateNoiseOctaves(this.depthScaleField, x, z, sizeX, sizeZ, 1.121D, 1.121D, 0.5D);
        this.depthOffsetField = this.depthOffsetNoiseOctaves.generateNoiseOctaves(this.depthOffsetField, x, z, sizeX, sizeZ, 200.0D, 200.0D, 0.5D);
        // The blend noise runs at 684.412 / 80 ≈ 8.56 horizontally and 684.412 / 160 ≈ 4.28
        // vertically.
        this.blendField = this.blendNoiseOctaves.generateNoiseOctaves(this.blendField, x, y, z, sizeX, sizeY, sizeZ, horizontalScale / 80.0D, verticalScale / 160.0D, horizontalScale / 80.0D);
        this.minField = this.minNoiseOctaves.generateNoiseOctaves(this.minField, x, y, z, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale);
        this.maxField = this.maxNoiseOctaves.generateNoiseOctaves(this.maxField, x, y, z, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale);
        int noiseIndex = 0;
        int climateIndex = 0;
        // With sizeX 5, the step is 16 / 5 = 3, and climateX takes 1, 4, 7, 10 and 13 to sample
        // near the middle of each span.
        int climateStep = 16 / sizeX;

        for(int sampleX = 0; sampleX < sizeX; ++sampleX) {
            int climateX = sampleX * climateStep + climateStep / 2;

            for(int sampleZ = 0; sampleZ < sizeZ; ++sampleZ) {
                int climateZ = sampleZ * climateStep + climateStep / 2;
                double temperature = temperatures[climateX * 16 + climateZ];
                double humidityValue = humidity[climateX * 16 + climateZ] * temperature;
                // climateShape is 1 - (1 - h)^4 for h = humidity * temperature. h 0.5 gives 1 -
                // 0.0625 = 0.9375, and h 0 gives 0.
                double climateShape = 1.0D - humidityValue;
                climateShape *= climateShape;
                climateShape *= climateShape;
                climateShape = 1.0D - climateShape;
                // Maps depth noise to a scale near 0.5, damps it by climate, then caps it at 1.
                double heightScale = (this.depthScaleField[climateIndex] + 256.0D) / 512.0D;
                heightScale *= climateShape;
                if (heightScale > 1.0D) {
                    heightScale = 1.0D;
                }

                // Negative values are folded to positive and shrunk by 0.3 before the * 3 - 2
                // shift. For example, 4000 gives 0.5, then -0.5. The negative branch then gives
                // -0.25, then about -0.179, then about -0.089, and forces heightScale to 0.
                double heightOffset = this.depthOffsetField[climateIndex] / 8000.0D;
                if (heightOffset < 0.0D) {
                    heightOffset = -heightOffset * 0.3D;
                }

                heightOffset = heightOffset * 3.0D - 2.0D;
                if (heightOffset < 0.0D) {
                    heightOffset /= 2.0D;
                    if (heightOffset < -1.0D) {
                        heightOffset = -1.0D;
                    }

                    heightOffset /= 1.4D;
                    heightOffset /= 2.0D;
                    heightScale = 0.0D;
                } else {
                    if (heightOffset > 1.0D) {
                        heightOffset = 1.0D;
                    }

                    // A positive result is capped at 1 and divided by 8, so 8000 becomes 0.125.
                    heightOffset /= 8.0D;
                }

                if (heightScale < 0.0D) {
                    heightScale = 0.0D;
                }

                // After the clamps heightScale lies in [0.5, 1.5], so the division below never
                // divides by zero.
                heightScale += 0.5D;
                heightOffset = heightOffset * sizeY / 16.0D;
                // With sizeY 17, an offset of 0.125 becomes 0.1328 and the center 8.5 + 0.53 ≈
                // 9.03 samples.
                double centerHeight = sizeY / 2.0D + heightOffset * 4.0D;
                ++climateIndex;

                for(int sampleY = 0; sampleY < sizeY; ++sampleY) {
                    double density = 0.0D;
                    double verticalDistance = (sampleY - centerHeight) * 12.0D / heightScale;
                    // Below the center the falloff is four times steeper. Subtracting it adds
                    // density quickly, so lower samples turn solid sooner.
                    if (verticalDistance < 0.0D) {
                        verticalDistance *= 4.0D;
                    }

                    double lowerNoise = this.minField[noiseIndex] / 512.0D;
                    double upperNoise = this.maxField[noiseIndex] / 512.0D;
                    // Maps blend noise from about [-10, 10] to [0, 1]. Values outside that range
                    // pick one noise outright instead of interpolating.
                    double blend = (this.blendField[noiseIndex] / 10.0D + 1.0D) / 2.0D;
                    if (blend < 0.0D) {
                        density = lowerNoise;
                    } else if (blend > 1.0D) {
                        density = upperNoise;
                    } else {
                        density = lowerNoise + (upperNoise - lowerNoise) * blend;
                    }

                    density -= verticalDistance;
                    // Fade the top samples towards solid air
                    if (sampleY > sizeY - 4) {
                        // For sizeY 17, samples 14, 15 and 16 get fade 1/3, 2/3 and 1, so the top
                        // sample is exactly -10.
                        double fade = (sampleY - (sizeY - 4)) / 3.0F;
                        density = density * (1.0D - fade) + -10.0D * fade;
                    }

                    noiseField[noiseIndex] = density;
                    ++noiseIndex;
                }
            }
        }

        return noiseField;
    }

    /**
     * Reports every chunk as present.
     */
    public boolean func_73149_a(int chunkX, int chunkZ) {
        return true;
    }

    /**
     * Decorates using the world rather than the block array. Placements sit at offsets 8 to 23
     * from the chunk origin, so they reach into neighbouring chunks. The static BlockSand flag is
     * set for the whole pass and cleared at the end.
     */
    public void func_73153_a(IChunkProvider provider, int chunkX, int chunkZ) {
        BlockSand.field_72192_a = true;
        int baseX = chunkX * 16;
        int baseZ = chunkZ * 16;
        // This one biome, sampled at block (baseX + 16, baseZ + 16), decides every biome-specific
        // count below.
        BetaBiome biome = this.climateManager.getBiomeGenAt(baseX + 16, baseZ + 16);
        this.rand.setSeed(this.worldObj.func_72905_C());
        // x / 2 * 2 + 1 forces an odd multiplier even for negatives, since Java division
        // truncates: -7 / 2 * 2 + 1 = -5.
        long seedX = this.rand.nextLong() / 2L * 2L + 1L;
        long seedZ = this.rand.nextLong() / 2L * 2L + 1L;
        // Multiplication and addition bind tighter than XOR, so the world seed is XORed with the
        // whole sum.
        this.rand.setSeed(chunkX * seedX + chunkZ * seedZ ^ this.worldObj.func_72905_C());
        if (this.mapFeaturesEnabled) {
            this.mineshaftGenerator.func_75051_a(this.worldObj, this.rand, chunkX, chunkZ);
            this.strongholdGenerator.func_75051_a(this.worldObj, this.rand, chunkX, chunkZ);
        }

        int x;
        int y;
        int z;
        // A field_71943_B lake is tried with chance 1 in 4.
        if (this.rand.nextInt(4) == 0) {
            x = baseX + this.rand.nextInt(16) + 8;
            y = this.rand.nextInt(128);
            z = baseZ + this.rand.nextInt(16) + 8;
            (new BetaWorldGenLakes(Block.field_71943_B.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        if (this.rand.nextInt(8) == 0) {
            x = baseX + this.rand.nextInt(16) + 8;
            // The nested nextInt skews heights low. Above y 64 this lake is kept only 1 time in
            // 10.
            y = this.rand.nextInt(this.rand.nextInt(120) + 8);
            z = baseZ + this.rand.nextInt(16) + 8;
            if (y < 64 || this.rand.nextInt(10) == 0) {
                (new BetaWorldGenLakes(Block.field_71938_D.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
            }
        }

        int i;
        // Eight dungeon attempts per chunk, each at a random height below 128.
        for(i = 0; i < 8; ++i) {
            x = baseX + this.rand.nextInt(16) + 8;
            y = this.rand.nextInt(128);
            z = baseZ + this.rand.nextInt(16) + 8;
            (new BetaWorldGenDungeons()).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        // The ore passes below follow the same pattern of attempts, vein size and height cap: 10
        // clay of 32, 20 of 32 below 128, 10 of 32, 20 of 16, 20 of 8 below 64, 2 of 8 below 32,
        // and 8 of 7 below 16.
        for(i = 0; i < 10; ++i) {
            x = baseX + this.rand.nextInt(16);
            y = this.rand.nextInt(128);
            z = baseZ + this.rand.nextInt(16);
            (new BetaWorldGenClay(32)).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        for(i = 0; i < 20; ++i) {
            x = baseX + this.rand.nextInt(16);
            y = this.rand.nextInt(128);
            z = baseZ + this.rand.nextInt(16);
            (new BetaWorldGenMinable(Block.field_71979_v.field_71990_ca, 32)).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        for(i = 0; i < 10; ++i) {
            x = baseX + this.rand.nextInt(16);
            y = this.rand.nextInt(128);
            z = baseZ + this.rand.nextInt(16);
            (new BetaWorldGenMinable(Block.field_71940_F.field_71990_ca, 32)).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        for(i = 0; i < 20; ++i) {
            x = baseX + this.rand.nextInt(16);
            y = this.rand.nextInt(128);
            z = baseZ + this.rand.nextInt(16);
            (new BetaWorldGenMinable(Block.field_71950_I.field_71990_ca, 16)).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        for(i = 0; i < 20; ++i) {
            x = baseX + this.rand.nextInt(16);
            y = this.rand.nextInt(64);
            z = baseZ + this.rand.nextInt(16);
            (new BetaWorldGenMinable(Block.field_71949_H.field_71990_ca, 8)).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        for(i = 0; i < 2; ++i) {
            x = baseX + this.rand.nextInt(16);
            y = this.rand.nextInt(32);
            z = baseZ + this.rand.nextInt(16);
            (new BetaWorldGenMinable(Block.field_71941_G.field_71990_ca, 8)).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        for(i = 0; i < 8; ++i) {
            x = baseX + this.rand.nextInt(16);
            y = this.rand.nextInt(16);
            z = baseZ + this.rand.nextInt(16);
            (new BetaWorldGenMinable(Block.field_72047_aN.field_71990_ca, 7)).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        x = baseX + this.rand.nextInt(16);
        y = this.rand.nextInt(16);
        z = baseZ + this.rand.nextInt(16);
        (new BetaWorldGenMinable(Block.field_72073_aw.field_71990_ca, 7)).func_76484_a(this.worldObj, this.rand, x, y, z);
        x = baseX + this.rand.nextInt(16);
        // Summing two nextInt(16) draws centers this vein's height around 15, between 0 and 30.
        y = this.rand.nextInt(16) + this.rand.nextInt(16);
        z = baseZ + this.rand.nextInt(16);
        (new BetaWorldGenMinable(Block.field_71947_N.field_71990_ca, 6)).func_76484_a(this.worldObj, this.rand, x, y, z);
        double treeNoiseScale = 0.5D;
        // Noise at half scale is divided by 8, and jitter in [4, 8) is added before dividing by 3.
        // With zero noise that truncates to 1 or 2 trees.
        int treeNoise = (int)((this.treeNoiseOctaves.generateNoise(baseX * treeNoiseScale, baseZ * treeNoiseScale) / 8.0D + this.rand.nextDouble() * 4.0D + 4.0D) / 3.0D);
        int treeCount = 0;
        // A 1-in-10 bonus tree applies in every biome.
        if (this.rand.nextInt(10) == 0) {
            ++treeCount;
        }

        if (biome == BetaBiome.FOREST || biome == BetaBiome.RAINFOREST || biome == BetaBiome.TAIGA) {
            treeCount += treeNoise + 5;
        }

        if (biome == BetaBiome.SEASONAL_FOREST) {
            treeCount += treeNoise + 2;
        }

        if (biome == BetaBiome.DESERT || biome == BetaBiome.TUNDRA || biome == BetaBiome.PLAINS) {
            // Subtracting 20 makes the count negative, so the tree loop below does not run in
            // these biomes.
            treeCount -= 20;
        }

        for(i = 0; i < treeCount; ++i) {
            x = baseX + this.rand.nextInt(16) + 8;
            z = baseZ + this.rand.nextInt(16) + 8;
            BetaWorldGenerator tree = biome.getRandomWorldGenForTrees(this.rand);
            tree.func_76487_a(1.0D, 1.0D, 1.0D);
            // Each tree is placed at the height func_72976_f reports for its column rather than a
            // random y.
            tree.func_76484_a(this.worldObj, this.rand, x, this.worldObj.func_72976_f(x, z), z);
        }

        // Later assignments overwrite earlier ones, but each biome matches at most one branch, so
        // the order of these checks does not matter.
        int yellowFlowers = 0;
        if (biome == BetaBiome.FOREST) {
            yellowFlowers = 2;
        }

        if (biome == BetaBiome.SEASONAL_FOREST) {
            yellowFlowers = 4;
        }

        if (biome == BetaBiome.TAIGA) {
            yellowFlowers = 2;
        }

        if (biome == BetaBiome.PLAINS) {
            yellowFlowers = 3;
        }

        for(i = 0; i < yellowFlowers; ++i) {
            x = baseX + this.rand.nextInt(16) + 8;
            y = this.rand.nextInt(128);
            z = baseZ + this.rand.nextInt(16) + 8;
            (new BetaWorldGenFlowers(Block.field_72097_ad.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        int grassCount = 0;
        if (biome == BetaBiome.FOREST) {
            grassCount = 2;
        }

        if (biome == BetaBiome.RAINFOREST) {
            grassCount = 10;
        }

        if (biome == BetaBiome.SEASONAL_FOREST) {
            grassCount = 2;
        }

        if (biome == BetaBiome.TAIGA) {
            grassCount = 1;
        }

        if (biome == BetaBiome.PLAINS) {
            grassCount = 10;
        }

        for(i = 0; i < grassCount; ++i) {
            int metadata = 1;
            // In rainforest, metadata 2 is used two times in three. Everywhere else it is 1.
            if (biome == BetaBiome.RAINFOREST && this.rand.nextInt(3) != 0) {
                metadata = 2;
            }

            x = baseX + this.rand.nextInt(16) + 8;
            y = this.rand.nextInt(128);
            z = baseZ + this.rand.nextInt(16) + 8;
            (new BetaWorldGenTallGrass(Block.field_71962_X.field_71990_ca, metadata)).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        if (biome == BetaBiome.DESERT) {
            for(i = 0; i < 2; ++i) {
                x = baseX + this.rand.nextInt(16) + 8;
                y = this.rand.nextInt(128);
                z = baseZ + this.rand.nextInt(16) + 8;
                (new BetaWorldGenDeadBush(Block.field_71961_Y.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
            }
        }

        // These three flower attempts run in every biome, with chances 1/2, 1/4 and 1/8.
        if (this.rand.nextInt(2) == 0) {
            x = baseX + this.rand.nextInt(16) + 8;
            y = this.rand.nextInt(128);
            z = baseZ + this.rand.nextInt(16) + 8;
            (new BetaWorldGenFlowers(Block.field_72107_ae.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        if (this.rand.nextInt(4) == 0) {
            x = baseX + this.rand.nextInt(16) + 8;
            y = this.rand.nextInt(128);
            z = baseZ + this.rand.nextInt(16) + 8;
            (new BetaWorldGenFlowers(Block.field_72109_af.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        if (this.rand.nextInt(8) == 0) {
            x = baseX + this.rand.nextInt(16) + 8;
            y = this.rand.nextInt(128);
            z = baseZ + this.rand.nextInt(16) + 8;
            (new BetaWorldGenFlowers(Block.field_72103_ag.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        for(i = 0; i < 10; ++i) {
            x = baseX + this.rand.nextInt(16) + 8;
            y = this.rand.nextInt(128);
            z = baseZ + this.rand.nextInt(16) + 8;
            (new BetaWorldGenReed()).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        if (this.rand.nextInt(32) == 0) {
            x = baseX + this.rand.nextInt(16) + 8;
            y = this.rand.nextInt(128);
            z = baseZ + this.rand.nextInt(16) + 8;
            (new BetaWorldGenPumpkin()).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        if (biome == BetaBiome.DESERT) {
            for(i = 0; i < 10; ++i) {
                x = baseX + this.rand.nextInt(16) + 8;
                y = this.rand.nextInt(128);
                z = baseZ + this.rand.nextInt(16) + 8;
                (new BetaWorldGenCactus()).func_76484_a(this.worldObj, this.rand, x, y, z);
            }
        }

        // Fifty field_71942_A sources with heights from the nested draw, skewed toward the bottom.
        for(i = 0; i < 50; ++i) {
            x = baseX + this.rand.nextInt(16) + 8;
            y = this.rand.nextInt(this.rand.nextInt(120) + 8);
            z = baseZ + this.rand.nextInt(16) + 8;
            (new AlphaWorldGenLiquids(Block.field_71942_A.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        for(i = 0; i < 20; ++i) {
            x = baseX + this.rand.nextInt(16) + 8;
            // Triple nesting skews the twenty field_71944_C sources even lower than the previous
            // loop.
            y = this.rand.nextInt(this.rand.nextInt(this.rand.nextInt(112) + 8) + 8);
            z = baseZ + this.rand.nextInt(16) + 8;
            (new AlphaWorldGenLiquids(Block.field_71944_C.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
        }

        // Covers the same 16x16 area, offset by 8, that the snow pass below walks.
        this.generatedTemperatures = this.climateManager.getTemperatures(this.generatedTemperatures, baseX + 8, baseZ + 8, 16, 16);

        // Place snow on cold, solid surfaces; temperature drops with height
        for(x = baseX + 8; x < baseX + 24; ++x) {
            for(z = baseZ + 8; z < baseZ + 24; ++z) {
                int localX = x - (baseX + 8);
                int localZ = z - (baseZ + 8);
                int topY = this.findBetaTopSolidBlock(x, z);
                // Temperature drops by 0.3 for every 64 blocks above y 64: topY 96 subtracts 0.15,
                // while lower surfaces are warmed.
                double temperature = this.generatedTemperatures[localX * 16 + localZ] - (topY - 64) / 64.0D * 0.3D;
                // topY must lie in (0, 128), which excludes the -1 no-block result. The block at
                // topY must pass func_72799_c, and the block below must have a material that
                // passes func_76230_c and is not field_76260_u.
                if (temperature < 0.5D && topY > 0 && topY < 128 && this.worldObj.func_72799_c(x, topY, z) && this.worldObj.func_72803_f(x, topY - 1, z).func_76230_c() && this.worldObj.func_72803_f(x, topY - 1, z) != Material.field_76260_u) {
                    this.worldObj.func_72832_d(x, topY, z, Block.field_72037_aS.field_71990_ca, 0, 2);
                }
            }
        }

        // Animals spawn last, using the same Random, over the decorated 16x16 area.
        SpawnerAnimals.func_77191_a(this.worldObj, biome, baseX + 8, baseZ + 8, 16, 16, this.rand);
        BlockSand.field_72192_a = false;
    }

    /**
     * Scans from y 127 down to 1, since y 0 is never checked. Returns the height just above the
     * first block whose material passes func_76230_c or func_76224_d, or -1 if none does.
     */
    private int findBetaTopSolidBlock(int x, int z) {
        for(int y = 127; y > 0; --y) {
            int blockId = this.worldObj.func_72798_a(x, y, z);
            if (blockId != 0) {
                // Looks up the block by id in Block.field_71973_m to read its material.
                Material material = Block.field_71973_m[blockId].field_72018_cp;
                if (material.func_76230_c() || material.func_76224_d()) {
                    return y + 1;
                }
            }
        }

        return -1;
    }

    /**
     * Does nothing and always reports success.
     */
    public boolean func_73151_a(boolean flag, IProgressUpdate progressUpdate) {
        return true;
    }

    public void func_104112_b() {
    }

    /**
     * Always returns false.
     */
    public boolean func_73156_b() {
        return false;
    }

    /**
     * Always returns true.
     */
    public boolean func_73157_c() {
        return true;
    }

    public String func_73148_d() {
        return "BetaRandomLevelSource";
    }

    /**
     * Looks up the world's biome at x and z only, so y has no effect on the list returned.
     */
    public List func_73155_a(EnumCreatureType creatureType, int x, int y, int z) {
        return this.worldObj.func_72807_a(x, z).func_76747_a(creatureType);
    }

    /**
     * Built in the constructor. These are used only when mapFeaturesEnabled is set.
     */
    private MapGenMineshaft mineshaftGenerator;
    private MapGenStronghold strongholdGenerator;

    /**
     * Only "Stronghold" resolves a position, and only with map features enabled. Any other name
     * returns null.
     */
    public ChunkPosition func_73150_a(World world, String structureName, int x, int y, int z) {
        if (!this.mapFeaturesEnabled) {
            return null;
        } else if ("Stronghold".equals(structureName)) {
            return this.strongholdGenerator.func_75050_a(world, x, y, z);
        } else {
            return null;
        }
    }

    /**
     * Always returns 0.
     */
    public int func_73152_e() {
        return 0;
    }

    /**
     * Runs the same structure generators as func_73154_d, but passes null where func_73154_d
     * passes its block array.
     */
    public void func_82695_e(int chunkX, int chunkZ) {
        if (this.mapFeaturesEnabled) {
            this.mineshaftGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, null);
            this.strongholdGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, null);
        }

    }
}
