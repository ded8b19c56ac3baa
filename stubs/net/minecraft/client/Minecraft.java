// Stand-in for Minecraft's client, Minecraft (the host can't be had from a registry).
package net.minecraft.client;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.EntityLivingBase;

public class Minecraft {
    private static Minecraft field_71432_P;
    public WorldClient field_71441_e;
    public EntityLivingBase field_71451_h;
    public GameSettings field_71474_y = new GameSettings();
    private final TextureManager textureManager = new TextureManager();

    /** The new client becomes the instance func_71410_x returns. */
    public Minecraft() {
        field_71432_P = this;
    }

    public static Minecraft func_71410_x() {
        return field_71432_P;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }
}
