// Stand-in for Minecraft's ShapelessRecipes (the host can't be had from a registry).
package net.minecraft.item.crafting;

import java.util.List;

import net.minecraft.item.ItemStack;

public class ShapelessRecipes implements IRecipe {
    public final ItemStack field_77580_a;
    /** The ItemStacks the recipe takes. */
    public final List field_77579_b;

    public ShapelessRecipes(ItemStack output, List inputs) {
        field_77580_a = output;
        field_77579_b = inputs;
    }

    public ItemStack func_77571_b() {
        return field_77580_a;
    }
}
