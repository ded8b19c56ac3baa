// Stand-in for FML's FMLInitializationEvent (the host can't be had from a registry).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
    public FMLInitializationEvent() {
    }
}
