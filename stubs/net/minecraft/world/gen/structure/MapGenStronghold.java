// Stand-in for Minecraft's MapGenStronghold: builds and knows no structure.
package net.minecraft.world.gen.structure;

public class MapGenStronghold extends MapGenStructure {
}
