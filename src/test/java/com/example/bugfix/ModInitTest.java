/*
 * Checks what BugFix.init registers for each side and each set of config flags. Each test first
 * points the config folder at a new directory, which holds a bugfix.cfg only if flags are given.
 * It may then add host-style recipes, starts the mod through TestWorlds.init, and reads back the
 * crafting list, furnace results, sound names posted on the Forge bus and the server tick
 * handlers. Recipes are rendered by recipes and stack as "id:damage" strings, so a whole registry
 * slice is compared in registry order. LaunchRunner runs every test method in a fresh launch, so
 * registries filled by one test are never seen by the next.
 */
package com.example.bugfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.DataInputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.audio.SoundManager;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.world.WorldType;
import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

/** BugFix.init as the host starts it: recipes, smelting, witch sounds and the config flags. */
@RunWith(LaunchRunner.class)
public class ModInitTest {
    /**
     * Expected recipes for id 259 when the shapeless flag is on: one shapeless entry with no WxH
     * part. Both host entries for 259, including the damage 7 one, must be gone by then.
     */
    private static final List<String> NEW_FLINT = Arrays.asList("259:0 < 265:0 318:0");
    /**
     * Expected recipes for id 259 with the shapeless flag off. The 2x2 entry, whose empty cells
     * print as "-", is listed before those from hostRecipes, so hostRecipes does not add it.
     */
    private static final List<String> HOST_FLINT =
            Arrays.asList("259:0 < 2x2 265:0 - - 318:0", "259:0 < 1x2 265:0 318:0", "259:7 < 318:0");

    /**
     * A new temporary folder per test, so a bugfix.cfg written by one test never reaches another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void stoneBlockRecipesAndSmelting() throws Exception {
        // No lines are given, so no bugfix.cfg exists. This test therefore pins the default: stone
        // block recipes and smelting are on.
        config();
        TestWorlds.init(Side.SERVER);
        assertEquals(Arrays.asList("48:0 < 4:0 106:0"), recipes(48));
        // "1x2" marks a shaped recipe one cell wide and two high. The other entry has no size, so
        // it is shapeless.
        assertEquals(Arrays.asList("98:1 < 98:0 106:0", "98:3 < 1x2 44:5 44:5"), recipes(98));
        ItemStack bricks = new ItemStack(Block.field_72007_bm, 1, 0);
        // Smelting a 98:0 stack must give 98:2 and exactly 0.1 experience; the delta of 0F allows
        // no float drift.
        assertEquals("98:2", stack(FurnaceRecipes.func_77602_a().getSmeltingResult(bricks)));
        assertEquals(0.1F, FurnaceRecipes.func_77602_a().getExperience(bricks), 0F);
    }

    @Test
    public void flintAndSteelRecipesReplacedOthersKept() throws Exception {
        config();
        // Host recipes are registered before init, so the mod must find and replace those for id
        // 259 while keeping the recipe for 297.
        hostRecipes();
        TestWorlds.init(Side.SERVER);
        assertEquals(NEW_FLINT, recipes(259));
        assertEquals(Arrays.asList("297:0 < 296:0 296:0 296:0"), recipes(297));
    }

    @Test
    public void clientLoadsWitchSoundFiles() throws Exception {
        config();
        // Side.CLIENT is needed here: on the server, serverLoadsNoWitchSounds expects no names at
        // all.
        TestWorlds.init(Side.CLIENT);
        List<String> names = new ArrayList<String>();
        for (String path : witchSounds()) {
            // Looked up through the test class's own loader, which is the launch loader, so the
            // sound files must be on that classpath.
            URL file = getClass().getClassLoader().getResource("assets/minecraft/sound/" + path);
            assertNotNull(path, file);
            assertEquals(path, 0x4f676753, new DataInputStream(file.openStream()).readInt()); // "OggS"
            // Turns the path into the sound name by stripping trailing digits and ".ogg" and
            // turning slashes into dots, so "mob/witch/hurt1.ogg" becomes "mob.witch.hurt".
            names.add(path.replaceAll("\\d*\\.ogg$", "").replace('/', '.'));
        }
        assertEquals(Arrays.asList("mob.witch.idle", "mob.witch.hurt", "mob.witch.death"), names);
    }

    @Test
    public void serverLoadsNoWitchSounds() throws Exception {
        config();
        TestWorlds.init(Side.SERVER);
        // An empty list shows that nothing on the bus added sounds after a server-side init.
        assertEquals(0, witchSounds().size());
    }

    @Test
    public void stoneAndWitchFlagsOff() throws Exception {
        // Only these two flags are off; the flint replacement, the weather tick handler and both
        // world types must still be present.
        config("backportStoneBlockRecipes=false", "backportWitchSounds=false");
        hostRecipes();
        TestWorlds.init(Side.CLIENT);
        // hostRecipes only touches ids 259 and 297, so ids 48 and 98 having no recipes shows the
        // stone recipes were not added.
        assertTrue(recipes(48).isEmpty() && recipes(98).isEmpty());
        assertNull(FurnaceRecipes.func_77602_a().getSmeltingResult(new ItemStack(Block.field_72007_bm, 1, 0)));
        assertEquals(0, witchSounds().size());
        assertEquals(NEW_FLINT, recipes(259));
        // fixThunderstormSky is on by default, so some server tick handler must be registered.
        assertFalse(TickRegistry.getTickHandlers(Side.SERVER).isEmpty());
        // worldType throws AssertionError when a name is missing, so these two calls alone assert
        // that both types exist.
        TestWorlds.worldType("alpha");
        TestWorlds.worldType("beta");
    }

    @Test
    public void flintWorldTypesAndWeatherFlagsOff() throws Exception {
        config("shapelessFlintAndSteelRecipe=false", "enableBetaWorldType=false", "fixThunderstormSky=false");
        hostRecipes();
        TestWorlds.init(Side.CLIENT);
        assertEquals(HOST_FLINT, recipes(259));
        // Stone recipes keep their default here, so the two recipes for 98 are present again.
        assertEquals(2, recipes(98).size());
        assertEquals(3, witchSounds().size());
        // With the weather fix off, no server tick handler is registered at all under these flags.
        assertTrue(TickRegistry.getTickHandlers(Side.SERVER).isEmpty());
        // The world type array has empty slots, hence the null check; no registered name may be
        // alpha or beta.
        for (WorldType type : WorldType.field_77139_a) {
            assertFalse(type != null && type.func_77127_a().matches("alpha|beta"));
        }
    }

    /** Sets the config folder, with a bugfix.cfg of these lines if any are given. */
    private void config(String... lines) throws Exception {
        // A new folder per call, so a second call in one test never sees an earlier bugfix.cfg.
        File dir = folder.newFolder();
        if (lines.length > 0) {
            Files.write(new File(dir, "bugfix.cfg").toPath(), Arrays.asList(lines));
        }
        // Must be set before TestWorlds.init, which is why every test calls config first.
        Loader.configDir = dir;
    }

