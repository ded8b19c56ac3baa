// Stand-in for Minecraft's EntityZombie.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityZombie extends EntityLiving {
    /**
     * Only passes the world up; Minecraft's zombie also adds its AI tasks.
     */
    public EntityZombie(World world) {
        super(world);
    }
}
