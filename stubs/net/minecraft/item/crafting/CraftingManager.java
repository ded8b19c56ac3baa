// Stand-in for Minecraft's CraftingManager (the host can't be had from a registry).
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CraftingManager {
    private static final CraftingManager INSTANCE = new CraftingManager();
    private final List<IRecipe> recipes = new ArrayList<IRecipe>();

    private CraftingManager() {
        // The host's own flint and steel recipe: iron ingot above, flint below and to the right.
        recipes.add(new ShapedRecipes(2, 2, new ItemStack[] {new ItemStack(Item.field_77703_o), null, null,
                new ItemStack(Item.field_77804_ap)}, new ItemStack(Item.field_77709_i)));
    }

    public static final CraftingManager func_77594_a() {
        return INSTANCE;
    }

    public List<IRecipe> func_77592_b() {
        return recipes;
    }
}
