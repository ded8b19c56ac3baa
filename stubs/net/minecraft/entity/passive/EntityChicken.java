// Stand-in for Minecraft's EntityChicken.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityChicken extends EntityLiving {
    /**
     * Only passes the world up; Minecraft's chicken also adds its AI tasks.
     */
    public EntityChicken(World world) {
        super(world);
    }
}
