// Stand-in for Minecraft's WorldInfo.
package net.minecraft.world.storage;

import net.minecraft.world.WorldType;

public class WorldInfo {
    private final long seed;
    private final WorldType terrainType;
    private final boolean mapFeatures;
    private final String generatorOptions;
    private boolean raining;
    private boolean thundering;
    private int rainTime;
    private int thunderTime;

    /**
     * Minecraft builds this from world settings or saved data, while this stub takes its values
     * directly from these arguments.
     */
    public WorldInfo(long seed, WorldType terrainType, boolean mapFeatures, String generatorOptions) {
        this.seed = seed;
        this.terrainType = terrainType;
        this.mapFeatures = mapFeatures;
        this.generatorOptions = generatorOptions;
    }

    /** Stand-in accessor for World.func_72905_C. */
    public long getSeed() {
        return seed;
    }

    public String func_82571_y() {
        return generatorOptions;
    }

    public boolean func_76089_r() {
        return mapFeatures;
    }

    public WorldType func_76067_t() {
        return terrainType;
    }

    public boolean func_76059_o() {
        return raining;
    }

    public boolean func_76061_m() {
        return thundering;
    }

    public void func_76084_b(boolean raining) {
        this.raining = raining;
    }

    public void func_76069_a(boolean thundering) {
        this.thundering = thundering;
    }

    public void func_76080_g(int rainTime) {
        this.rainTime = rainTime;
    }

    public void func_76090_f(int thunderTime) {
        this.thunderTime = thunderTime;
    }
}
