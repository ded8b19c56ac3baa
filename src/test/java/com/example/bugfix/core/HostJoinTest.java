/*
 * Checks that the transformed host classes reach the mod's code. World types choose the mod's
 * chunk managers and generators, and weather packets from the server tick handler bring the storm
 * to a client world through NetClientHandler. Snow is drawn and laid only in alpha winter worlds.
 * tick runs a server world tick with FML's pre and post hooks, so tick handlers registered by init
 * run as they would in the host. weather builds payloads of chosen channel, dimension and length
 * to probe which packets the client accepts.
 */
package com.example.bugfix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.bugfix.LaunchRunner;
import com.example.bugfix.TestWorlds;
import com.example.bugfix.beta.AlphaBiome;
import com.example.bugfix.beta.AlphaChunkProviderGenerate;
import com.example.bugfix.beta.AlphaWorldChunkManager;
import com.example.bugfix.beta.BetaChunkProviderGenerate;
import com.example.bugfix.beta.BetaWorldChunkManager;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The mod joined to the host: the transformed stand-in classes call the mod's hooks. */
@RunWith(LaunchRunner.class)
public class HostJoinTest {

    @Test
    public void worldTypesGetTheirChunkManagersAndGenerators() {
        TestWorlds.init(Side.SERVER);
        WorldServer alpha = TestWorlds.server("alpha", 1L, "");
        assertTrue(alpha.func_72959_q() instanceof AlphaWorldChunkManager);
        assertTrue(alpha.func_72863_F() instanceof AlphaChunkProviderGenerate);
        assertSame(AlphaBiome.ALPHA, alpha.func_72959_q().func_76935_a(0, 0));
        // Same seed with the winter option: the chunk manager reports the winter biome instead.
        WorldServer winter = TestWorlds.server("alpha", 1L, "alphaWinter=true");
        assertSame(AlphaBiome.ALPHA_WINTER, winter.func_72959_q().func_76935_a(0, 0));
        WorldServer beta = TestWorlds.server("beta", 1L, "");
        assertTrue(beta.func_72959_q() instanceof BetaWorldChunkManager);
        assertTrue(beta.func_72863_F() instanceof BetaChunkProviderGenerate);
        // Other worlds are left to the host.
        WorldServer plain = TestWorlds.server("default", 1L, "");
        assertFalse(plain.func_72959_q() instanceof AlphaWorldChunkManager);
        assertFalse(plain.func_72863_F() instanceof AlphaChunkProviderGenerate);
        // Display names must be registered for both generator keys.
        assertEquals("Alpha", LanguageRegistry.instance().getStringLocalization("generator.alpha"));
        assertEquals("Beta", LanguageRegistry.instance().getStringLocalization("generator.beta"));
    }

    @Test
    public void thunderstormReachesTheClientAndStrayPacketsChangeNothing() throws IOException {
        TestWorlds.init(Side.CLIENT);
        WorldServer server = TestWorlds.server("default", 1L, "");
        // Turns on both storm flags on the server's WorldInfo; the client's WorldInfo keeps them
        // off.
        server.func_72912_H().func_76084_b(true);
        server.func_72912_H().func_76069_a(true);
        WorldClient client = new WorldClient(
                new WorldInfo(1L, TestWorlds.worldType("default"), true, ""), new WorldProvider());
        // The client world is set on a Minecraft instance before any packet is handled.
        new Minecraft().field_71441_e = client;
        NetClientHandler handler = new NetClientHandler();
        // Each round ticks the server, hands every packet queued for dimension 0 to the client
        // handler in order, then ticks the client world.
        for (int tick = 0; tick < 5; ++tick) {
            tick(server);
            for (Packet packet : PacketDispatcher.takePackets(0)) {
                handler.func_72501_a((Packet250CustomPayload) packet);
            }
            client.func_72835_b();
        }
        // The client's own WorldInfo is clear: only the packets bring the storm.
        assertEquals(0.05F, client.func_72867_j(1.0F), 1.0E-4F);
        assertEquals(server.func_72867_j(1.0F), client.func_72867_j(1.0F), 0.0F);
        assertTrue(client.func_72819_i(1.0F) > 0.0F);
        assertEquals(server.func_72819_i(1.0F), client.func_72819_i(1.0F), 0.0F);

        // Three payloads on the weather channel, of 11 bytes, of 13 bytes, and for dimension 1,
        // and one of 12 bytes on another channel. Each carries 0.9 for both strengths, so
        // accepting any of them would break the equality checks below.
        handler.func_72501_a(weather("BugFix|Weather", 0, 11));
        handler.func_72501_a(weather("BugFix|Weather", 0, 13));
        handler.func_72501_a(weather("BugFix|Weather", 1, 12));
        handler.func_72501_a(weather("Other", 0, 12));
        // One more client tick without a server tick; the values must still equal the server's.
        client.func_72835_b();
        assertEquals(server.func_72867_j(1.0F), client.func_72867_j(1.0F), 0.0F);
        assertEquals(server.func_72819_i(1.0F), client.func_72819_i(1.0F), 0.0F);
    }

