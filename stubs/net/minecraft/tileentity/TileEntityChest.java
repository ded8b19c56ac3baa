// Stand-in for Minecraft's TileEntityChest, 27 slots.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityChest extends TileEntity {
    private final ItemStack[] contents = new ItemStack[27];

    public ItemStack func_70301_a(int slot) {
        return contents[slot];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        // No stack-limit trim, unlike Minecraft's chest.
        contents[slot] = stack;
    }

    public int func_70302_i_() {
        return contents.length;
    }
}
