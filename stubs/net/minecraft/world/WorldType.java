// Stand-in for Minecraft's WorldType, with Forge's chunk manager and generator hooks.
package net.minecraft.world;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldType {
    public static final WorldType[] field_77139_a = new WorldType[16];
    public static final WorldType field_77137_b = new WorldType(0, "default");
    public static final WorldType field_77138_c = new WorldType(1, "flat");
    public static final WorldType field_77135_d = new WorldType(2, "largeBiomes");
    public static final WorldType field_77136_e = new WorldType(8, "default_1_1");

    private final String name;

    public WorldType(int id, String name) {
        this(id, name, 0);
    }

    public WorldType(int id, String name, int version) {
        this.name = name;
        field_77139_a[id] = this;
    }

    public String func_77127_a() {
        return name;
    }

    public WorldChunkManager getChunkManager(World world) {
        // Forge gives flat worlds a single-biome manager instead.
        return new WorldChunkManager(world);
    }

    /** null: the world's chunks are then all air. */
    public IChunkProvider getChunkGenerator(World world, String generatorOptions) {
        // Forge's WorldType returns a flat or normal terrain generator instead of null.
        return null;
    }
}
