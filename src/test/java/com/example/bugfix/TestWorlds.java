/*
 * Helpers shared by the tests to start the mod on a chosen side, build server worlds by world type
 * name, and decorate chunks. They keep no state of their own.
 */
package com.example.bugfix;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldType;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.WorldInfo;

/** Plays the host's part for the tests: starts the mod, makes worlds and populates chunks. */
public final class TestWorlds {
    private TestWorlds() {
    }

    public static void init(Side side) {
        // The side must be set before init, since what the mod registers depends on it;
        // ModInitTest sees witch sounds only on the client.
        FMLCommonHandler.instance().setSide(side);
        new BugFix().init(new FMLInitializationEvent());
    }

    public static WorldType worldType(String name) {
        for (WorldType type : WorldType.field_77139_a) {
            if (type != null && type.func_77127_a().equals(name)) {
                return type;
            }
        }
        // Thrown as AssertionError so that a missing world type fails the calling test directly.
        throw new AssertionError("no world type " + name);
    }

    public static WorldServer server(String type, long seed, String options) {
        return new WorldServer(new WorldInfo(seed, worldType(type), true, options), new WorldProvider());
    }

    public static void populate(World world, int radius) {
        IChunkProvider provider = world.func_72863_F();
        // Covers chunks -radius through radius-1 on each axis. With radius 2 that is chunks -2..1,
        // that is, blocks -32..31, populated with the provider itself as the parent.
        for (int chunkX = -radius; chunkX < radius; ++chunkX) {
            for (int chunkZ = -radius; chunkZ < radius; ++chunkZ) {
                provider.func_73153_a(provider, chunkX, chunkZ);
            }
        }
    }
}
