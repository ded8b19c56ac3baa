package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * Carves into a new chunk's blocks whatever starts in the chunks within range of it. Each source
 * chunk reseeds the Random from the world seed and its own coordinates, so what it carves does not
 * depend on which chunk is being made or on the order chunks are made in.
 */
public abstract class BetaMapGenBase {
    protected int range = 8;
    protected Random rand = new Random();

    public void generate(IChunkProvider provider, World world, int chunkX, int chunkZ, byte[] blocks) {
        long seed = world.func_72905_C();
        this.rand.setSeed(seed);
        long seedX = this.rand.nextLong() / 2L * 2L + 1L;
        long seedZ = this.rand.nextLong() / 2L * 2L + 1L;

        for (int sourceX = chunkX - this.range; sourceX <= chunkX + this.range; ++sourceX) {
            for (int sourceZ = chunkZ - this.range; sourceZ <= chunkZ + this.range; ++sourceZ) {
                this.rand.setSeed((long)sourceX * seedX + (long)sourceZ * seedZ ^ seed);
                this.generateFrom(sourceX, sourceZ, chunkX, chunkZ, blocks);
            }
        }
    }

    /**
     * Carves into blocks (chunk chunkX, chunkZ) the part of what starts in chunk sourceX, sourceZ.
     */
    protected abstract void generateFrom(int sourceX, int sourceZ, int chunkX, int chunkZ, byte[] blocks);
}
