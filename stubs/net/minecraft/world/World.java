// Stand-in for Minecraft's World.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.WorldInfo;

public class World {
    public List field_73010_i = new ArrayList();
    public Random field_73012_v = new Random();
    public boolean field_72995_K;
    public final WorldProvider field_73011_w;
    protected float field_73003_n;
    protected float field_73004_o;
    protected float field_73018_p;
    protected float field_73017_q;

    private final WorldInfo worldInfo;
    private final IChunkProvider chunkProvider;
    private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
    private final Map<List<Object>, Integer> savedLight = new HashMap<List<Object>, Integer>();
    private final Map<List<Integer>, TileEntity> tileEntities = new HashMap<List<Integer>, TileEntity>();
    private final List<Entity> loadedEntities = new ArrayList<Entity>();

    /** Registers the provider (world, type, options, chunk manager), then takes its chunk provider. */
    public World(WorldInfo info, WorldProvider provider) {
        worldInfo = info;
        field_73011_w = provider;
        provider.func_76558_a(this);
        chunkProvider = provider.func_76555_c();
    }

    public IChunkProvider func_72863_F() {
        return chunkProvider;
    }

    /** Made by the chunk provider on first use; all air when there is none. */
    public Chunk func_72964_e(int chunkX, int chunkZ) {
        Long key = Long.valueOf(((long) chunkX << 32) ^ (chunkZ & 0xFFFFFFFFL));
        Chunk chunk = chunks.get(key);
        if (chunk == null) {
            chunk = chunkProvider != null ? chunkProvider.func_73154_d(chunkX, chunkZ)
                    : new Chunk(this, new byte[256], chunkX, chunkZ);
            chunks.put(key, chunk);
        }
        return chunk;
    }

    public int func_72798_a(int x, int y, int z) {
        return y < 0 || y >= 256 ? 0 : func_72964_e(x >> 4, z >> 4).func_76610_a(x & 15, y, z & 15);
    }

    public int func_72805_g(int x, int y, int z) {
        return y < 0 || y >= 256 ? 0 : func_72964_e(x >> 4, z >> 4).func_76628_c(x & 15, y, z & 15);
    }

    public boolean func_72799_c(int x, int y, int z) {
        return func_72798_a(x, y, z) == 0;
    }

    public Material func_72803_f(int x, int y, int z) {
        Block block = Block.field_71973_m[func_72798_a(x, y, z)];
        return block == null ? Material.field_76249_a : block.field_72018_cp;
    }

    public boolean func_94575_c(int x, int y, int z, int id) {
        return func_72832_d(x, y, z, id, 0, 3);
    }

    /** True when the block changed; a tile entity goes with the block it belonged to. */
    public boolean func_72832_d(int x, int y, int z, int id, int meta, int flags) {
        int old = func_72798_a(x, y, z);
        if (y < 0 || y >= 256 || !func_72964_e(x >> 4, z >> 4).func_76592_a(x & 15, y, z & 15, id, meta)) {
            return false;
        }
        if (old != id) {
            tileEntities.remove(Arrays.asList(x, y, z));
        }
        return true;
    }

    /** The tile entity of a chest or mob spawner, made when first asked for. */
    public TileEntity func_72796_p(int x, int y, int z) {
        List<Integer> key = Arrays.asList(x, y, z);
        TileEntity tileEntity = tileEntities.get(key);
        if (tileEntity == null) {
            int id = func_72798_a(x, y, z);
            if (id == Block.field_72077_au.field_71990_ca) {
                tileEntity = new TileEntityChest();
            } else if (id == Block.field_72065_as.field_71990_ca) {
                tileEntity = new TileEntityMobSpawner();
            } else {
                return null;
            }
            tileEntities.put(key, tileEntity);
        }
        return tileEntity;
    }

    /** One above the highest block that isn't air. */
    public int func_72976_f(int x, int z) {
        for (int y = 255; y >= 0; --y) {
            if (func_72798_a(x, y, z) != 0) {
                return y + 1;
            }
        }
        return 0;
    }

    /** One above the highest block that blocks movement or is liquid, leaves not counted; -1 if none. */
    public int func_72825_h(int x, int z) {
        for (int y = 255; y >= 0; --y) {
            Material material = func_72803_f(x, y, z);
            if ((material.func_76230_c() || material.func_76224_d()) && material != Material.field_76257_i) {
                return y + 1;
            }
        }
        return -1;
    }

    public int func_72874_g(int x, int z) {
        return func_72964_e(x >> 4, z >> 4).func_76626_d(x & 15, z & 15);
    }

    public int func_72972_b(EnumSkyBlock type, int x, int y, int z) {
        // Light sits in a map of its own and is 0 where never set, while Minecraft's World reads
        // the chunk's light arrays.
        Integer value = savedLight.get(Arrays.<Object>asList(type, x, y, z));
        return value == null ? 0 : value.intValue();
    }

    public void func_72915_b(EnumSkyBlock type, int x, int y, int z, int value) {
        savedLight.put(Arrays.<Object>asList(type, x, y, z), Integer.valueOf(value));
    }

    public float func_72801_o(int x, int y, int z) {
        // Always full brightness, while Minecraft looks the block's light up in the provider's
        // brightness table.
        return 1.0F;
    }

    /** From the chunk's biome array, or from the chunk manager where that is unset (0xFF). */
    public BiomeGenBase func_72807_a(int x, int z) {
        int id = func_72964_e(x >> 4, z >> 4).func_76605_m()[(z & 15) << 4 | (x & 15)] & 0xFF;
        BiomeGenBase biome = BiomeGenBase.field_76773_a[id];
        return id != 0xFF && biome != null ? biome : func_72959_q().func_76935_a(x, z);
    }

    public long func_72905_C() {
        return worldInfo.getSeed();
    }

    public WorldInfo func_72912_H() {
        return worldInfo;
    }

    public WorldChunkManager func_72959_q() {
        return field_73011_w.field_76578_c;
    }

    public void func_72894_k(float strength) {
        field_73003_n = strength;
        field_73004_o = strength;
    }

    public float func_72867_j(float partialTicks) {
        return field_73003_n + (field_73004_o - field_73003_n) * partialTicks;
    }

    public float func_72819_i(float partialTicks) {
        return (field_73018_p + (field_73017_q - field_73018_p) * partialTicks) * func_72867_j(partialTicks);
    }

    /** Moves rain and thunder strength 0.01 toward what WorldInfo says. */
    public void func_72835_b() {
        field_73003_n = field_73004_o;
        field_73004_o = towards(field_73004_o, worldInfo.func_76059_o());
        field_73018_p = field_73017_q;
        field_73017_q = towards(field_73017_q, worldInfo.func_76061_m());
    }

    private static float towards(float strength, boolean on) {
        return Math.max(0.0F, Math.min(1.0F, strength + (on ? 0.01F : -0.01F)));
    }

    public boolean func_72838_d(Entity entity) {
        // Always added and true, while Minecraft's World refuses an entity whose chunk isn't
        // loaded and also adds it to that chunk.
        loadedEntities.add(entity);
        if (entity instanceof EntityPlayer) {
            field_73010_i.add(entity);
        }
        return true;
    }
}
