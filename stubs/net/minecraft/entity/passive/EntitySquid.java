// Stand-in for Minecraft's EntitySquid.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntitySquid extends EntityLiving {
    /**
     * Only passes the world up; Minecraft's squid also sets its size.
     */
    public EntitySquid(World world) {
        super(world);
    }
}
