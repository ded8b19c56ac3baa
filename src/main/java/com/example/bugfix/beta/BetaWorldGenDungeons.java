/*
 * Tests the ground in one pass and builds only if that pass succeeds. Every floor and roof column
 * of the room and its wall ring must be solid, and the open wall spots must number one to five. It
 * then carves the room, places the chests and sets the spawner last, at the centre. Chests go in
 * after carving because their spot test counts the solid neighbours of the finished room.
 */
package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.world.World;

/**
 * A dungeon: a room 3 high and 5 or 7 wide each way, walled in cobblestone on a floor partly of
 * mossy cobblestone, with a mob spawner in the middle and up to two chests of loot by its walls.
 * It is built only where the ground gives it a solid floor and roof and one to five openings at
 * the foot of its walls.
 */
public class BetaWorldGenDungeons extends BetaWorldGenerator {

    @Override
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        int height = 3;
        // A radius of 2 or 3 gives an inner room 5 or 7 blocks wide, and the wall ring makes the
        // box 7 or 9 wide.
        int radiusX = random.nextInt(2) + 2;
        int radiusZ = random.nextInt(2) + 2;
        // The roof layer at y + 3 must stay below 128.
        if (y < 1 || y + height >= 128) {
            return false;
        }

        int openings = 0;

        for (int bx = x - radiusX - 1; bx <= x + radiusX + 1; ++bx) {
            for (int bz = z - radiusZ - 1; bz <= z + radiusZ + 1; ++bz) {
                boolean wall = Math.abs(bx - x) == radiusX + 1 || Math.abs(bz - z) == radiusZ + 1;
                // Any column, wall ring included, without a solid block below the floor or above
                // the roof ends the attempt before anything is changed.
                if (!world.func_72803_f(bx, y - 1, bz).func_76220_a() || !world.func_72803_f(bx, y + height, bz).func_76220_a()) {
                    return false;
                }

                // An opening is a wall column empty at both y and y + 1. For radius 2 by 2 the
                // ring holds 24 such columns.
                if (wall && world.func_72799_c(bx, y, bz) && world.func_72799_c(bx, y + 1, bz)) {
                    ++openings;
                }
            }
        }

        if (openings < 1 || openings > 5) {
            return false;
        }

        for (int bx = x - radiusX - 1; bx <= x + radiusX + 1; ++bx) {
            for (int by = y + height; by >= y - 1; --by) {
                for (int bz = z - radiusZ - 1; bz <= z + radiusZ + 1; ++bz) {
                    boolean shell = by == y - 1 || by == y + height || Math.abs(bx - x) == radiusX + 1
                            || Math.abs(bz - z) == radiusZ + 1;
                    // The inside is set to block 0 over all three layers, while a shell block is
                    // changed only where it is already solid.
                    if (!shell) {
                        world.func_94575_c(bx, by, bz, 0);
                    } else if (world.func_72803_f(bx, by, bz).func_76220_a()) {
                        // Openings stay open; the floor is mostly moss.
                        boolean mossy = by == y - 1 && random.nextInt(4) != 0;
                        // Each floor block gets the mossy block with chance 3/4, and walls and
                        // roof always get the plain one.
                        world.func_94575_c(bx, by, bz, mossy ? Block.field_72087_ao.field_71990_ca : Block.field_71978_w.field_71990_ca);
                    }
                }
            }
        }

        // Two chests, each with up to three random spots inside the room. A spot must be empty and
        // have exactly one solid side, which holds along a wall but not in an inner corner, where
        // two walls meet.
        for (int chests = 0; chests < 2; ++chests) {
            for (int tries = 0; tries < 3; ++tries) {
                int bx = x + random.nextInt(radiusX * 2 + 1) - radiusX;
                int bz = z + random.nextInt(radiusZ * 2 + 1) - radiusZ;
                if (world.func_72799_c(bx, y, bz) && this.solidSides(world, bx, y, bz) == 1) {
                    world.func_72832_d(bx, y, bz, Block.field_72077_au.field_71990_ca, 0, 2);
                    TileEntity chest = world.func_72796_p(bx, y, bz);
                    if (chest instanceof TileEntityChest) {
                        // Eight draws. A null draw adds nothing, and each stack goes to a random
                        // slot index below the chest's size.
                        for (int i = 0; i < 8; ++i) {
                            ItemStack loot = this.pickLoot(random);
                            if (loot != null) {
                                ((TileEntityChest)chest).func_70299_a(random.nextInt(((TileEntityChest)chest).func_70302_i_()), loot);
                            }
                        }
                    }

                    // Ends this chest's tries once it is placed.
                    break;
                }
            }
        }

        // The spawner is set after the chests, so the centre was still empty while chest spots
        // were tested.
        world.func_72832_d(x, y, z, Block.field_72065_as.field_71990_ca, 0, 2);
        TileEntity spawner = world.func_72796_p(x, y, z);
        if (spawner instanceof TileEntityMobSpawner) {
            ((TileEntityMobSpawner)spawner).func_98049_a().func_98272_a(this.pickMob(random));
        }

        return true;
    }

    /**
     * Counts the four horizontal neighbours whose material is solid, giving 0 to 4.
     */
    private int solidSides(World world, int x, int y, int z) {
        int sides = 0;
        sides += world.func_72803_f(x - 1, y, z).func_76220_a() ? 1 : 0;
        sides += world.func_72803_f(x + 1, y, z).func_76220_a() ? 1 : 0;
        sides += world.func_72803_f(x, y, z - 1).func_76220_a() ? 1 : 0;
        sides += world.func_72803_f(x, y, z + 1).func_76220_a() ? 1 : 0;
        return sides;
    }

    /**
     * One stack of loot, or null (golden apples, redstone and records are rarer).
     */
    private ItemStack pickLoot(Random random) {
        // Eleven equal cases, and the rare ones can still give null: case 7 yields an item 1 time
        // in 1100, case 8 1 in 22, case 9 1 in 110.
        switch (random.nextInt(11)) {
        case 0:
            return new ItemStack(Item.field_77765_aA);
        case 1:
            return new ItemStack(Item.field_77703_o, random.nextInt(4) + 1);
        case 2:
            return new ItemStack(Item.field_77684_U);
        case 3:
            return new ItemStack(Item.field_77685_T, random.nextInt(4) + 1);
        case 4:
            return new ItemStack(Item.field_77677_M, random.nextInt(4) + 1);
        case 5:
            return new ItemStack(Item.field_77683_K, random.nextInt(4) + 1);
        case 6:
            return new ItemStack(Item.field_77788_aw);
        case 7:
            return random.nextInt(100) == 0 ? new ItemStack(Item.field_77778_at) : null;
        case 8:
            return random.nextInt(2) == 0 ? new ItemStack(Item.field_77767_aC, random.nextInt(4) + 1) : null;
        case 9:
            return random.nextInt(10) == 0 ? new ItemStack(random.nextInt(2) == 0 ? Item.field_77819_bI : Item.field_77797_bJ) : null;
        // Only the value 10 reaches here.
        default:
            // Cocoa beans are brown dye.
            return new ItemStack(Item.field_77756_aW, 1, 3);
        }
    }

    private String pickMob(Random random) {
        // Skeleton for 0 and spider for 3, each 1 in 4, and zombie for 1 or 2, 1 in 2.
        int pick = random.nextInt(4);
        return pick == 0 ? "Skeleton" : (pick == 3 ? "Spider" : "Zombie");
    }
}
