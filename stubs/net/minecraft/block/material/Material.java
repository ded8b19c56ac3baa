// Stand-in for Minecraft's Material.
package net.minecraft.block.material;

public class Material {
    public static final Material field_76249_a = new Material(false, false, true);
    public static final Material field_76247_b = new Material(true, false, false);
    public static final Material field_76248_c = new Material(true, false, false);
    public static final Material field_76245_d = new Material(true, false, false);
    public static final Material field_76246_e = new Material(true, false, false);
    public static final Material field_76244_g = new Material(false, true, true);
    public static final Material field_76256_h = new Material(false, true, true);
    public static final Material field_76257_i = new Material(true, false, false);
    public static final Material field_76254_j = new Material(false, false, false);
    public static final Material field_76251_o = new Material(true, false, false);
    public static final Material field_76260_u = new Material(true, false, false);
    public static final Material field_76259_v = new Material(false, false, true);

    private final boolean solid;
    private final boolean liquid;
    private final boolean replaceable;

    /** A solid material blocks movement; liquids, plants, snow layers and air don't. */
    private Material(boolean solid, boolean liquid, boolean replaceable) {
        this.solid = solid;
        this.liquid = liquid;
        this.replaceable = replaceable;
    }

    /**
     * blocksMovement and isSolid share one flag here, whereas Minecraft's Material can give them
     * different answers.
     */
    public boolean func_76230_c() {
        return solid;
    }

    public boolean func_76224_d() {
        return liquid;
    }

    public boolean func_76220_a() {
        return solid;
    }

    public boolean func_76222_j() {
        return replaceable;
    }
}
