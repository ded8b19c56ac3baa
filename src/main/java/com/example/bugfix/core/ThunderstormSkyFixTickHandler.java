package com.example.bugfix.core;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.EnumSet;

import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

/**
 * The server half of the thunderstorm sky fix: after each world tick it sends that world's rain and
 * thunder strength to the players in its dimension, for ThunderstormSkyFixHooks to apply.
 */
public class ThunderstormSkyFixTickHandler implements ITickHandler {

    public void tickStart(EnumSet<TickType> type, Object... tickData) {
    }

    public void tickEnd(EnumSet<TickType> type, Object... tickData) {
        if (!type.contains(TickType.WORLD) || tickData.length == 0 || !(tickData[0] instanceof World)) {
            return;
        }
        World world = (World) tickData[0];
        if (world.field_72995_K) {
            return;
        }

        int dimension = world.field_73011_w.field_76574_g;
        try {
            // Payload: int dimension, float rain strength, float thunder strength (12 bytes). The
            // thunder strength is the raw field, not the one weighted by rain.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(12);
            DataOutputStream output = new DataOutputStream(bytes);
            output.writeInt(dimension);
            output.writeFloat(world.func_72867_j(1.0F));
            output.writeFloat(ThunderstormSkyFixHooks.THUNDERING_STRENGTH.getFloat(world));
            output.close();
            PacketDispatcher.sendPacketToAllInDimension(
                    new Packet250CustomPayload(ThunderstormSkyFixHooks.CHANNEL, bytes.toByteArray()), dimension);
        }
        catch (Exception exception) {
            throw new RuntimeException("Bug Fix could not send weather packet", exception);
        }
    }

    public EnumSet<TickType> ticks() {
        return EnumSet.of(TickType.WORLD);
    }

    public String getLabel() {
        return "Bug Fix - Thunderstorm Sky";
    }
}
