// Stand-in for Minecraft's MobSpawnerBaseLogic: keeps the mob's name.
package net.minecraft.tileentity;

public class MobSpawnerBaseLogic {
    private String mobID = "Pig";

    public void func_98272_a(String mobID) {
        this.mobID = mobID;
    }

    public String func_98276_e() {
        return mobID;
    }
}
