// Stand-in for Minecraft's GameSettings (the host can't be had from a registry).
package net.minecraft.client.settings;

public class GameSettings {
    public boolean field_74347_j = true;
}
