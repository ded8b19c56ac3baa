// Stand-in for Forge's Event (the host can't be had from a registry).
package net.minecraftforge.event;

public class Event {
}
