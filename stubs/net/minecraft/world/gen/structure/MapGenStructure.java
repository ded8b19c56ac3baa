// Stand-in for Minecraft's MapGenStructure: builds and knows no structure.
package net.minecraft.world.gen.structure;

import java.util.Random;

import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

public abstract class MapGenStructure {
    /**
     * Adds nothing to blocks here, unlike Minecraft's structure pass.
     */
    public void func_75036_a(IChunkProvider provider, World world, int chunkX, int chunkZ, byte[] blocks) {
    }

    public boolean func_75051_a(World world, Random random, int chunkX, int chunkZ) {
        return false;
    }

    public ChunkPosition func_75050_a(World world, int x, int y, int z) {
        return null;
    }
}
