// Stand-in for Forge's MinecraftForge (the host can't be had from a registry).
package net.minecraftforge.common;

import net.minecraftforge.event.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
