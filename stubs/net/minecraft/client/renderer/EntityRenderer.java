// Stand-in for Minecraft's EntityRenderer (the host can't be had from a registry).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

public class EntityRenderer {
    private Minecraft field_78531_r;
    private int field_78529_t;

    public EntityRenderer(Minecraft mc) {
        field_78531_r = mc;
    }

    /** updateCameraAndRender: here it only renders rain and snow. */
    public void func_78480_b(float partialTicks) {
        func_78474_d(partialTicks);
    }

    /** renderRainSnow: empty here; the mod's transformer patches it. */
    protected void func_78474_d(float partialTicks) {
    }

    public void func_78464_a() {
        ++field_78529_t;
    }
}
