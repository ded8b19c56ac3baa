// Stand-in for FML's GameRegistry (the host can't be had from a registry).
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;

public class GameRegistry {

    /** Pattern rows first, then pairs of a char and its Block, Item or ItemStack. */
    public static void addRecipe(ItemStack output, Object... params) {
        // FML also accepts the pattern rows as one String[] first argument; this stub does not,
        // and such an array fails the Character cast below.
        List<String> rows = new ArrayList<String>();
        int index = 0;
        int width = 0;
        while (params[index] instanceof String) {
            String row = (String) params[index++];
            rows.add(row);
            width = Math.max(width, row.length());
        }
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; index < params.length; index += 2) {
            keys.put((Character) params[index], stack(params[index + 1]));
        }
        ItemStack[] items = new ItemStack[width * rows.size()];
        for (int y = 0; y < rows.size(); ++y) {
            String row = rows.get(y);
            for (int x = 0; x < row.length(); ++x) {
                items[y * width + x] = keys.get(row.charAt(x));
            }
        }
        CraftingManager.func_77594_a().func_77592_b().add(new ShapedRecipes(width, rows.size(), items, output));
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        List<ItemStack> inputs = new ArrayList<ItemStack>();
        for (Object param : params) {
            inputs.add(stack(param));
        }
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessRecipes(output, inputs));
    }

    public static void addSmelting(int input, ItemStack output, float experience) {
        FurnaceRecipes.func_77602_a().func_77600_a(input, output, experience);
    }

    private static ItemStack stack(Object ingredient) {
        if (ingredient instanceof ItemStack) {
            return (ItemStack) ingredient;
        }
        if (ingredient instanceof Item) {
            return new ItemStack((Item) ingredient);
        }
        // A Block becomes a damage-0 stack here, but Minecraft's recipes give it the wildcard
        // damage that matches any variant.
        return new ItemStack((Block) ingredient);
    }
}
