// Stand-in for LWJGL's GL11; every call does nothing (a renderer can't be had here).
package org.lwjgl.opengl;

public final class GL11 {
    private GL11() {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glNormal3f(float x, float y, float z) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }
}
