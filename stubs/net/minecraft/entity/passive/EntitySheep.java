// Stand-in for Minecraft's EntitySheep.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntitySheep extends EntityLiving {
    /**
     * Only passes the world up; Minecraft's sheep also adds its AI tasks.
     */
    public EntitySheep(World world) {
        super(world);
    }
}
