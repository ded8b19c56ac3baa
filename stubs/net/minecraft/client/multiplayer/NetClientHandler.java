// Stand-in for Minecraft's NetClientHandler (the host can't be had from a registry).
package net.minecraft.client.multiplayer;

import net.minecraft.network.packet.Packet250CustomPayload;

public class NetClientHandler {
    public NetClientHandler() {
    }

    /** handleCustomPayload: empty here; the mod's transformer patches it. */
    public void func_72501_a(Packet250CustomPayload packet) {
    }
}
