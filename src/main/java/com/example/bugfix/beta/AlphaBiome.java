/*
 * Builds a biome in exactly two shared forms, ALPHA with id 111 and ALPHA_WINTER with id 112, that
 * differ only in the winter flag. The flag picks the name, sets one float field to 0.0F instead of
 * 0.5F, and flips func_76738_d. The constructor empties the four inherited spawn lists and refills
 * them, so only the entries listed here remain.
 */
package com.example.bugfix.beta;

import net.minecraft.block.Block;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityBat;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.SpawnListEntry;

public class AlphaBiome extends BiomeGenBase {

    /**
     * Both instances are created once, when the class loads; the private constructor allows no
     * others.
     */
    public static final AlphaBiome ALPHA = new AlphaBiome(111, false);
    public static final AlphaBiome ALPHA_WINTER = new AlphaBiome(112, true);

    private final boolean winter;

    private AlphaBiome(int id, boolean winter) {
        super(id);
        this.winter = winter;

        func_76735_a(winter ? "Alpha Winter" : "Alpha");
        field_76752_A = (byte) Block.field_71980_u.field_71990_ca;
        field_76753_B = (byte) Block.field_71979_v.field_71990_ca;

        // Clearing first keeps the entries added below from mixing with any inherited defaults.
        field_76761_J.clear();
        field_76762_K.clear();
        field_76755_L.clear();
        field_82914_M.clear();

        // The arguments are weight, minimum group size and maximum group size. The six monster
        // weights add up to 51, so the enderman's weight of 1 gives it about 1 pick in 51.
        field_76761_J.add(new SpawnListEntry(EntitySpider.class, 10, 4, 4));
        field_76761_J.add(new SpawnListEntry(EntityZombie.class, 10, 4, 4));
        field_76761_J.add(new SpawnListEntry(EntitySkeleton.class, 10, 4, 4));
        field_76761_J.add(new SpawnListEntry(EntityCreeper.class, 10, 4, 4));
        field_76761_J.add(new SpawnListEntry(EntitySlime.class, 10, 4, 4));
        field_76761_J.add(new SpawnListEntry(EntityEnderman.class, 1, 1, 4));
        // The creature weights add up to 40, so sheep are chosen 12 times in 40.
        field_76762_K.add(new SpawnListEntry(EntitySheep.class, 12, 4, 4));
        field_76762_K.add(new SpawnListEntry(EntityPig.class, 10, 4, 4));
        field_76762_K.add(new SpawnListEntry(EntityChicken.class, 10, 4, 4));
        field_76762_K.add(new SpawnListEntry(EntityCow.class, 8, 4, 4));
        field_76755_L.add(new SpawnListEntry(EntitySquid.class, 10, 4, 4));
        field_82914_M.add(new SpawnListEntry(EntityBat.class, 10, 8, 8));
        // Only this value depends on winter. The next line is 0.5F for both instances.
        field_76750_F = winter ? 0.0F : 0.5F;
        field_76751_G = 0.5F;
    }

    public boolean isWinter() {
        return winter;
    }

    @Override
    public int func_76737_k()
    {
        // This returns a constant, the same for both instances and regardless of winter.
        return 0xABFF6C;
    }

    @Override
    public int func_76726_l()
    {
        return 0x52FF35;
    }

    public boolean func_76738_d()
    {
        return !winter;
    }
}
