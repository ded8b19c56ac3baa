// Stand-in for Minecraft's Entity.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity {
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;

    /**
     * Ignores the world, while Minecraft's Entity keeps it and initialises its state.
     */
    public Entity(World world) {
    }
}
