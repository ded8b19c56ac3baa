// Stand-in for Minecraft's Tessellator; counts vertices instead of drawing (the host can't be had from a registry).
package net.minecraft.client.renderer;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();
    /** Total of vertices drawn so far. */
    public int verticesDrawn;
    private int vertexCount;
    private double xOffset;
    private double yOffset;
    private double zOffset;
    private float red;
    private float green;
    private float blue;
    private float alpha;

    public void func_78382_b() {
        vertexCount = 0;
    }

    public void func_78373_b(double x, double y, double z) {
        xOffset = x;
        yOffset = y;
        zOffset = z;
    }

    public void func_78369_a(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        ++vertexCount;
    }

    public int func_78381_a() {
        verticesDrawn += vertexCount;
        return vertexCount;
    }
}
