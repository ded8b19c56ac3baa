// Stand-in for Minecraft's EntityPlayer.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    /**
     * Takes no username and builds no inventory, unlike Minecraft's player.
     */
    public EntityPlayer(World world) {
        super(world);
    }
}
