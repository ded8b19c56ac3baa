// Stand-in for Minecraft's EntityEnderman.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityEnderman extends EntityLiving {
    /**
     * Only passes the world up; Minecraft's enderman also sets its size.
     */
    public EntityEnderman(World world) {
        super(world);
    }
}
