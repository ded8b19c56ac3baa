// Stand-in for Minecraft's EntityPig.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityPig extends EntityLiving {
    /**
     * Only passes the world up; Minecraft's pig also adds its AI tasks.
     */
    public EntityPig(World world) {
        super(world);
    }
}