    @Test
    public void winterSnowIsDrawnOnlyInTheAlphaWinterBiome() {
        TestWorlds.init(Side.CLIENT);
        assertTrue(snowVertices("alphaWinter=true") > 0);
        // The same frame with no options draws no vertices, so all vertices counted above come
        // from winter snow.
        assertEquals(0, snowVertices(""));
    }

    @Test
    public void winterTickHandlerLaysSnowFreezesWaterAndKeepsItClear() {
        TestWorlds.init(Side.SERVER);
        WorldServer world = TestWorlds.server("alpha", 1L, "alphaWinter=true");
        // Chunk (0, 0) is flattened: grass at y 62 for x < 8, still water for x >= 8, air above.
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                for (int y = 63; y < 256; ++y) {
                    world.func_94575_c(x, y, z, 0);
                }
                world.func_94575_c(x, 62, z, (x < 8 ? Block.field_71980_u : Block.field_71943_B).field_71990_ca);
            }
        }
        // Puts a player at the centre of chunk (0, 0) so that chunk has a player in it while the
        // world ticks.
        EntityPlayer player = new EntityPlayer(world);
        player.field_70165_t = 8.0D;
        player.field_70161_v = 8.0D;
        world.func_72838_d(player);
        world.func_72912_H().func_76084_b(true);
        world.func_72912_H().func_76069_a(true);
        // 200 ticks give the winter handler time to lay snow on the grass half and freeze the
        // water half.
        for (int tick = 0; tick < 200; ++tick) {
            tick(world);
        }
        int snow = 0;
        int ice = 0;
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                // Snow is counted on the grass side at y 63 and ice on the water side at y 62.
                snow += world.func_72798_a(x, 63, z) == Block.field_72037_aS.field_71990_ca ? 1 : 0;
                ice += world.func_72798_a(x, 62, z) == Block.field_72036_aT.field_71990_ca ? 1 : 0;
            }
        }
        assertTrue(snow > 0 && ice > 0);
        // Both storm flags must be cleared by now, although they were set before the ticks.
        assertFalse(world.func_72912_H().func_76059_o() || world.func_72912_H().func_76061_m());

        // A plain alpha world keeps its weather.
        WorldServer plain = TestWorlds.server("alpha", 1L, "");
        plain.func_72912_H().func_76084_b(true);
        tick(plain);
        // In an alpha world without the winter option, the flag set by func_76084_b stays set
        // after a tick.
        assertTrue(plain.func_72912_H().func_76059_o());
    }

    /** One server world tick as the host runs it, with the registered tick handlers. */
    private static void tick(World world) {
        // The order matters: the thunderstorm handler works at tickEnd, so it only sends its
        // packet through onPostWorldTick after the world tick.
        FMLCommonHandler.instance().onPreWorldTick(world);
        world.func_72835_b();
        FMLCommonHandler.instance().onPostWorldTick(world);
    }

    private static Packet250CustomPayload weather(String channel, int dimension, int length) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(bytes);
        output.writeInt(dimension);
        output.writeFloat(0.9F);
        output.writeFloat(0.9F);
        // copyOf cuts the 12 written bytes to 11 or pads them with a zero to 13, so only length 12
        // gives the full payload.
        return new Packet250CustomPayload(channel, Arrays.copyOf(bytes.toByteArray(), length));
    }

    /** Vertices drawn in one frame by a viewer above the origin of an alpha client world. */
    private static int snowVertices(String options) {
        WorldClient world = new WorldClient(
                new WorldInfo(1L, TestWorlds.worldType("alpha"), true, options), new WorldProvider());
        Minecraft mc = new Minecraft();
        mc.field_71441_e = world;
        EntityPlayer viewer = new EntityPlayer(world);
        // Current and previous y are both 128, so interpolation at partial tick 0.5 keeps the
        // viewer at y 128.
        viewer.field_70163_u = viewer.field_70137_T = 128.0D;
        mc.field_71451_h = viewer;
        // verticesDrawn keeps counting across frames on the shared Tessellator, so only the
        // difference belongs to this frame.
        int before = Tessellator.field_78398_a.verticesDrawn;
        new EntityRenderer(mc).func_78480_b(0.5F);
        return Tessellator.field_78398_a.verticesDrawn - before;
    }
}
