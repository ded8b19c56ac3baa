/*
 * Exercises the alpha and beta terrain generators and the feature generators they use, on server
 * worlds. survey decorates a small area and reduces it to per-block counts plus a hash, so two
 * runs of one seed must match exactly and must contain each block kind asked for. The feature
 * tests start from a default-type world, build an exact layout with fill, run one feature
 * generator, and check its result through count. The cave test calls the carver directly on raw
 * chunk arrays built by ground, with x in bits 11 and up, z in bits 7..10 and y in the low 7 bits.
 */
package com.example.bugfix.beta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.example.bugfix.LaunchRunner;
import com.example.bugfix.TestWorlds;

import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.world.World;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(LaunchRunner.class)
public class WorldGenerationTest {
    /**
     * Block ids are read from the host's Block fields when the class loads, inside the test's own
     * launch.
     */
    private static final int STONE = Block.field_71981_t.field_71990_ca;
    private static final int GRASS = Block.field_71980_u.field_71990_ca;
    private static final int DIRT = Block.field_71979_v.field_71990_ca;
    private static final int SAND = Block.field_71939_E.field_71990_ca;
    private static final int WATER = Block.field_71943_B.field_71990_ca;
    private static final int LOG = Block.field_71951_J.field_71990_ca;
    private static final int LEAVES = Block.field_71952_K.field_71990_ca;
    private static final int COAL = Block.field_71950_I.field_71990_ca;
    private static final int CLAY = Block.field_72041_aW.field_71990_ca;

    /** Block counts of the decorated area (256: air below y 56), then a hash of every block. */
    private static long[] survey(String type, long seed) {
        World world = TestWorlds.server(type, seed, "");
        TestWorlds.populate(world, 2);
        // Slots 0..255 count each block id, slot 256 counts air below y 56, and slot 257 holds a
        // running hash of every block read.
        long[] found = new long[258];
        // Reads a 64x64 column area from -24 to 39 on x and z, inside the chunks populate has
        // decorated, for all heights 0..127.
        for (int x = -24; x < 40; ++x) {
            for (int z = -24; z < 40; ++z) {
                for (int y = 0; y < 128; ++y) {
                    int id = world.func_72798_a(x, y, z);
                    // Air below y 56 goes to slot 256 instead of 0, so underground air is counted
                    // apart from open sky; the id list asked for includes 256.
                    ++found[id == 0 && y < 56 ? 256 : id];
                    // Mixed in the fixed x, z, y order, so moved or swapped blocks almost surely
                    // change the hash; long overflow wraps the same way in both runs.
                    found[257] = found[257] * 31 + id;
                }
            }
        }
        return found;
    }

    @Test
    public void worldsOfOneSeedRepeatAndHoldTheBlocksAskedFor() {
        TestWorlds.init(Side.SERVER);
        for (String type : new String[] {"alpha", "beta"}) {
            long[] found = survey(type, 4L);
            // Two separately built worlds of one seed must give equal arrays, including the hash
            // in slot 257.
            assertArrayEquals(type, found, survey(type, 4L));
            int[] asked = {STONE, GRASS, DIRT, SAND, Block.field_71940_F.field_71990_ca, Block.field_71986_z.field_71990_ca,
                COAL, Block.field_71949_H.field_71990_ca, Block.field_72047_aN.field_71990_ca, 256, LOG, LEAVES};
            for (int id : asked) {
                assertTrue(type + " has " + id, found[id] > 0);
            }
            // Either water block id is enough.
            assertTrue(type + " has water", found[WATER] + found[Block.field_71942_A.field_71990_ca] > 0);
            long plants = found[Block.field_71962_X.field_71990_ca] + found[Block.field_72097_ad.field_71990_ca]
                    + found[Block.field_72107_ae.field_71990_ca] + found[Block.field_72040_aX.field_71990_ca]
                    + found[Block.field_72038_aV.field_71990_ca] + found[Block.field_72109_af.field_71990_ca];
            assertTrue(type + " has plants", plants > 0);
            // A fresh world that is never populated; every column of chunk (0, 0) must have
            // bedrock at y 0.
            World floor = TestWorlds.server(type, 4L, "");
            for (int x = 0; x < 16; ++x) {
                for (int z = 0; z < 16; ++z) {
                    assertEquals(type + " bedrock at y 0", Block.field_71986_z.field_71990_ca, floor.func_72798_a(x, 0, z));
                }
            }
        }
    }

