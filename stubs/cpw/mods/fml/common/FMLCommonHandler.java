// Stand-in for FML's FMLCommonHandler (the host can't be had from a registry).
package cpw.mods.fml.common;

import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.EnumSet;

import net.minecraft.world.World;

/**
 * FML's side comes from the running environment, but here it defaults to SERVER and anyone can
 * change it with setSide.
 */
public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private Side side = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    public Side getSide() {
        return side;
    }

    public void onPreWorldTick(World world) {
        for (ITickHandler handler : TickRegistry.getTickHandlers(Side.SERVER)) {
            if (handler.ticks().contains(TickType.WORLD)) {
                handler.tickStart(EnumSet.of(TickType.WORLD), world);
            }
        }
    }

    public void onPostWorldTick(World world) {
        for (ITickHandler handler : TickRegistry.getTickHandlers(Side.SERVER)) {
            if (handler.ticks().contains(TickType.WORLD)) {
                handler.tickEnd(EnumSet.of(TickType.WORLD), world);
            }
        }
    }
}
