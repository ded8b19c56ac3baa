/*
 * Runs BugFix.init against the host's registries and a generated world, printing what each step
 * produced. main relaunches the class through the loader from CoreModManager.launch and calls run
 * by reflection. run works in a fixed order: it diffs the recipe list around init and checks one
 * smelting result. It then lists world types, populates a server world and maps and counts its
 * blocks. Next it optionally sets up a client world and runs the tick loop, forwarding dispatched
 * packets to the client handler. Last it compares counts and weather and, on the client, measures
 * one frame and the sound event. kind, stack and describe turn ids into names through KINDS.
 */
import com.example.bugfix.BugFix;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.CoreModManager;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundManager;
import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldType;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Plays the host's part on the stand-in and prints what came of each job. Args: client|server,
 * world type, seed, generator options ("-" for none), ticks.
 */
public class BugFixExample {
    /** Block and item ids, each with its map character and name. */
    private static final String[] KINDS = {"0   air", "1 # stone", "2 , grass", "3 . dirt",
        "4 o cobblestone", "7 B bedrock", "8 ~ flowing water", "9 ~ water", "10 L flowing lava", "11 L lava",
        "12 : sand", "13 % gravel", "14 $ gold ore", "15 $ iron ore", "16 $ coal ore", "17 | log", "18 @ leaves",
        "21 $ lapis ore", "24 : sandstone", "31 \" tall grass", "32 \" dead bush", "37 + dandelion", "38 + rose",
        "39 m brown mushroom", "40 m red mushroom", "44 - slab", "48 o mossy cobblestone", "52 S spawner",
        "54 C chest", "56 $ diamond ore", "73 $ redstone ore", "78 * snow layer", "79 = ice", "80 * snow",
        "81 ! cactus", "82 c clay", "83 ! reeds", "86 P pumpkin", "98 - stone bricks", "106 - vine",
        "259 - flint and steel", "265 - iron ingot", "318 - flint"};

    public static void main(String[] args) throws Exception {
        ClassLoader loader = CoreModManager.launch(
                BugFixExample.class.getProtectionDomain().getCodeSource().getLocation());
        // run is reached through the loader returned by launch, so the BugFixExample class it runs
        // in is the one that loader provides.
        loader.loadClass("BugFixExample").getMethod("run", String[].class).invoke(null, (Object) args);
    }

