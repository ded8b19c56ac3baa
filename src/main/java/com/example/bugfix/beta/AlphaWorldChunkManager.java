package com.example.bugfix.beta;

import net.minecraft.world.biome.WorldChunkManagerHell;

/**
 * One biome everywhere: Alpha Winter in a winter world, else Alpha.
 */
public class AlphaWorldChunkManager extends WorldChunkManagerHell {
    public AlphaWorldChunkManager(boolean winter) {
        this(winter ? AlphaBiome.ALPHA_WINTER : AlphaBiome.ALPHA);
    }

    private AlphaWorldChunkManager(AlphaBiome biome) {
        super(biome, biome.field_76750_F, biome.field_76751_G);
    }
}