    /** Plays the host: its flint and steel recipes, one with another damage, and an unrelated one. */
    private static void hostRecipes() {
        // Shaped recipe of one column, ingredient 'I' above 'F'. It prints as "259:0 < 1x2 265:0
        // 318:0" in HOST_FLINT.
        GameRegistry.addRecipe(new ItemStack(Item.field_77709_i), "I", "F", 'I', Item.field_77703_o, 'F', Item.field_77804_ap);
        // Makes two items of damage 7. stack prints no count, so it shows as "259:7 < 318:0", and
        // with the flag on it must still be removed.
        GameRegistry.addShapelessRecipe(new ItemStack(Item.field_77709_i, 2, 7), Item.field_77804_ap);
        // Unrelated recipe, "297:0 < 296:0 296:0 296:0", which the mod must leave alone.
        GameRegistry.addShapelessRecipe(new ItemStack(Item.field_77684_U), Item.field_77685_T, Item.field_77685_T, Item.field_77685_T);
    }

    private static List<String> witchSounds() {
        // A new manager per call, so addedSounds holds only the names added while this one event
        // is posted.
        SoundManager manager = new SoundManager();
        MinecraftForge.EVENT_BUS.post(new SoundLoadEvent(manager));
        return manager.addedSounds;
    }

    /** The recipes making item id, each as "output < [WxH] inputs". */
    private static List<String> recipes(int id) {
        List<String> found = new ArrayList<String>();
        // Walks the whole recipe list in registry order; recipes with a null output are skipped
        // below.
        for (Object entry : CraftingManager.func_77594_a().func_77592_b()) {
            IRecipe recipe = (IRecipe) entry;
            if (recipe.func_77571_b() == null || recipe.func_77571_b().field_77993_c != id) {
                continue;
            }
            String text = stack(recipe.func_77571_b()) + " <";
            List<?> inputs;
            // Shaped recipes print their size and then every cell, with null cells as "-". Any
            // recipe that is not shaped is cast to ShapelessRecipes, so only these two kinds may
            // make the given id.
            if (recipe instanceof ShapedRecipes) {
                ShapedRecipes shaped = (ShapedRecipes) recipe;
                // The first field is the width: the "I"/"F" recipe in hostRecipes prints as 1x2.
                text += " " + shaped.field_77576_b + "x" + shaped.field_77577_c;
                inputs = Arrays.asList(shaped.field_77574_d);
            } else {
                inputs = ((ShapelessRecipes) recipe).field_77579_b;
            }
            for (Object input : inputs) {
                text += " " + stack((ItemStack) input);
            }
            found.add(text);
        }
        return found;
    }

    private static String stack(ItemStack stack) {
        // Stack size is left out, so stacks differing only in count print the same.
        return stack == null ? "-" : stack.field_77993_c + ":" + stack.func_77960_j();
    }
}
