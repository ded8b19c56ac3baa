/*
 * Caches weather strengths sent on a custom payload channel and writes them onto the matching
 * client world. handleWeatherPacket decodes the payload and records the dimension, rain and
 * thunder values, plus a weak reference to the current client world. applyWeatherStrengths later
 * copies those values onto a world, but only if it is that same world in that same dimension. Both
 * methods share this static state, so nothing is applied until a packet has been handled.
 */
package com.example.bugfix.core;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

public final class ThunderstormSkyFixHooks {

    static final String CHANNEL = "BugFix|Weather";
    /**
     * Resolved once at class load; if neither name exists, the exception from findWorldField makes
     * class initialisation fail.
     */
    private static final Field PREV_THUNDERING_STRENGTH = findWorldField("prevThunderingStrength", "field_73018_p");
    static final Field THUNDERING_STRENGTH = findWorldField("thunderingStrength", "field_73017_q");

    /**
     * Weak, so an unloaded world can still be collected; get() then returns null and
     * applyWeatherStrengths skips every world.
     */
    private static WeakReference<WorldClient> weatherWorld = new WeakReference<WorldClient>(null);
    private static int dimension = 0;
    private static float rainStrength = 0.0F;
    private static float thunderStrength = 0.0F;
    private static boolean hasWeatherState = false;

    private ThunderstormSkyFixHooks() {
    }

    public static boolean handleWeatherPacket(Packet250CustomPayload packet) {
        // Returns false only for foreign packets, so the caller can route them elsewhere; any
        // packet on this channel is claimed.
        if (packet == null || !CHANNEL.equals(packet.field_73630_a)) {
            return false;
        }

        // Payload: int dimension, float rain strength, float thunder strength
        if (packet.field_73629_c == null || packet.field_73629_c.length != 12) {
            // Wrong-sized payloads are consumed but ignored: 12 bytes is one int plus two
            // four-byte floats.
            return true;
        }

        try {
            DataInputStream input = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
            int packetDimension = input.readInt();
            float packetRain = input.readFloat();
            float packetThunder = input.readFloat();
            input.close();

            Minecraft minecraft = Minecraft.func_71410_x();
            WorldClient currentWorld = minecraft != null ? minecraft.field_71441_e : null;
            // A packet for a dimension other than the current world's is dropped, leaving earlier
            // cached state untouched.
            if (currentWorld == null || currentWorld.field_73011_w == null
                    || currentWorld.field_73011_w.field_76574_g != packetDimension) {
                return true;
            }

            dimension = packetDimension;
            rainStrength = packetRain;
            thunderStrength = packetThunder;
            weatherWorld = new WeakReference<WorldClient>(currentWorld);
            hasWeatherState = true;
        }
        catch (Exception exception) {
            // A decode failure crashes rather than leaving half-read values in the cache.
            throw new RuntimeException("Bug Fix could not decode weather packet", exception);
        }

        return true;
    }

    public static void applyWeatherStrengths(WorldClient world) {
        WorldClient packetWorld = weatherWorld.get();
        if (!hasWeatherState || world == null || packetWorld != world || world.field_73011_w == null
                || world.field_73011_w.field_76574_g != dimension) {
            return;
        }

        try {
            world.func_72894_k(rainStrength);
            // Previous and current thunder strength get the same value, so any blend between them
            // yields exactly the cached strength.
            PREV_THUNDERING_STRENGTH.setFloat(world, thunderStrength);
            THUNDERING_STRENGTH.setFloat(world, thunderStrength);
        }
        catch (Exception exception) {
            throw new RuntimeException("Bug Fix could not apply thunder strength", exception);
        }
    }

    private static Field findWorldField(String mcp, String srg) {
        String[] names = new String[]{ mcp, srg };
        // Tries the mcp name first, then the srg name, and returns the first match.
        for (int i = 0; i < names.length; ++i) {
            try {
                Field field = World.class.getDeclaredField(names[i]);
                field.setAccessible(true);
                return field;
            }
            catch (Exception ignored) {
            }
        }

        // Reached only when neither name is declared on World.
        throw new RuntimeException("Bug Fix could not find World field " + mcp + " / " + srg);
    }

}
