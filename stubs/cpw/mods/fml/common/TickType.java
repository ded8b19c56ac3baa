// Stand-in for FML's TickType (the host can't be had from a registry).
package cpw.mods.fml.common;

public enum TickType {
    WORLD, RENDER, WORLDLOAD, CLIENT, PLAYER, SERVER
}
