// Stand-in for Minecraft's FurnaceRecipes, with Forge's metadata results (the host can't be had from a registry).
package net.minecraft.item.crafting;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
    /** Keyed by [id] or, for Forge's results, [id, metadata]. */
    private final Map<List<Integer>, ItemStack> results = new HashMap<List<Integer>, ItemStack>();
    private final Map<List<Integer>, Float> experience = new HashMap<List<Integer>, Float>();

    public static final FurnaceRecipes func_77602_a() {
        return INSTANCE;
    }

    public void func_77600_a(int id, ItemStack result, float xp) {
        results.put(Arrays.asList(id), result);
        experience.put(Arrays.asList(id), xp);
    }

    public void addSmelting(int id, int metadata, ItemStack result, float xp) {
        results.put(Arrays.asList(id, metadata), result);
        experience.put(Arrays.asList(id, metadata), xp);
    }

    /** The (id, damage) result first, then the id's; null if none. */
    public ItemStack getSmeltingResult(ItemStack input) {
        return find(results, input);
    }

    public float getExperience(ItemStack input) {
        Float xp = find(experience, input);
        return xp == null ? 0.0F : xp;
    }

    private static <V> V find(Map<List<Integer>, V> map, ItemStack input) {
        V value = map.get(Arrays.asList(input.field_77993_c, input.func_77960_j()));
        return value != null ? value : map.get(Arrays.asList(input.field_77993_c));
    }
}
