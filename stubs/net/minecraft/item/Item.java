// Stand-in for Minecraft's Item (the host can't be had from a registry).
package net.minecraft.item;

public class Item {
    public static final Item[] field_77698_e = new Item[32000];
    public static Item field_77709_i = new Item(3);
    public static Item field_77703_o = new Item(9);
    public static Item field_77683_K = new Item(31);
    public static Item field_77677_M = new Item(33);
    public static Item field_77685_T = new Item(40);
    public static Item field_77684_U = new Item(41);
    public static Item field_77804_ap = new Item(62);
    public static Item field_77778_at = new Item(66);
    public static Item field_77788_aw = new Item(69);
    public static Item field_77765_aA = new Item(73);
    public static Item field_77767_aC = new Item(75);
    public static Item field_77756_aW = new Item(95);
    public static Item field_77819_bI = new Item(2000);
    public static Item field_77797_bJ = new Item(2001);

    public final int field_77779_bT;

    /** The item's id is 256 + id. */
    public Item(int id) {
        field_77779_bT = 256 + id;
        // An id already taken is overwritten silently, while Minecraft's Item prints a conflict
        // message first.
        field_77698_e[field_77779_bT] = this;
    }
}
