// Stand-in for Minecraft's WorldClient, the client's world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.storage.WorldInfo;

public class WorldClient extends World {
    public WorldClient(WorldInfo info, WorldProvider provider) {
        super(info, provider);
        field_72995_K = true;
    }

    /** Declared here so that the mod's class transformer can patch the client's tick. */
    @Override
    public void func_72835_b() {
        super.func_72835_b();
    }
}
