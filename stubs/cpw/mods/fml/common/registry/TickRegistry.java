// Stand-in for FML's TickRegistry (the host can't be had from a registry).
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike FML's TickRegistry, there are no scheduled tick handlers; handlers are kept per side in
 * the order registered.
 */
public class TickRegistry {
    private static final Map<Side, List<ITickHandler>> HANDLERS = new EnumMap<Side, List<ITickHandler>>(Side.class);

    public static void registerTickHandler(ITickHandler handler, Side side) {
        getTickHandlers(side).add(handler);
    }

    public static List<ITickHandler> getTickHandlers(Side side) {
        List<ITickHandler> handlers = HANDLERS.get(side);
        if (handlers == null) {
            handlers = new ArrayList<ITickHandler>();
            HANDLERS.put(side, handlers);
        }
        return handlers;
    }
}
