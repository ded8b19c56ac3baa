// Stand-in for Minecraft's EntityBat.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityBat extends EntityLiving {
    /**
     * Only passes the world up; Minecraft's bat also sets its size.
     */
    public EntityBat(World world) {
        super(world);
    }
}
