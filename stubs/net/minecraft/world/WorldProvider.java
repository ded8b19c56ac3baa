// Stand-in for Minecraft's WorldProvider, the overworld's.
package net.minecraft.world;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProvider {
    public World field_76579_a;
    public WorldType field_76577_b;
    public WorldChunkManager field_76578_c;
    public int field_76574_g;
    public String field_82913_c;

    public final void func_76558_a(World world) {
        field_76579_a = world;
        field_76577_b = world.func_72912_H().func_76067_t();
        field_82913_c = world.func_72912_H().func_82571_y();
        // No light brightness table is built after this, unlike Minecraft's provider.
        func_76572_b();
    }

    protected void func_76572_b() {
        field_76578_c = field_76577_b.getChunkManager(field_76579_a);
    }

    public IChunkProvider func_76555_c() {
        return field_76577_b.getChunkGenerator(field_76579_a, field_82913_c);
    }
}
