// Stand-in for Minecraft's Packet (the host can't be had from a registry).
package net.minecraft.network.packet;

public abstract class Packet {
}
