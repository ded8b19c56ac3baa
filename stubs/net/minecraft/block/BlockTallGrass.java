// Stand-in for Minecraft's BlockTallGrass.
package net.minecraft.block;

public class BlockTallGrass extends BlockFlower {
    public BlockTallGrass(int id) {
        super(id);
    }
}
