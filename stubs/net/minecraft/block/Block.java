// Stand-in for Minecraft's Block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class Block {
    public static final Block[] field_71973_m = new Block[4096];
    public static final Block field_71981_t = new Block(1, Material.field_76246_e);
    public static final BlockGrass field_71980_u = new BlockGrass(2);
    public static final Block field_71979_v = new Block(3, Material.field_76248_c);
    public static final Block field_71978_w = new Block(4, Material.field_76246_e);
    public static final Block field_71987_y = new BlockFlower(6);
    public static final Block field_71986_z = new Block(7, Material.field_76246_e);
    public static final BlockFluid field_71942_A = new BlockFluid(8, Material.field_76244_g);
    public static final Block field_71943_B = new BlockFluid(9, Material.field_76244_g);
    public static final BlockFluid field_71944_C = new BlockFluid(10, Material.field_76256_h);
    public static final Block field_71938_D = new BlockFluid(11, Material.field_76256_h);
    public static final BlockSand field_71939_E = new BlockSand(12);
    public static final Block field_71940_F = new Block(13, Material.field_76251_o);
    public static final Block field_71941_G = new Block(14, Material.field_76246_e);
    public static final Block field_71949_H = new Block(15, Material.field_76246_e);
    public static final Block field_71950_I = new Block(16, Material.field_76246_e);
    public static final Block field_71951_J = new Block(17, Material.field_76245_d);
    public static final BlockLeaves field_71952_K = new BlockLeaves(18);
    public static final Block field_71946_M = new Block(20, Material.field_76246_e);
    public static final Block field_71947_N = new Block(21, Material.field_76246_e);
    public static final Block field_71957_Q = new Block(24, Material.field_76246_e);
    public static final BlockTallGrass field_71962_X = new BlockTallGrass(31);
    public static final BlockDeadBush field_71961_Y = new BlockDeadBush(32);
    public static final BlockFlower field_72097_ad = new BlockFlower(37);
    public static final BlockFlower field_72107_ae = new BlockFlower(38);
    public static final BlockFlower field_72109_af = new BlockMushroom(39);
    public static final BlockFlower field_72103_ag = new BlockMushroom(40);
    public static final BlockHalfSlab field_72079_ak = new BlockHalfSlab(44);
    public static final Block field_72087_ao = new Block(48, Material.field_76246_e);
    public static final Block field_72065_as = new Block(52, Material.field_76246_e);
    public static final BlockChest field_72077_au = new BlockChest(54);
    public static final Block field_72073_aw = new Block(56, Material.field_76246_e);
    public static final Block field_72047_aN = new Block(73, Material.field_76246_e);
    public static final Block field_72037_aS = new BlockSnow(78);
    public static final Block field_72036_aT = new Block(79, Material.field_76260_u);
    public static final Block field_72039_aU = new Block(80, Material.field_76248_c);
    public static final Block field_72038_aV = new BlockCactus(81);
    public static final Block field_72041_aW = new Block(82, Material.field_76248_c);
    public static final Block field_72040_aX = new BlockReed(83);
    public static final Block field_72061_ba = new Block(86, Material.field_76245_d);
    public static final Block field_72007_bm = new Block(98, Material.field_76246_e);
    public static final Block field_71998_bu = new Block(106, Material.field_76254_j);

    public final int field_71990_ca;
    public final Material field_72018_cp;

    public Block(int id, Material material) {
        field_71990_ca = id;
        field_72018_cp = material;
        // A second block with the same id silently replaces the first here, whereas Minecraft's
        // constructor throws IllegalArgumentException when the slot is already taken.
        field_71973_m[id] = this;
    }

    /** canPlaceBlockAt: the target is air or replaceable, and the block could stay there. */
    public boolean func_71930_b(World world, int x, int y, int z) {
        // Minecraft's base Block only checks that the target is air or replaceable; the stay check
        // is left to subclasses that override placement.
        return world.func_72803_f(x, y, z).func_76222_j() && func_71854_d(world, x, y, z);
    }

    /** canBlockStay: always, unless a block needs something around it. */
    public boolean func_71854_d(World world, int x, int y, int z) {
        return true;
    }
}
