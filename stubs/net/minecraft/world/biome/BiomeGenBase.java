// Stand-in for Minecraft's BiomeGenBase.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.EnumCreatureType;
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

public class BiomeGenBase {
    public static final BiomeGenBase[] field_76773_a = new BiomeGenBase[256];
    public static final BiomeGenBase field_76772_c = new BiomeGenBase(1).func_76735_a("Plains");

    public final int field_76756_M;
    public byte field_76752_A = (byte) Block.field_71980_u.field_71990_ca;
    public byte field_76753_B = (byte) Block.field_71979_v.field_71990_ca;
    public float field_76750_F = 0.5F;
    public float field_76751_G = 0.5F;
    protected List field_76761_J = new ArrayList();
    protected List field_76762_K = new ArrayList();
    protected List field_76755_L = new ArrayList();
    protected List field_82914_M = new ArrayList();
    private String name;

    public BiomeGenBase(int id) {
        this(id, true);
    }

    /** Registered in field_76773_a under its id when register is true; starts with the default spawn lists. */
    public BiomeGenBase(int id, boolean register) {
        field_76756_M = id;
        if (register) {
            field_76773_a[id] = this;
        }
        field_76761_J.add(new SpawnListEntry(EntitySpider.class, 10, 4, 4));
        field_76761_J.add(new SpawnListEntry(EntityZombie.class, 10, 4, 4));
        field_76761_J.add(new SpawnListEntry(EntitySkeleton.class, 10, 4, 4));
        field_76761_J.add(new SpawnListEntry(EntityCreeper.class, 10, 4, 4));
        field_76761_J.add(new SpawnListEntry(EntitySlime.class, 10, 4, 4));
        field_76761_J.add(new SpawnListEntry(EntityEnderman.class, 1, 1, 4));
        field_76762_K.add(new SpawnListEntry(EntitySheep.class, 12, 4, 4));
        field_76762_K.add(new SpawnListEntry(EntityPig.class, 10, 4, 4));
        field_76762_K.add(new SpawnListEntry(EntityChicken.class, 10, 4, 4));
        field_76762_K.add(new SpawnListEntry(EntityCow.class, 8, 4, 4));
        field_76755_L.add(new SpawnListEntry(EntitySquid.class, 10, 4, 4));
        field_82914_M.add(new SpawnListEntry(EntityBat.class, 10, 8, 8));
    }

    public BiomeGenBase func_76735_a(String name) {
        this.name = name;
        return this;
    }

    public int func_76737_k() {
        // A fixed colour, while Minecraft's biome mixes it from temperature and rainfall.
        return 0x7FB238;
    }

    public int func_76726_l() {
        // Fixed as well, where Minecraft's comes from temperature and rainfall.
        return 0x48B518;
    }

    public boolean func_76746_c() {
        // Judged from temperature here, while Minecraft's biome returns its own snow flag.
        return field_76750_F < 0.15F;
    }

    public boolean func_76738_d() {
        // Minecraft's also needs the biome's rain flag, which this stub lacks.
        return !func_76746_c();
    }

    public List func_76747_a(EnumCreatureType type) {
        switch (type) {
        case monster:
            return field_76761_J;
        case creature:
            return field_76762_K;
        case waterCreature:
            return field_76755_L;
        default:
            return field_82914_M;
        }
    }
}
