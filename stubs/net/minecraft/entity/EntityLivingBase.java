// Stand-in for Minecraft's EntityLivingBase.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    /**
     * Only passes the world up; Minecraft's also sets attributes and health.
     */
    public EntityLivingBase(World world) {
        super(world);
    }
}