    private static World blank() {
        // The default type gives host terrain; each feature test overwrites only the boxes it
        // relies on.
        return TestWorlds.server("default", 7L, "");
    }

    /**
     * Bounds are inclusive on every axis. A non-negative id is written into the box and 0 is
     * returned; a negative id counts the blocks equal to -id. Because of this, id 0 writes air and
     * air can never be counted.
     */
    private static int fill(World world, int x0, int y0, int z0, int x1, int y1, int z1, int id) {
        int count = 0;
        for (int x = x0; x <= x1; ++x) {
            for (int y = y0; y <= y1; ++y) {
                for (int z = z0; z <= z1; ++z) {
                    if (id < 0) {
                        count += world.func_72798_a(x, y, z) == -id ? 1 : 0;
                    } else {
                        world.func_94575_c(x, y, z, id);
                    }
                }
            }
        }
        return count;
    }

    private static int count(World world, int x0, int y0, int z0, int x1, int y1, int z1, int id) {
        // Negates the id so that fill counts instead of writing, for example -COAL.
        return fill(world, x0, y0, z0, x1, y1, z1, -id);
    }

    @Test
    public void veinsReplaceOnlyTheirHostBlocks() {
        World world = blank();
        // A stone box with a 16x16 dirt layer at y 28 inside it; the vein starts at (0, 28, 0), at
        // the layer's corner.
        fill(world, -8, 20, -8, 24, 36, 24, STONE);
        fill(world, 0, 28, 0, 15, 28, 15, DIRT);
        assertTrue(new BetaWorldGenMinable(COAL, 32).func_76484_a(world, new Random(1), 0, 28, 0));
        int coal = count(world, 0, 20, 0, 15, 36, 15, COAL);
        assertTrue(coal > 0);
        // The count over the wider stone box equals the count inside x, z 0..15, so no coal lies
        // outside that span.
        assertEquals("stays in x..x+15", coal, count(world, -8, 20, -8, 24, 36, 24, COAL));
        // All 16x16 = 256 dirt blocks survive, so the vein replaced stone only.
        assertEquals("dirt stays", 256, count(world, 0, 28, 0, 15, 28, 15, DIRT));
        // Started at y 80, with only air around it, the vein places nothing and reports false.
        assertFalse("nothing in air", new BetaWorldGenMinable(COAL, 32).func_76484_a(world, new Random(1), 0, 80, 0));

        // Sand fills y 50..56 and water y 57..60, which is 16 x 4 x 16 = 1024 water blocks.
        fill(world, 32, 50, 0, 47, 56, 15, SAND);
        fill(world, 32, 57, 0, 47, 60, 15, WATER);
        // Started inside the sand at y 55 the clay generator refuses; started in the water at y 57
        // it succeeds and puts clay into the sand below.
        assertFalse("not under water", new BetaWorldGenClay(32).func_76484_a(world, new Random(2), 32, 55, 0));
        assertTrue(new BetaWorldGenClay(32).func_76484_a(world, new Random(2), 32, 57, 0));
        assertTrue(count(world, 32, 50, 0, 47, 56, 15, CLAY) > 0);
        assertEquals("water stays", 1024, count(world, 32, 57, 0, 47, 60, 15, WATER));
    }

