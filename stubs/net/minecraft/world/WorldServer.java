// Stand-in for Minecraft's WorldServer, the server's world.
package net.minecraft.world;

import net.minecraft.world.storage.WorldInfo;

public class WorldServer extends World {
    public WorldServer(WorldInfo info, WorldProvider provider) {
        super(info, provider);
    }
}
