/*
 * Builds and decorates terrain chunks for a World. func_73154_d reseeds the shared Random from the
 * chunk coordinates and fills a 16x16x128 block byte array in a fixed order: generateTerrain uses
 * a coarse density grid from initializeNoiseField, replaceBlocksForBiome rewrites the upper layers
 * of each column, and then the cave generator and the optional structure generators carve the
 * array before it becomes a Chunk. func_73153_a reseeds the same Random and places ores, trees,
 * plants, liquids, optional snow and animals into the world. Every draw depends on the order of
 * the Random calls, so reordering any step changes the generated world for a seed.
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

public class AlphaChunkProviderGenerate implements IChunkProvider {
	/**
	 * Shared by every step. The constructor draws from it to build all eight octave generators,
	 * and func_73154_d and func_73153_a each reseed it per chunk, so later draws depend only on
	 * the chunk and the calls made before them.
	 */
	private Random	rand;
	private AlphaNoiseGeneratorOctaves minNoiseOctaves;
	private AlphaNoiseGeneratorOctaves maxNoiseOctaves;
	private AlphaNoiseGeneratorOctaves blendNoiseOctaves;
	private AlphaNoiseGeneratorOctaves surfaceNoiseOctaves;
	private AlphaNoiseGeneratorOctaves stoneNoiseOctaves;
	public AlphaNoiseGeneratorOctaves depthScaleNoiseOctaves;
	public AlphaNoiseGeneratorOctaves depthOffsetNoiseOctaves;
	public AlphaNoiseGeneratorOctaves treeNoiseOctaves;
	private World worldObj;
	private boolean winter;

	/**
	 * Reused between chunks. It is null until the first initializeNoiseField call allocates 5*17*5
	 * = 425 samples.
	 */
	private double[] densityField;
	/**
	 * 16*16 = 256 per-column values, one per (x, z) of a chunk, indexed x + z*16 in
	 * replaceBlocksForBiome.
	 */
	private double[] sandNoise = new double[256];
	private double[] gravelNoise = new double[256];
	private double[] stoneNoise = new double[256];
	/**
	 * These start null and are passed back into generateNoiseOctaves, whose result replaces them
	 * on each initializeNoiseField call.
	 */
	private double[] blendField ;
	private double[] minField ;
	private double[] maxField ;
	private double[] depthScaleField ;
	private double[] depthOffsetField ;
	private BetaMapGenBase caveGenerator = new BetaMapGenCaves();
	/**
	 * When false, func_73154_d, func_73153_a, func_73150_a and func_82695_e all skip the mineshaft
	 * and stronghold generators.
	 */
	private boolean mapFeaturesEnabled ;
	private MapGenMineshaft mineshaftGenerator = new MapGenMineshaft();
	private MapGenStronghold strongholdGenerator = new MapGenStronghold();

	public AlphaChunkProviderGenerate(World world, long seed, boolean mapFeaturesEnabled, boolean winter) {
		this.worldObj = world;
		this.mapFeaturesEnabled = mapFeaturesEnabled;
		this.winter = winter;
		// The eight generators below are built in this order from one Random, so their noise
		// depends on both the seed and the construction order. Inserting or reordering one would
		// change every generator after it.
		this.rand = new Random(seed);
		this.minNoiseOctaves = new AlphaNoiseGeneratorOctaves(this.rand, 16);
		this.maxNoiseOctaves = new AlphaNoiseGeneratorOctaves(this.rand, 16);
		this.blendNoiseOctaves = new AlphaNoiseGeneratorOctaves(this.rand, 8);
		this.surfaceNoiseOctaves = new AlphaNoiseGeneratorOctaves(this.rand, 4);
		this.stoneNoiseOctaves = new AlphaNoiseGeneratorOctaves(this.rand, 4);
		this.depthScaleNoiseOctaves = new AlphaNoiseGeneratorOctaves(this.rand, 10);
		this.depthOffsetNoiseOctaves = new AlphaNoiseGeneratorOctaves(this.rand, 16);
		this.treeNoiseOctaves = new AlphaNoiseGeneratorOctaves(this.rand, 8);
	}

	/**
	 * Fills byteBuf with block ids at index x<<11 | z<<7 | y. It linearly interpolates a 5x17x5
	 * density grid whose samples lie 4 blocks apart horizontally and 8 blocks apart vertically.
	 * Any positive density gives field_71981_t. Otherwise, below y 64 the cell gets field_71943_B,
	 * or field_72036_aT at y 63 when winter is set, and above that it gets 0.
	 */
	public void generateTerrain(int chunkX, int chunkZ, byte[] byteBuf) {
		byte samples = 4;
		byte seaLevel = 64;
		int maxX = samples + 1;
		byte maxY = 17;
		int maxZ = samples + 1;
		// Sample coordinates are chunkX*4, so neighbouring chunks share their edge samples (x 4 of
		// this chunk is x 0 of the next). This keeps the terrain continuous across chunk borders.
		this.densityField = this.initializeNoiseField(this.densityField, chunkX * samples, 0, chunkZ * samples, maxX, maxY, maxZ);

		for(int x = 0; x < samples; ++x) {
			for(int z = 0; z < samples; ++z) {
				// 16 vertical intervals of 8 blocks give the 128 block rows. The 17th sample is
				// only read as the upper end of the last interval.
				for(int y = 0; y < 16; ++y) {
					double yStep = 0.125D;
					double density00 = this.densityField[((x + 0) * maxZ + z + 0) * maxY + y + 0];
					double density01 = this.densityField[((x + 0) * maxZ + z + 1) * maxY + y + 0];
					double density10 = this.densityField[((x + 1) * maxZ + z + 0) * maxY + y + 0];
					double density11 = this.densityField[((x + 1) * maxZ + z + 1) * maxY + y + 0];
					// Each per-block step is one eighth of the gap to the sample above, so after 8
					// yOff steps density00 reaches the next sample exactly.
					double density00Step = (this.densityField[((x + 0) * maxZ + z + 0) * maxY + y + 1] - density00) * yStep;
					double density01Step = (this.densityField[((x + 0) * maxZ + z + 1) * maxY + y + 1] - density01) * yStep;
					double density10Step = (this.densityField[((x + 1) * maxZ + z + 0) * maxY + y + 1] - density10) * yStep;
					double density11Step = (this.densityField[((x + 1) * maxZ + z + 1) * maxY + y + 1] - density11) * yStep;

					for(int yOff = 0; yOff < 8; ++yOff) {
						double xStep = 0.25D;
						double densityX0 = density00;
						double densityX1 = density01;
						double densityX0Step = (density10 - density00) * xStep;
						double densityX1Step = (density11 - density01) * xStep;

						for(int xOff = 0; xOff < 4; ++xOff) {
							// The + binds before << and | here. For x=1, xOff=2, z=3, y=5 and
							// yOff=1, the index is (6<<11)|(12<<7)|41 = 12288+1536+41 = 13865, the
							// cell at column x 6, z 12 and height 41.
							int index = xOff + x * 4 << 11 | 0 + z * 4 << 7 | y * 8 + yOff;
							// One step in z moves 128 bytes, a full column of height, matching the
							// z<<7 term of the index.
							short zStride = 128;
							double zStep = 0.25D;
							double density = densityX0;
							double densityStep = (densityX1 - densityX0) * zStep;

							for(int zOff = 0; zOff < 4; ++zOff) {
								int blockID = 0;
								int actualY = y * 8 + yOff;
								if( actualY < seaLevel ) {
									// Only the top water row, y 63, is swapped for field_72036_aT
									// when winter is set.
									if( this.winter && actualY >= seaLevel - 1) {
										blockID = Block.field_72036_aT.field_71990_ca;
									} else {
										blockID = Block.field_71943_B.field_71990_ca;
									}
								}

								// Checked after the sea-level choice, so solid density overrides
								// the fluid fill at any height.
								if( density > 0.0D ) {
									blockID = Block.field_71981_t.field_71990_ca;
								}

								byteBuf[index] = (byte) blockID;
								index += zStride;
								density += densityStep;
							}

							densityX0 += densityX0Step;
							densityX1 += densityX1Step;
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
	 * Walks each column from y 127 down and turns the first field_71981_t below an empty cell into
	 * a surface block. The following `thickness` field_71981_t blocks become filler. Draws from
	 * rand per column, so it must run right after generateTerrain under the seed set by
	 * func_73154_d.
	 */
	public void replaceBlocksForBiome(int chunkX, int chunkZ, byte[] byteBuf) {
		byte seaLevel = 64;
		double scale = 0.03125D;
		this.sandNoise = this.surfaceNoiseOctaves.generateNoiseOctaves(this.sandNoise, chunkX * 16, chunkZ * 16, 0.0D, 16, 16, 1, scale, scale, 1.0D);
		// Unlike the sand noise, this samples with chunkZ*16 as its first coordinate, a fixed
		// 109.0134 as its second and chunkX*16 as its third, with sizes 16, 1, 16.
		this.gravelNoise = this.surfaceNoiseOctaves.generateNoiseOctaves(this.gravelNoise, chunkZ * 16, 109.0134D, chunkX * 16, 16, 1, 16, scale, 1.0D, scale);
		this.stoneNoise = this.stoneNoiseOctaves.generateNoiseOctaves(this.stoneNoise, chunkX * 16, chunkZ * 16, 0.0D, 16, 16, 1, scale * 2.0D, scale * 2.0D, scale * 2.0D);

		for(int x = 0; x < 16; ++x) {
			for(int z = 0; z < 16; ++z) {
				boolean sand = this.sandNoise[x + z * 16] + this.rand.nextDouble() * 0.2D > 0.0D;
				boolean gravel = this.gravelNoise[x + z * 16] + this.rand.nextDouble() * 0.2D > 3.0D;
				// The cast truncates toward zero. A stoneNoise of 6 with a draw of 0.1 gives
				// (int)5.1 = 5 filler blocks. A stoneNoise of -12 gives (int)-0.9 = 0, which takes
				// the thickness <= 0 branch.
				int thickness = (int)(this.stoneNoise[x + z * 16] / 3.0D + 3.0D + this.rand.nextDouble() * 0.25D);
				// -1 means no surface has been met since the last empty cell, so the next
				// field_71981_t is treated as a new surface.
				int remaining = -1;
				// top and filler keep their values between surfaces of the same column. A surface
				// outside the y 60..65 band reuses whatever the previous surface picked.
				byte top = (byte)Block.field_71980_u.field_71990_ca;
				byte filler = (byte)Block.field_71979_v.field_71990_ca;

				for(int y = 127; y >= 0; --y) {
					int index = (x * 16 + z) * 128 + y;
					// The condition is evaluated for every y, so each column always takes 128
					// nextInt(6) draws. y=0 is always replaced, and y never above 4 is replaced.
					// Skipping draws would shift every later value from rand.
					if( y <= this.rand.nextInt(6) - 1 || y == 0) {
						byteBuf[index] = (byte)Block.field_71986_z.field_71990_ca;
					} else {
						byte current = byteBuf[index];
						// An empty cell re-arms surface detection. Any other id that is neither 0
						// nor field_71981_t leaves remaining unchanged.
						if( current == 0 ) {
							remaining = -1;
						} else if( current == Block.field_71981_t.field_71990_ca ) {
							if( remaining == -1 ) {
								if( thickness <= 0 ) {
									top = 0;
									filler = (byte)Block.field_71981_t.field_71990_ca;
								} else if( y >= seaLevel - 4 && y <= seaLevel + 1 ) {
									top = (byte)Block.field_71980_u.field_71990_ca;
									filler = (byte)Block.field_71979_v.field_71990_ca;
									if( gravel ) {
										top = 0;
										filler = (byte)Block.field_71940_F.field_71990_ca;
									}

									// Sand is tested after gravel, so when both rolls pass, sand
									// wins.
									if( sand ) {
										top = (byte)Block.field_71939_E.field_71990_ca;
										filler = (byte)Block.field_71939_E.field_71990_ca;
									}
								}

								// A surface below sea level with top 0, for example after a gravel
								// roll, gets field_71943_B as its top instead.
								if( y < seaLevel && top == 0 ) {
									top = (byte)Block.field_71943_B.field_71990_ca;
								}

								remaining = thickness;
								// Only surfaces at y 63 or higher show the top block. Deeper
								// surfaces get filler directly.
								if( y >= seaLevel - 1 ) {
									byteBuf[index] = top;
								} else {
									byteBuf[index] = filler;
								}
							} else if( remaining > 0 ) {
								--remaining;
								byteBuf[index] = filler;
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Builds one chunk. rand is reseeded from the coordinates alone, so the same chunk is always
	 * rebuilt identically regardless of which chunks were made before it.
	 */
	public Chunk func_73154_d(int chunkX, int chunkZ) {
		// The int coordinates are widened to long by the multiplication. Chunk (1, 2) gives
		// 341873128712 + 265795975082 = 607669103794.
		this.rand.setSeed(chunkX * 341873128712L + chunkZ * 132897987541L);
		// 16*16*128 cells, one byte per block id.
		byte[] blocks = new byte[32768];
		this.generateTerrain(chunkX, chunkZ, blocks);
		this.replaceBlocksForBiome(chunkX, chunkZ, blocks);
		// The carvers run on the finished surface, so caves also cut through the top blocks placed
		// by replaceBlocksForBiome.
		this.caveGenerator.generate(this, this.worldObj, chunkX, chunkZ, blocks);
		if( this.mapFeaturesEnabled ) {
			this.mineshaftGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, blocks);
			this.strongholdGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, blocks);
		}

		Chunk chunk = new Chunk(this.worldObj, blocks, chunkX, chunkZ);
		// Every column of the chunk gets the same biome id, chosen only by the winter flag.
		byte biome = (byte)(winter ? AlphaBiome.ALPHA_WINTER.field_76756_M : AlphaBiome.ALPHA.field_76756_M);
		byte[] biomes = chunk.func_76605_m();

		for(int i = 0; i < biomes.length; ++i) {
			biomes[i] = biome;
		}

		chunk.func_76603_b();
		return chunk;
	}

	public Chunk func_73158_c(int chunkX, int chunkZ) {
		return this.func_73154_d(chunkX, chunkZ);
	}

	/**
	 * Produces sizeX*sizeY*sizeZ densities laid out as (dx*sizeZ + dz)*sizeY + dy, the order
	 * generateTerrain reads. A non-null destNoiseField is reused and must already hold that many
	 * entries.
	 */
	private double[] initializeNoiseField(double[] destNoiseField, int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
		if( destNoiseField == null ) {
			destNoiseField = new double[sizeX * sizeY * sizeZ];
		}

		double horizontalScale = 684.412D;
		double verticalScale = 684.412D;
		// The five noise arrays are kept in fields and overwritten on each call, so calls must
		// not overlap.
		this.depthScaleField = this.depthScaleNoiseOctaves.generateNoiseOctaves(this.depthScaleField, x, y, z, sizeX, 1, sizeZ, 1.0D, 0.0D, 1.0D);
		// Like the depth-scale noise, this is sampled once per column (height 1), so it is read
		// with the per-column index rather than noiseIndex.
		this.depthOffsetField = this.depthOffsetNoiseOctaves.generateNoiseOctaves(this.depthOffsetField, x, y, z, sizeX, 1, sizeZ, 100.0D, 0.0D, 100.0D);
		this.blendField = this.blendNoiseOctaves.generateNoiseOctaves(this.blendField, x, y, z, sizeX, sizeY, sizeZ, horizontalScale / 80.0D, verticalScale / 160.0D, horizontalScale / 80.0D);
		this.minField = this.minNoiseOctaves.generateNoiseOctaves(this.minField, x, y, z, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale);
		this.maxField = this.maxNoiseOctaves.generateNoiseOctaves(this.maxField, x, y, z, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale);
		// index advances once per (dx, dz) column for the two 2D fields. noiseIndex advances once
		// per sample for the 3D fields and the output.
		int noiseIndex = 0;
		int index = 0;

		for(int dx = 0; dx < sizeX; ++dx) {
			for(int dz = 0; dz < sizeZ; ++dz) {
				// Capped at 1 above but not clamped below. A value of 0 gives 0.5, which becomes
				// 1.0 after the +0.5 further down.
				double heightScale = (this.depthScaleField[index] + 256.0D) / 512.0D;
				if( heightScale > 1.0D ) {
					heightScale = 1.0D;
				}

				double bottomFadeHeight = 0.0D;
				// For example, 4000 gives 0.5, then 0.5*3-3 = -1.5, then -0.75 after halving and
				// about -0.268 after the two divisions.
				double heightOffset = this.depthOffsetField[index] / 8000.0D;
				if( heightOffset < 0.0D ) {
					heightOffset = -heightOffset;
				}

				// Negative heightOffset is halved, clamped at -1, then divided by 2.8, ending in
				// [-0.357, 0). Positive heightOffset is capped at 1 and divided by 6, ending in (0,
				// 0.167]. With depthOffsetField = 8000, heightOffset is 1*3-3 = 0.
				heightOffset = heightOffset * 3.0D - 3.0D;
				if( heightOffset < 0.0D ) {
					heightOffset /= 2.0D;
					if( heightOffset < -1.0D ) {
						heightOffset = -1.0D;
					}

					heightOffset /= 1.4D;
					heightOffset /= 2.0D;
					// Columns with a negative offset ignore the depth-scale noise and always end
					// with heightScale 0.5.
					heightScale = 0.0D;
				} else {
					if( heightOffset > 1.0D ) {
						heightOffset = 1.0D;
					}

					heightOffset /= 6.0D;
				}

				heightScale += 0.5D;
				// This rescales the offset to the number of vertical samples. With sizeY 17,
				// -0.268 becomes -0.285, and targetHeight becomes 8.5 - 1.14 = 7.36.
				heightOffset = heightOffset * sizeY / 16.0D;
				++index;
				// With sizeY 17 and heightOffset 0 this is 8.5, which is sample 8.5 or block y 68.
				double targetHeight = sizeY / 2.0D + heightOffset * 4.0D;

				for(int dy = 0; dy < sizeY; ++dy) {
					double density = 0.0D;
					// Below targetHeight verticalDistance is negative and is scaled by 4.
					// Subtracting it raises density and favours solid blocks there, while above the
					// target the density falls.
					double verticalDistance = (dy - targetHeight) * 12.0D / heightScale;
					if( verticalDistance < 0.0D ) {
						verticalDistance *= 4.0D;
					}

					double lowerNoise = this.minField[noiseIndex] / 512.0D;
					double upperNoise = this.maxField[noiseIndex] / 512.0D;
					// A blend noise of 0 gives 0.5, an even mix. Values at or beyond -10 or 10
					// select one field outright.
					double blend = (this.blendField[noiseIndex] / 10.0D + 1.0D) / 2.0D;
					if( blend < 0.0D ) {
						density = lowerNoise;
					} else if( blend > 1.0D ) {
						density = upperNoise;
					} else {
						density = lowerNoise + (upperNoise - lowerNoise) * blend;
					}

					density -= verticalDistance;
					double fade;
					// For sizeY 17, samples dy 14, 15 and 16 are pulled toward -10 by 1/3, 2/3 and
					// all the way. The top sample is therefore always -10, which keeps the highest
					// rows empty.
					if( dy > sizeY - 4 ) {
						fade = (dy - (sizeY - 4)) / 3.0D;
						density = density * (1.0D - fade) + -10.0D * fade;
					}

					if( dy < bottomFadeHeight ) {
						fade = (bottomFadeHeight - dy) / 4.0D;
						if( fade < 0.0D ) {
							fade = 0.0D;
						}

						if( fade > 1.0D ) {
							fade = 1.0D;
						}

						density = density * (1.0D - fade) + -10.0D * fade;
					}

					destNoiseField[noiseIndex] = density;
					++noiseIndex;
				}
			}
		}

		return destNoiseField;
	}

	/**
	 * Reports every chunk as present.
	 */
	public boolean func_73149_a(int chunkX, int chunkZ) {
		return true;
	}

	/**
	 * Decorates chunk (chunkX, chunkZ). Most placements are offset by 8 into [base+8, base+23], so
	 * they straddle this chunk and its neighbours in +x and +z. BlockSand.field_72192_a is set
	 * true for the whole body and false at the end.
	 */
	public void func_73153_a(IChunkProvider provider, int chunkX, int chunkZ) {
		BlockSand.field_72192_a = true;
		int baseX = chunkX * 16;
		int baseZ = chunkZ * 16;
		this.rand.setSeed(this.worldObj.func_72905_C());
		// /2*2+1 forces an odd value. Java division truncates toward zero, so a draw of 10 gives
		// 11 and a draw of -7 gives -5.
		long seedX = this.rand.nextLong() / 2L * 2L + 1L;
		long seedZ = this.rand.nextLong() / 2L * 2L + 1L;
		// The + is evaluated before ^, so the coordinate sum is XORed with the func_72905_C()
		// value as a whole.
		this.rand.setSeed(chunkX * seedX + chunkZ * seedZ ^ this.worldObj.func_72905_C());
		if( this.mapFeaturesEnabled ) {
			this.mineshaftGenerator.func_75051_a(this.worldObj, this.rand, chunkX, chunkZ);
			this.strongholdGenerator.func_75051_a(this.worldObj, this.rand, chunkX, chunkZ);
		}

		int n;
		int x;
		int y;
		int z;
		// Each ore loop draws x, y and z in that order before calling its generator. Changing a
		// count or a y bound (128, 64, 32 or 16) shifts every later draw.
		for(n = 0; n < 8; ++n) {
			x = baseX + this.rand.nextInt(16) + 8;
			y = this.rand.nextInt(128);
			z = baseZ + this.rand.nextInt(16) + 8;
			(new BetaWorldGenDungeons()).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		for(n = 0; n < 10; ++n) {
			x = baseX + this.rand.nextInt(16);
			y = this.rand.nextInt(128);
			z = baseZ + this.rand.nextInt(16);
			(new BetaWorldGenClay(32)).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		for(n = 0; n < 20; ++n) {
			x = baseX + this.rand.nextInt(16);
			y = this.rand.nextInt(128);
			z = baseZ + this.rand.nextInt(16);
			(new BetaWorldGenMinable(Block.field_71979_v.field_71990_ca, 32)).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		for(n = 0; n < 10; ++n) {
			x = baseX + this.rand.nextInt(16);
			y = this.rand.nextInt(128);
			z = baseZ + this.rand.nextInt(16);
			(new BetaWorldGenMinable(Block.field_71940_F.field_71990_ca, 32)).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		for(n = 0; n < 20; ++n) {
			x = baseX + this.rand.nextInt(16);
			y = this.rand.nextInt(128);
			z = baseZ + this.rand.nextInt(16);
			(new BetaWorldGenMinable(Block.field_71950_I.field_71990_ca, 16)).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		for(n = 0; n < 20; ++n) {
			x = baseX + this.rand.nextInt(16);
			y = this.rand.nextInt(64);
			z = baseZ + this.rand.nextInt(16);
			(new BetaWorldGenMinable(Block.field_71949_H.field_71990_ca, 8)).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		for(n = 0; n < 2; ++n) {
			x = baseX + this.rand.nextInt(16);
			y = this.rand.nextInt(32);
			z = baseZ + this.rand.nextInt(16);
			(new BetaWorldGenMinable(Block.field_71941_G.field_71990_ca, 8)).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		for(n = 0; n < 8; ++n) {
			x = baseX + this.rand.nextInt(16);
			y = this.rand.nextInt(16);
			z = baseZ + this.rand.nextInt(16);
			(new BetaWorldGenMinable(Block.field_72047_aN.field_71990_ca, 7)).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		x = baseX + this.rand.nextInt(16);
		y = this.rand.nextInt(16);
		z = baseZ + this.rand.nextInt(16);
		(new BetaWorldGenMinable(Block.field_72073_aw.field_71990_ca, 7)).func_76484_a(this.worldObj, this.rand, x, y, z);
		// The lapis placement uses its own Random seeded from the func_72905_C() value and the
		// coordinates, so it consumes no draws from rand. The trees and plants after it see the
		// same sequence as before.
		Random lapisRandom = new Random(this.worldObj.func_72905_C() ^ chunkX * 341873128712L ^ chunkZ * 132897987541L ^ 0x4c41504953L);
		x = baseX + lapisRandom.nextInt(16);
		// The sum of two draws ranges from 0 to 30 and is most likely around 15.
		y = lapisRandom.nextInt(16) + lapisRandom.nextInt(16);
		z = baseZ + lapisRandom.nextInt(16);
		(new BetaWorldGenMinable(Block.field_71947_N.field_71990_ca, 6)).func_76484_a(this.worldObj, lapisRandom, x, y, z);
		double treeScale = 0.5D;
		// For example, a noise of 8 and a draw of 0.5 give (1 + 2 + 4)/3 = 2.33, which truncates
		// to 2 trees. Strongly negative noise can push the result below 0, hence the clamp.
		int treeCount = (int)((this.treeNoiseOctaves.generateNoise(baseX * treeScale, baseZ * treeScale) / 8.0D + this.rand.nextDouble() * 4.0D + 4.0D) / 3.0D);
		if( treeCount < 0 ) {
			treeCount = 0;
		}

		if( this.rand.nextInt(10) == 0 ) {
			++treeCount;
		}
		BetaWorldGenerator trees = new BetaWorldGenTrees();
		// On a 1-in-10 roll, every tree in this chunk uses BetaWorldGenBigTree instead.
		if( this.rand.nextInt(10) == 0 ) {
			trees = new BetaWorldGenBigTree();
		}

		for(n = 0; n < treeCount; ++n) {
			x = baseX + this.rand.nextInt(16) + 8;
			z = baseZ + this.rand.nextInt(16) + 8;
			trees.func_76487_a(1.0D, 1.0D, 1.0D);
			// Trees are placed at the height func_72976_f returns for the column rather than at a
			// random y.
			trees.func_76484_a(this.worldObj, this.rand, x, this.worldObj.func_72976_f(x, z), z);
		}

		// The four flower kinds use decreasing odds: 2 tries of the first, then chances of 1/2,
		// 1/4 and 1/8 for one each.
		for(n = 0; n < 2; ++n) {
			x = baseX + this.rand.nextInt(16) + 8;
			y = this.rand.nextInt(128);
			z = baseZ + this.rand.nextInt(16) + 8;
			(new BetaWorldGenFlowers(Block.field_72097_ad.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		if( this.rand.nextInt(2) == 0 ) {
			x = baseX + this.rand.nextInt(16) + 8;
			y = this.rand.nextInt(128);
			z = baseZ + this.rand.nextInt(16) + 8;
			(new BetaWorldGenFlowers(Block.field_72107_ae.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		if( this.rand.nextInt(4) == 0 ) {
			x = baseX + this.rand.nextInt(16) + 8;
			y = this.rand.nextInt(128);
			z = baseZ + this.rand.nextInt(16) + 8;
			(new BetaWorldGenFlowers(Block.field_72109_af.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		if( this.rand.nextInt(8) == 0 ) {
			x = baseX + this.rand.nextInt(16) + 8;
			y = this.rand.nextInt(128);
			z = baseZ + this.rand.nextInt(16) + 8;
			(new BetaWorldGenFlowers(Block.field_72103_ag.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		for(n = 0; n < 10; ++n) {
			x = baseX + this.rand.nextInt(16) + 8;
			y = this.rand.nextInt(128);
			z = baseZ + this.rand.nextInt(16) + 8;
			(new BetaWorldGenReed()).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		x = baseX + this.rand.nextInt(16) + 8;
		y = this.rand.nextInt(128);
		z = baseZ + this.rand.nextInt(16) + 8;
		(new BetaWorldGenCactus()).func_76484_a(this.worldObj, this.rand, x, y, z);

		for(n = 0; n < 50; ++n) {
			x = baseX + this.rand.nextInt(16) + 8;
			// The inner draw sets a bound from 8 to 127, so y is skewed toward low values. The
			// bound is never 0.
			y = this.rand.nextInt(this.rand.nextInt(120) + 8);
			z = baseZ + this.rand.nextInt(16) + 8;
			(new AlphaWorldGenLiquids(Block.field_71942_A.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		for(n = 0; n < 20; ++n) {
			x = baseX + this.rand.nextInt(16) + 8;
			// Three nested draws skew y even lower than for the previous liquid. Each bound is at
			// least 8.
			y = this.rand.nextInt(this.rand.nextInt(this.rand.nextInt(112) + 8) + 8);
			z = baseZ + this.rand.nextInt(16) + 8;
			(new AlphaWorldGenLiquids(Block.field_71944_C.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		// Winter snow
		if( winter ) {
			// Covers the same 16x16 area, offset by 8, that the other decorations use.
			for(x = baseX + 8; x < baseX + 8 + 16; ++x) {
				for(z = baseZ + 8; z < baseZ + 8 + 16; ++z) {
					y = this.worldObj.func_72825_h(x, z);
					// The y > 0 check guards the y - 1 material lookup, and y < 128 keeps the
					// position inside the generated height.
					if( y > 0 && y < 128 && this.worldObj.func_72799_c(x, y, z) ) {
						Material material = this.worldObj.func_72803_f(x, y - 1, z);
						if( material.func_76230_c() && material != Material.field_76260_u ) {
							this.worldObj.func_72832_d(x, y, z, Block.field_72037_aS.field_71990_ca, 0, 2);
						}
					}
				}
			}
		}

		AlphaBiome biome = winter ? AlphaBiome.ALPHA_WINTER : AlphaBiome.ALPHA;
		// Animals are spawned over the offset 16x16 area using the same biome choice that
		// func_73154_d writes into the chunk.
		SpawnerAnimals.func_77191_a(this.worldObj, biome, baseX + 8, baseZ + 8, 16, 16, this.rand);
		BlockSand.field_72192_a = false;
	}

	public boolean func_73151_a(boolean saveAll, IProgressUpdate progress) {
		return true;
	}

	public void func_104112_b() {}

	public boolean func_73156_b() {
		return false;
	}

	public boolean func_73157_c() {
		return true;
	}

	public String func_73148_d() {
		return "AlphaRandomLevelSource";
	}

	@SuppressWarnings("rawtypes")
	public List func_73155_a(EnumCreatureType creatureType, int x, int y, int z) {
		// The creature list comes from the world's biome at (x, z). y is not used in the lookup.
		return this.worldObj.func_72807_a(x, z).func_76747_a(creatureType);
	}

	public ChunkPosition func_73150_a(World world, String structureName, int x, int y, int z) {
		// Only "Stronghold" is answered, and only with map features on. A null structureName
		// yields null because equals is called on the literal.
		if( !this.mapFeaturesEnabled ) {
			return null;
		} else if( "Stronghold".equals(structureName) ) {
			return this.strongholdGenerator.func_75050_a(world, x, y, z);
		} else {
			return null;
		}
	}

	public int func_73152_e() {
		return 0;
	}

	/**
	 * Passes a null block array to the structure generators for this chunk, so no blocks are
	 * written by these calls.
	 */
	public void func_82695_e(int chunkX, int chunkZ) {
		if( this.mapFeaturesEnabled ) {
			this.mineshaftGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, null);
			this.strongholdGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, null);
		}
	}
}
