// Stand-in for Minecraft's EntityCow.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityCow extends EntityLiving {
    /**
     * Only passes the world up; Minecraft's cow also adds its AI tasks.
     */
    public EntityCow(World world) {
        super(world);
    }
}