    @Test
    public void treesAndPlantsNeedTheirSoilAndRoom() {
        World world = blank();
        // A grass floor at y 64 for x 0..15 and a stone floor for x 16..31, so planting on x 20
        // has no soil.
        fill(world, 0, 64, 0, 15, 64, 15, GRASS);
        fill(world, 16, 64, 0, 31, 64, 15, STONE);
        assertTrue(new BetaWorldGenTrees().func_76484_a(world, new Random(1), 4, 65, 4));
        assertEquals(LOG, world.func_72798_a(4, 65, 4));
        // The grass under the trunk becomes dirt.
        assertEquals("soil turns to dirt", DIRT, world.func_72798_a(4, 64, 4));
        assertTrue(count(world, 2, 66, 2, 6, 72, 6, LEAVES) > 0);
        assertFalse("no soil", new BetaWorldGenTrees().func_76484_a(world, new Random(1), 20, 65, 4));
        assertFalse("no soil", new BetaWorldGenBigTree().func_76484_a(world, new Random(1), 20, 65, 4));
        // One stone block three above the planting spot blocks the trunk; both tree generators
        // must refuse and place no log.
        world.func_94575_c(12, 68, 12, STONE);
        assertFalse("no room", new BetaWorldGenTrees().func_76484_a(world, new Random(1), 12, 65, 12));
        assertFalse("no room", new BetaWorldGenBigTree().func_76484_a(world, new Random(1), 12, 65, 12));
        assertEquals(0, count(world, 12, 65, 12, 12, 67, 12, LOG));
        // The big tree, planted clear of the stone at x 12, must reach at least six logs in its
        // trunk column.
        assertTrue(new BetaWorldGenBigTree().func_76484_a(world, new Random(1), 10, 65, 4));
        assertTrue("tall", count(world, 10, 65, 4, 10, 80, 4, LOG) >= 6);

        int red = Block.field_72107_ae.field_71990_ca;
        assertFalse("not on stone", new BetaWorldGenFlowers(red).func_76484_a(world, new Random(3), 24, 65, 8));
        assertTrue(new BetaWorldGenFlowers(red).func_76484_a(world, new Random(3), 8, 65, 10));
        // Every red flower placed within the wider box lies on the grass layer at y 65 inside x, z
        // 0..15.
        assertEquals(count(world, 0, 65, 0, 15, 65, 15, red), count(world, -8, 60, -8, 32, 70, 32, red));
    }

    @Test
    public void dungeonNeedsFloorRoofAndAnOpening() {
        World world = blank();
        // A solid stone cube from -6 to 6 on x and z and from 36 to 46 on y, around the dungeon
        // centre (0, 40, 0).
        fill(world, -6, 36, -6, 6, 46, 6, STONE);
        BetaWorldGenDungeons dungeon = new BetaWorldGenDungeons();
        // Fully enclosed in stone, the room has no opening and is refused.
        assertFalse("no opening", dungeon.func_76484_a(world, new Random(1), 0, 40, 0));
        // Writes air (id 0) for a corridor at y 40..41 along x 0..8, then removes the y 43 layer,
        // so only the roof is missing.
        fill(world, 0, 40, 0, 8, 41, 0, 0);
        fill(world, -6, 43, -6, 6, 43, 6, 0);
        assertFalse("no roof", dungeon.func_76484_a(world, new Random(1), 0, 40, 0));
        // Roof restored and floor layer y 39 removed, so only the floor is missing.
        fill(world, -6, 43, -6, 6, 43, 6, STONE);
        fill(world, -6, 39, -6, 6, 39, 6, 0);
        assertFalse("no floor", dungeon.func_76484_a(world, new Random(1), 0, 40, 0));
        fill(world, -6, 39, -6, 6, 39, 6, STONE);
        // The three refused attempts placed none of this block anywhere in the cube.
        assertEquals(0, count(world, -6, 36, -6, 6, 46, 6, Block.field_71978_w.field_71990_ca));

        assertTrue(dungeon.func_76484_a(world, new Random(1), 0, 40, 0));
        // The spawner sits at the centre; its mob name must be one of three.
        TileEntityMobSpawner spawner = (TileEntityMobSpawner)world.func_72796_p(0, 40, 0);
        assertTrue(Arrays.asList("Skeleton", "Zombie", "Spider").contains(spawner.func_98049_a().func_98276_e()));
        assertNotEquals(0, count(world, -4, 39, -4, 4, 39, 4, Block.field_72087_ao.field_71990_ca));
        // The room interior at (1, 42, 1) must be air.
        assertTrue(world.func_72799_c(1, 42, 1));
        int chests = 0;
        // Chests are looked for on the room floor level, y 40, within -3..3; each must hold at
        // least one item.
        for (int x = -3; x <= 3; ++x) {
            for (int z = -3; z <= 3; ++z) {
                if (world.func_72798_a(x, 40, z) == Block.field_72077_au.field_71990_ca) {
                    TileEntityChest chest = (TileEntityChest)world.func_72796_p(x, 40, z);
                    boolean loot = false;
                    for (int slot = 0; slot < chest.func_70302_i_(); ++slot) {
                        loot |= chest.func_70301_a(slot) != null;
                    }
                    assertTrue("loot", loot);
                    ++chests;
                }
            }
        }
        assertTrue(chests > 0);
    }

