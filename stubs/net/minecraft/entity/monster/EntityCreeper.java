// Stand-in for Minecraft's EntityCreeper.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityCreeper extends EntityLiving {
    /**
     * Only passes the world up; Minecraft's creeper also adds its AI tasks.
     */
    public EntityCreeper(World world) {
        super(world);
    }
}
