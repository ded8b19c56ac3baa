// Stand-in for Minecraft's TileEntityMobSpawner.
package net.minecraft.tileentity;

/**
 * Never ticks its logic, unlike Minecraft's spawner.
 */
public class TileEntityMobSpawner extends TileEntity {
    private final MobSpawnerBaseLogic logic = new MobSpawnerBaseLogic();

    public MobSpawnerBaseLogic func_98049_a() {
        return logic;
    }
}
