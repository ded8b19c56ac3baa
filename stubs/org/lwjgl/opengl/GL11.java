// Stand-in for LWJGL's GL11; every call does nothing (a renderer can't be had here).
package org.lwjgl.opengl;

public final class GL11 {
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_CULL_FACE = 2884;
    public static final int GL_BLEND = 3042;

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
