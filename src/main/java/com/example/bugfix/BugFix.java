/*
 * Runs once at FML initialization and applies each feature whose BugFixConfig flag is on: stone
 * brick recipes, a shapeless flint and steel recipe, client-only witch sounds, the alpha and beta
 * world types with a server tick handler, and a server tick handler for the thunderstorm sky. The
 * steps are independent of one another. The exception is world types: each free slot is looked up
 * just before its type is built, so alpha takes a slot before beta asks for one.
 */
package com.example.bugfix;

import com.example.bugfix.beta.AlphaWinterTickHandler;
import com.example.bugfix.beta.AlphaWorldHooks;
import com.example.bugfix.beta.BetaChunkProviderGenerate;
import com.example.bugfix.beta.BetaWorldChunkManager;
import com.example.bugfix.core.BugFixConfig;
import com.example.bugfix.core.ThunderstormSkyFixTickHandler;
import com.example.bugfix.core.WitchSoundHandler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.Iterator;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.common.MinecraftForge;

@Mod(modid = "bugfix", name = "Bug Fix", version = "1.3")
public class BugFix {

  @Mod.EventHandler
  public void init(FMLInitializationEvent event) {

    if (BugFixConfig.backportStoneBlockRecipes) {
      registerStoneBlockRecipes();
    }

    if (BugFixConfig.shapelessFlintAndSteelRecipe) {
      replaceFlintAndSteelRecipe();
    }

    // The handler is registered only when running on the client, so a dedicated server never
    // creates it.
    if (BugFixConfig.backportWitchSounds && FMLCommonHandler.instance().getSide().isClient()) {
      MinecraftForge.EVENT_BUS.register(new WitchSoundHandler());
    }

    if (BugFixConfig.enableBetaWorldType) {
      // This handler is registered for the server side only.
      TickRegistry.registerTickHandler(new AlphaWinterTickHandler(), Side.SERVER);
      // The patched WorldProvider builds an alpha world; the beta type builds its own.
      new WorldType(freeWorldTypeId(), "alpha");
      AlphaWorldHooks.registerLocalization();
      // This anonymous subclass swaps in the beta chunk manager and generator, passing the world
      // and two values read from it into the generator.
      new WorldType(freeWorldTypeId(), "beta") {
        public WorldChunkManager getChunkManager(World world) {
          return new BetaWorldChunkManager(world);
        }

        public IChunkProvider getChunkGenerator(World world, String generatorOptions) {
          return new BetaChunkProviderGenerate(world, world.func_72905_C(), world.func_72912_H().func_76089_r());
        }
      };
      // The type is named "beta", so its label is looked up under "generator.beta". Alpha's label
      // comes from AlphaWorldHooks.
      LanguageRegistry.instance().addStringLocalization("generator.beta", "Beta");
    }

    if (BugFixConfig.fixThunderstormSky) {
      // The server half; the patched NetClientHandler and WorldClient are the client's.
      TickRegistry.registerTickHandler(new ThunderstormSkyFixTickHandler(), Side.SERVER);
    }
  }

  /** The host has no getNextID: the first empty slot of its world type table. */
  private static int freeWorldTypeId() {
    // A linear scan returns the lowest empty index: if slots 0 to 5 are filled and slot 6 is null,
    // it returns 6.
    for (int id = 0; id < WorldType.field_77139_a.length; ++id) {
      if (WorldType.field_77139_a[id] == null) {
        return id;
      }
    }
    // A full table throws, and the exception propagates out of init, so no later step in it runs.
    throw new IllegalStateException("No free world type id");
  }

  /**
   * Each recipe is added on top of whatever is already registered, without checking for
   * duplicates.
   */
  private void registerStoneBlockRecipes() {

    // Mossy cobblestone < cobblestone & vines
    GameRegistry.addShapelessRecipe(
            new ItemStack(Block.field_72087_ao, 1),
                    Block.field_71978_w, Block.field_71998_bu);

    // Mossy stone bricks < stone bricks & vines
    GameRegistry.addShapelessRecipe(
            new ItemStack(Block.field_72007_bm, 1, 1),
                    new ItemStack(Block.field_72007_bm, 1, 0), Block.field_71998_bu);

    // Chiseled stone bricks < two stone brick slabs
    GameRegistry.addRecipe(new ItemStack(Block.field_72007_bm, 1, 3),
            "S", "S", 'S', new ItemStack(Block.field_72079_ak, 1, 5));

    // Cracked stone bricks < smelted stone bricks
    FurnaceRecipes.func_77602_a().addSmelting(
            Block.field_72007_bm.field_71990_ca,
            0,
            new ItemStack(Block.field_72007_bm, 1, 2),
            0.1F);
  }

  /**
   * Matches by the output's item id, so every recipe producing flint and steel is dropped,
   * whatever its shape or inputs.
   */
  private void replaceFlintAndSteelRecipe() {
    // Remove every existing flint and steel recipe
    for (Iterator iterator = CraftingManager.func_77594_a().func_77592_b().iterator();
        iterator.hasNext(); ) {
      // The raw Iterator needs this cast. Removal below goes through iterator.remove so the list
      // is not changed outside the loop.
      IRecipe recipe = (IRecipe) iterator.next();
      ItemStack output = recipe.func_77571_b();
      // Recipes with a null output are skipped rather than dereferenced.
      if (output != null && output.field_77993_c == Item.field_77709_i.field_77779_bT) {
        iterator.remove();
      }
    }

    // The new shapeless recipe is added after the loop, so the loop cannot remove it.
    GameRegistry.addShapelessRecipe(
            new ItemStack(Item.field_77709_i, 1),
                    Item.field_77703_o, Item.field_77804_ap);
  }
}