    public static void run(String[] args) {
        // Arguments by position: 0 side, 1 world type name, 2 seed, 3 generator options, 4 tick
        // count; too few throws ArrayIndexOutOfBoundsException, and a non-numeric seed or tick
        // count throws NumberFormatException.
        boolean client = args[0].equals("client");
        long seed = Long.parseLong(args[2]);
        String options = args[3].equals("-") ? "" : args[3];
        // Set before init and before any world is made, since both follow.
        FMLCommonHandler.instance().setSide(client ? Side.CLIENT : Side.SERVER);

        List<IRecipe> recipes = CraftingManager.func_77594_a().func_77592_b();
        // A copy taken before init; the list itself is read again afterwards.
        List<IRecipe> before = new ArrayList<IRecipe>(recipes);
        new BugFix().init(new FMLInitializationEvent());
        for (IRecipe recipe : recipes) {
            // Each remove takes out one equal entry, so duplicates balance: a recipe present twice
            // before and three times after prints one "added". Whatever stays in before was no
            // longer found after init.
            if (!before.remove(recipe)) {
                System.out.println("recipe added:   " + describe(recipe));
            }
        }
        for (IRecipe recipe : before) {
            System.out.println("recipe removed: " + describe(recipe));
        }
        ItemStack bricks = new ItemStack(Block.field_72007_bm, 1, 0);
        ItemStack smelted = FurnaceRecipes.func_77602_a().getSmeltingResult(bricks);
        // getExperience is only asked when a result exists.
        System.out.println("smelting " + stack(bricks) + " -> " + (smelted == null ? "nothing"
                : stack(smelted) + ", " + FurnaceRecipes.func_77602_a().getExperience(bricks) + " xp"));
        WorldType type = null;
        for (WorldType each : WorldType.field_77139_a) {
            // Null slots in the type array are skipped.
            if (each != null) {
                String name = each.func_77127_a();
                String shown = LanguageRegistry.instance().getStringLocalization("generator." + name);
                System.out.println("world type " + name + (shown == null ? "" : ", shown as " + shown));
                // The last type whose name equals args[1] wins; with no match type stays null and
                // is passed to both WorldInfo constructors as null.
                type = name.equals(args[1]) ? each : type;
            }
        }

        WorldServer server = new WorldServer(new WorldInfo(seed, type, true, options), new WorldProvider());
        IChunkProvider chunks = server.func_72863_F();
        // Chunks -2..1 on each axis cover blocks -32..31, the same area count scans. A null
        // provider skips population entirely, since only the outer condition checks it.
        for (int chunkX = -2; chunks != null && chunkX < 2; ++chunkX) {
            for (int chunkZ = -2; chunkZ < 2; ++chunkZ) {
                chunks.func_73153_a(chunks, chunkX, chunkZ);
            }
        }
        System.out.println("top blocks, x and z -16..15:");
        Set<String> legend = new TreeSet<String>();
        for (int z = -16; z < 16; ++z) {
            StringBuilder line = new StringBuilder("  ");
            for (int x = -16; x < 16; ++x) {
                // One below the value func_72976_f gives; a result below 0 is drawn as id 0.
                int y = server.func_72976_f(x, z) - 1;
                String kind = kind(y < 0 ? 0 : server.func_72798_a(x, y, z));
                // The first character of a kind is its map character: ' ' for air, '?' for an id
                // missing from KINDS.
                line.append(kind.charAt(0));
                // A TreeSet, so the legend prints sorted and each kind once.
                legend.add(kind);
            }
            System.out.println(line);
        }
        System.out.println("legend: " + legend);
        // Taken before any ticks, so 151 can compare snow and ice counts.
        int[] counts = count(server);
        StringBuilder text = new StringBuilder();
        // Starts at 1 to leave out air; substring(2) drops the map character and space, so an
        // unknown id 200 prints as "#200".
        for (int id = 1; id < counts.length; ++id) {
            if (counts[id] > 0) {
                text.append(text.length() == 0 ? "" : ", ").append(kind(id).substring(2) + " " + counts[id]);
            }
        }
        System.out.println("blocks in chunks -2..1: " + text);

        WorldClient world = null;
        EntityRenderer renderer = null;
        // Made on either side but only used when client is true.
        NetClientHandler net = new NetClientHandler();
        if (client) {
            world = new WorldClient(new WorldInfo(seed, type, true, options), new WorldProvider());
            Minecraft mc = new Minecraft();
            // Both fields are set before the renderer is constructed from mc.
            mc.field_71441_e = world;
            mc.field_71451_h = player(world);
            renderer = new EntityRenderer(mc);
        }

        server.func_72912_H().func_76084_b(true);
        server.func_72912_H().func_76069_a(true);
        server.func_72838_d(player(server));
        // A tick count of zero or less runs no ticks.
        for (int tick = Integer.parseInt(args[4]); tick > 0; --tick) {
            FMLCommonHandler.instance().onPreWorldTick(server);
            server.func_72835_b();
            FMLCommonHandler.instance().onPostWorldTick(server);
            // Packets are taken every tick; on the server side they are simply dropped.
            List<Packet> packets = PacketDispatcher.takePackets(server.field_73011_w.field_76574_g);
            if (client) {
                for (Packet packet : packets) {
                    // Every packet is cast to Packet250CustomPayload; any other type throws
                    // ClassCastException.
                    net.func_72501_a((Packet250CustomPayload) packet);
                }
                world.func_72835_b();
                renderer.func_78464_a();
            }
        }
        int[] after = count(server);
        // Indexes 78 and 79 are the ids KINDS lists as snow layer and ice.
        System.out.println("after " + args[4] + " ticks: snow layers " + counts[78] + " -> " + after[78]
                + ", ice " + counts[79] + " -> " + after[79]
                + "; server raining " + server.func_72912_H().func_76059_o()
                + ", thundering " + server.func_72912_H().func_76061_m());
        System.out.println("rain and thunder strength: server " + server.func_72867_j(1.0F) + " "
                + server.func_72819_i(1.0F) + (client ? ", client " + world.func_72867_j(1.0F) + " "
                + world.func_72819_i(1.0F) : ""));

        if (client) {
            int vertices = Tessellator.field_78398_a.verticesDrawn;
            renderer.func_78480_b(0.5F);
            // The difference in the vertex counter around one func_78480_b call at 0.5F.
            vertices = Tessellator.field_78398_a.verticesDrawn - vertices;
            System.out.println("snow vertices drawn in a frame: " + vertices);
            SoundManager sounds = new SoundManager();
            MinecraftForge.EVENT_BUS.post(new SoundLoadEvent(sounds));
            System.out.println("sound files added: " + sounds.addedSounds);
        }
    }

