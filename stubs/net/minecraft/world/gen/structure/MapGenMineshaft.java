// Stand-in for Minecraft's MapGenMineshaft: builds and knows no structure.
package net.minecraft.world.gen.structure;

public class MapGenMineshaft extends MapGenStructure {
}
