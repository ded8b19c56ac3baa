// Stand-in for Minecraft's IRecipe (the host can't be had from a registry).
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public interface IRecipe {
    ItemStack func_77571_b();
}
