// Stand-in for Minecraft's SpawnListEntry.
package net.minecraft.world.biome;

public class SpawnListEntry {
    /** Nothing spawns on the stand-in, so the entry keeps nothing. */
    public SpawnListEntry(Class entityClass, int weight, int minGroupCount, int maxGroupCount) {
    }
}
