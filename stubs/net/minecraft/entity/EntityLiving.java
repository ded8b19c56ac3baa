// Stand-in for Minecraft's EntityLiving.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    /**
     * Only passes the world up, while Minecraft's constructor also builds AI and navigation.
     */
    public EntityLiving(World world) {
        super(world);
    }
}
