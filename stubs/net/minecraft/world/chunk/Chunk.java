// Stand-in for Minecraft's Chunk, 16 x 256 x 16 blocks.
package net.minecraft.world.chunk;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class Chunk {
    public final int field_76635_g;
    public final int field_76647_h;
    /** Ids and metadata at x << 12 | z << 8 | y. */
    private final byte[] blocks = new byte[65536];
    private final byte[] metadata = new byte[65536];
    /** Biome ids at z << 4 | x, 0xFF where unset. */
    private final byte[] biomes = new byte[256];

    /** ids laid out x << 11 | z << 7 | y, that is columns of ids.length / 256 blocks. */
    public Chunk(World world, byte[] ids, int chunkX, int chunkZ) {
        field_76635_g = chunkX;
        field_76647_h = chunkZ;
        int height = ids.length / 256;
        for (int column = 0; column < 256; ++column) {
            System.arraycopy(ids, column * height, blocks, column << 8, height);
        }
        Arrays.fill(biomes, (byte) 0xFF);
    }

    public byte[] func_76605_m() {
        return biomes;
    }

    /** Heights are worked out when asked for, so there is nothing to do here. */
    public void func_76603_b() {
    }

    /** One above the highest block that blocks movement or is liquid; -1 if none. */
    public int func_76626_d(int x, int z) {
        for (int y = 255; y >= 0; --y) {
            Block block = Block.field_71973_m[func_76610_a(x, y, z)];
            Material material = block == null ? Material.field_76249_a : block.field_72018_cp;
            if (material.func_76230_c() || material.func_76224_d()) {
                return y + 1;
            }
        }
        return -1;
    }

    public int func_76610_a(int x, int y, int z) {
        return blocks[x << 12 | z << 8 | y] & 0xFF;
    }

    public int func_76628_c(int x, int y, int z) {
        return metadata[x << 12 | z << 8 | y];
    }

    /** True when the id or the metadata changed. */
    public boolean func_76592_a(int x, int y, int z, int id, int meta) {
        int index = x << 12 | z << 8 | y;
        if (func_76610_a(x, y, z) == id && metadata[index] == meta) {
            return false;
        }
        blocks[index] = (byte) id;
        metadata[index] = (byte) meta;
        return true;
    }
}