    /** A player standing on the surface at the origin. */
    private static EntityPlayer player(World world) {
        EntityPlayer player = new EntityPlayer(world);
        // 0.5 centres the player on block 0, 0; y sits 1.62 above the value func_72976_f gives
        // there.
        player.field_70165_t = 0.5D;
        player.field_70163_u = world.func_72976_f(0, 0) + 1.62D;
        player.field_70161_v = 0.5D;
        return player;
    }

    private static int[] count(World world) {
        // Indexed by block id, so any id outside 0..4095 throws; the scan reads 64 * 64 * 256 =
        // 1,048,576 blocks.
        int[] counts = new int[4096];
        for (int x = -32; x < 32; ++x) {
            for (int z = -32; z < 32; ++z) {
                for (int y = 0; y < 256; ++y) {
                    ++counts[world.func_72798_a(x, y, z)];
                }
            }
        }
        return counts;
    }

    private static String describe(IRecipe recipe) {
        // Shaped inputs come from the array field, shapeless from the list; any other recipe type
        // shows no inputs and is labelled "shapeless" at 196.
        List<?> inputs = recipe instanceof ShapedRecipes
                ? Arrays.asList(((ShapedRecipes) recipe).field_77574_d)
                : recipe instanceof ShapelessRecipes ? ((ShapelessRecipes) recipe).field_77579_b
                : new ArrayList<Object>();
        StringBuilder text = new StringBuilder(recipe instanceof ShapedRecipes ? "shaped" : "shapeless");
        for (Object input : inputs) {
            // Null grid slots print as "(empty)"; other inputs are cast to ItemStack.
            text.append(input == null ? " (empty)" : " " + stack((ItemStack) input));
        }
        return text + " -> " + stack(recipe.func_77571_b());
    }

    private static String stack(ItemStack stack) {
        // Omits the func_77960_j value when 0 and the count when 1: id 265 with value 2 and count
        // 3 gives "iron ingot:2 x3".
        return kind(stack.field_77993_c).substring(2)
                + (stack.func_77960_j() == 0 ? "" : ":" + stack.func_77960_j())
                + (stack.field_77994_a == 1 ? "" : " x" + stack.field_77994_a);
    }

    /** The map character and name of an id. */
    private static String kind(int id) {
        for (String kind : KINDS) {
            // Matching id plus a space keeps 1 from matching "10 ..." or "17 ...". For "0   air"
            // the text after the first space is "  air", a blank map character then " air".
            if (kind.startsWith(id + " ")) {
                return kind.substring(kind.indexOf(' ') + 1);
            }
        }
        // Unknown ids get '?' as map character.
        return "? #" + id;
    }
}
