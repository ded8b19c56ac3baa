/*
 * For each server world tick of an alpha-type world whose winter option is on, calls four setters
 * on func_72912_H() and then changes surface blocks near players. updateWinterSurface collects the
 * chunks within 9 of any player, visits about a quarter of them using the world's own random, and
 * picks one column per visited chunk from a per-world integer state. That state survives between
 * ticks in a WeakHashMap, so later ticks pick other columns, and an entry can be dropped once its
 * world is no longer referenced.
 */
package com.example.bugfix.beta;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

public class AlphaWinterTickHandler implements ITickHandler {
    /**
     * Per-world column-picking state; a world seen for the first time starts from initialRandom.
     */
    private final WeakHashMap<World, Integer> winterLCG = new WeakHashMap<World, Integer>();
    private final Random initialRandom = new Random();

    public void tickStart(EnumSet<TickType> type, Object... tickData) {
    }

    public void tickEnd(EnumSet<TickType> type, Object... tickData) {
        // Only WORLD ticks carrying a World as the first item are handled; field_72995_K worlds
        // are skipped below.
        if (!type.contains(TickType.WORLD) || tickData.length == 0 || !(tickData[0] instanceof World)) {
            return;
        }

        World world = (World) tickData[0];
        if (world.field_72995_K || world.field_73011_w == null || !AlphaWorldHooks.isAlphaWorldType(world.field_73011_w.field_76577_b)
                || !AlphaWorldHooks.isWinter(world.field_73011_w)) {
            return;
        }

        world.func_72912_H().func_76084_b(false);
        world.func_72912_H().func_76069_a(false);
        world.func_72912_H().func_76080_g(Integer.MAX_VALUE);
        world.func_72912_H().func_76090_f(Integer.MAX_VALUE);
        updateWinterSurface(world);
    }

    private void updateWinterSurface(World world) {
        // A set, so chunks near several players are visited once; each player adds a 19x19 square.
        Set<Long> activeChunks = new HashSet<Long>();
        for (Object object : world.field_73010_i) {
            if (!(object instanceof EntityPlayer)) {
                continue;
            }
            EntityPlayer player = (EntityPlayer) object;
            // Floors the divided position, so x = -0.5 falls in chunk -1.
            int playerChunkX = MathHelper.func_76128_c(player.field_70165_t / 16.0D);
            int playerChunkZ = MathHelper.func_76128_c(player.field_70161_v / 16.0D);

            for (int offsetX = -9; offsetX <= 9; ++offsetX) {
                for (int offsetZ = -9; offsetZ <= 9; ++offsetZ) {
                    int chunkX = playerChunkX + offsetX;
                    int chunkZ = playerChunkZ + offsetZ;
                    activeChunks.add(chunkKey(chunkX, chunkZ));
                }
            }
        }
        if (activeChunks.isEmpty()) {
            return;
        }

        Integer storedLCG = this.winterLCG.get(world);
        int updateLCG = storedLCG == null ? this.initialRandom.nextInt() : storedLCG;
        for (long key : activeChunks) {
            // About one chunk in four per tick; drawing from field_73012_v also advances that
            // world generator.
            if (world.field_73012_v.nextInt(4) != 0) {
                continue;
            }
            // Reverses chunkKey: the high half gives chunkX, and the int cast of the low half
            // gives chunkZ with its sign.
            int chunkX = (int) (key >> 32);
            int chunkZ = (int) key;

            // Advanced only for chunks that pass the test above; bits 2–5 and 10–13 of the state
            // give local x and z in 0..15.
            updateLCG = updateLCG * 3 + 1013904223;
            int value = updateLCG >> 2;
            int localX = value & 15;
            int localZ = value >> 8 & 15;
            int x = chunkX * 16 + localX;
            int z = chunkZ * 16 + localZ;
            int y = world.func_72874_g(x, z);
            // Skips columns whose func_72874_g height is outside 0..255 or whose
            // EnumSkyBlock.Block value there is 10 or more.
            if (y < 0 || y >= 256 || world.func_72972_b(EnumSkyBlock.Block, x, y, z) >= 10) {
                continue;
            }

            // Places Block.field_72037_aS only where func_72798_a is 0 and that block's
            // func_71930_b accepts the position.
            if (world.func_72798_a(x, y, z) == 0 && Block.field_72037_aS.func_71930_b(world, x, y, z)) {
                world.func_94575_c(x, y, z, Block.field_72037_aS.field_71990_ca);
            }

            // Separately replaces a Block.field_71943_B with metadata 0 just below by
            // Block.field_72036_aT; y > 0 keeps y - 1 in range.
            if (y > 0 && world.func_72798_a(x, y - 1, z) == Block.field_71943_B.field_71990_ca
                    && world.func_72805_g(x, y - 1, z) == 0) {
                world.func_94575_c(x, y - 1, z, Block.field_72036_aT.field_71990_ca);
            }
        }
        // Stored even when no chunk passed, so the state carries over.
        this.winterLCG.put(world, updateLCG);
    }

    private static long chunkKey(int chunkX, int chunkZ) {
        return ((long) chunkX << 32) ^ (chunkZ & 0xFFFFFFFFL);
    }

    public EnumSet<TickType> ticks() {
        return EnumSet.of(TickType.WORLD);
    }

    public String getLabel() {
        return "Bug Fix - Alpha Winter";
    }
}