    /** Bedrock, stone, dirt 56-58 and grass 59; a pond (60-63) on the half x < 8. */
    private static byte[] ground() {
        // 32768 = 16 x 16 x 128 blocks; each step of 128 starts a new column at y 0.
        byte[] blocks = new byte[32768];
        for (int i = 0; i < 32768; i += 128) {
            blocks[i] = (byte)Block.field_71986_z.field_71990_ca;
            Arrays.fill(blocks, i + 1, i + 56, (byte)STONE);
            Arrays.fill(blocks, i + 56, i + 59, (byte)DIRT);
            blocks[i + 59] = (byte)GRASS;
            // i >> 11 is the column's x, so only x 0..7 get water at y 60..63.
            if (i >> 11 < 8) {
                Arrays.fill(blocks, i + 60, i + 64, (byte)WATER);
            }
        }
        return blocks;
    }

    @Test
    public void cavesRunAcrossChunksSkipWaterAndDoNotDependOnChunkOrder() {
        World world = blank();
        byte[] first = ground();
        // Chunk (2, -3) is carved once by a fresh carver. A second carver does chunk (3, -3) and
        // then (2, -3) again; equal arrays show the result does not depend on carving order or
        // carver state.
        new BetaMapGenCaves().generate(null, world, 2, -3, first);
        BetaMapGenCaves caves = new BetaMapGenCaves();
        byte[] next = ground();
        caves.generate(null, world, 3, -3, next);
        byte[] second = ground();
        caves.generate(null, world, 2, -3, second);
        assertArrayEquals(first, second);

        int air = 0;
        int across = 0;
        int apart = 0;
        for (int i = 0; i < 32768; ++i) {
            // The low seven bits are y; neighbours are ±1 for y, ±128 for z and ±2048 for x.
            int y = i & 127;
            if (first[i] == 0 && y < 60) {
                ++air;
                assertTrue("lava below 10", y >= 10);
                // Indexes outside the array are skipped, so columns at the chunk edge are checked
                // only on their inner side.
                for (int n : new int[] {i - 1, i + 1, i - 128, i + 128, i - 2048, i + 2048}) {
                    assertTrue("beside water", n < 0 || n >= 32768 || first[n] != WATER);
                }
            }
            // Where a cave opens through the grass at y 59, the first solid block below must not
            // be dirt. Bedrock at y 0 always stops this walk down.
            if (y == 59 && first[i] == 0) {
                int below = i;
                while (first[below] == 0) {
                    --below;
                }
                assertNotEquals("grass top moves down", DIRT, (int)first[below]);
            }
            // Compares column x 15 of chunk 2 with column x 0 of chunk 3 (i & 2047 clears the x
            // bits) wherever either is air below y 60.
            if (i >> 11 == 15 && y < 60 && (first[i] == 0 || next[i & 2047] == 0)) {
                if (first[i] == next[i & 2047]) {
                    ++across;
                } else {
                    ++apart;
                }
            }
        }
        assertTrue(air > 0);
        // Matching blocks across the border must outnumber differing ones, so caves continue from
        // one chunk into the next.
        assertTrue("caves run on into the next chunk", across > apart);
    }
}
