// Stand-in for Minecraft's EntitySpider.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntitySpider extends EntityLiving {
    /**
     * Only passes the world up; Minecraft's spider also sets its size.
     */
    public EntitySpider(World world) {
        super(world);
    }
}
