/*
 * Draws falling snow around the viewing entity when the client world is of the alpha type and the
 * biome at the entity's column is AlphaBiome.ALPHA_WINTER. renderIfNeeded does the checks;
 * renderAlphaSnow sets GL state, writes one batch of upright textured quads, one per column inside
 * a circle, and then restores culling and blending. Per-column texture offsets come from a Random
 * reseeded from the column coordinates, with results memoized in a static 2048-slot direct-mapped
 * cache shared by every call.
 */
package com.example.bugfix.beta;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.chunk.Chunk;

import org.lwjgl.opengl.GL11;

public final class AlphaWinterRenderer {
    private static final ResourceLocation SNOW_TEXTURE = new ResourceLocation("textures/environment/snow.png");
    /**
     * Shared and reseeded on each cache miss, so its state only matters inside
     * prepareRandomValues.
     */
    private static final Random RANDOM = new Random();
    /**
     * Must stay a power of two because slots are chosen with hash & RANDOM_CACHE_MASK.
     */
    private static final int RANDOM_CACHE_SIZE = 2048;
    private static final int RANDOM_CACHE_MASK = RANDOM_CACHE_SIZE - 1;
    /**
     * Parallel per-slot arrays; VALID marks slots filled at least once, since the key arrays start
     * zeroed.
     */
    private static final boolean[] RANDOM_CACHE_VALID = new boolean[RANDOM_CACHE_SIZE];
    private static final long[] RANDOM_CACHE_KEYS = new long[RANDOM_CACHE_SIZE];
    private static final float[] RANDOM_CACHE_U_BASE = new float[RANDOM_CACHE_SIZE];
    private static final float[] RANDOM_CACHE_U_GAUSSIAN = new float[RANDOM_CACHE_SIZE];
    private static final float[] RANDOM_CACHE_V_BASE = new float[RANDOM_CACHE_SIZE];
    private static final float[] RANDOM_CACHE_V_GAUSSIAN = new float[RANDOM_CACHE_SIZE];

    private AlphaWinterRenderer() {
    }

    /**
     * Draws nothing unless the world, viewing entity and provider exist, the world type is alpha,
     * and the biome at the entity's floored x and z is ALPHA_WINTER.
     */
    public static void renderIfNeeded(Minecraft mc, float partialTicks, int rendererUpdateCount) {
        if (mc == null || mc.field_71441_e == null || mc.field_71451_h == null
                || mc.field_71441_e.field_73011_w == null) {
            return;
        }

        if (!AlphaWorldHooks.isAlphaWorldType(mc.field_71441_e.field_73011_w.field_76577_b)) {
            return;
        }

        int x = MathHelper.func_76128_c(mc.field_71451_h.field_70165_t);
        int z = MathHelper.func_76128_c(mc.field_71451_h.field_70161_v);
        if (mc.field_71441_e.func_72807_a(x, z) != AlphaBiome.ALPHA_WINTER) {
            return;
        }

        renderAlphaSnow(mc, partialTicks, rendererUpdateCount);
    }

    private static void renderAlphaSnow(Minecraft mc, float partialTicks, int rendererUpdateCount) {
        EntityLivingBase entity = mc.field_71451_h;
        WorldClient world = mc.field_71441_e;

        int playerX = MathHelper.func_76128_c(entity.field_70165_t);
        int playerY = MathHelper.func_76128_c(entity.field_70163_u);
        int playerZ = MathHelper.func_76128_c(entity.field_70161_v);
        Tessellator tessellator = Tessellator.field_78398_a;

        // With culling off, each quad shows from both sides, and blending lets per-column alpha
        // fade the snow; the end of the method enables culling and disables blending whatever they
        // were before.
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glNormal3f(0.0F, 1.0F, 0.0F);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        mc.func_110434_K().func_110577_a(SNOW_TEXTURE);

        // Blends the two stored position sets by partialTicks so the drawing origin moves smoothly
        // between ticks.
        double renderX = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
        double renderY = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks;
        double renderZ = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;

        // A radius of 10 or 5 set by field_74347_j; offsets reach at most ±10, well inside the
        // 32x32 table below.
        int radius = mc.field_71474_y.field_74347_j ? 10 : 5;
        float[] rainXCoords = new float[1024];
        float[] rainZCoords = new float[1024];
        // For each grid offset from the centre, stores a unit vector perpendicular to that offset
        // so every quad turns toward the centre; for dx = 3, dz = 4 the entry is (-0.8, 0.6).
        for (int gridZ = 0; gridZ < 32; ++gridZ) {
            for (int gridX = 0; gridX < 32; ++gridX) {
                float dx = gridX - 16;
                float dz = gridZ - 16;
                float distance = MathHelper.func_76129_c(dx * dx + dz * dz);
                rainXCoords[gridZ << 5 | gridX] = -dz / distance;
                rainZCoords[gridZ << 5 | gridX] = dx / distance;
            }
        }

        float radiusSquared = radius * radius;
        float textureScale = 2.0F;
        float tick = rendererUpdateCount + partialTicks;
        // Goes from 0 to just under 1 every 512 update counts, scrolling the texture in v over
        // time.
        float verticalOffset = ((rendererUpdateCount & 511) + partialTicks) / 512.0F;
        tessellator.func_78382_b();
        // Vertices are given in world coordinates and shifted by the interpolated position; the
        // shift is reset to zero before drawing.
        tessellator.func_78373_b(-renderX, -renderY, -renderZ);

        // Keeps the last fetched chunk; with z as the inner loop, neighbouring columns mostly
        // share it. The null check forces the first fetch.
        Chunk precipitationChunk = null;
        int precipitationChunkX = Integer.MIN_VALUE;
        int precipitationChunkZ = Integer.MIN_VALUE;
        for (int x = playerX - radius; x <= playerX + radius; ++x) {
            double distanceX = x + 0.5D - entity.field_70165_t;
            for (int z = playerZ - radius; z <= playerZ + radius; ++z) {
                double distanceZ = z + 0.5D - entity.field_70161_v;
                // Squared distance from the entity to the column centre over radius squared; 1 or
                // more lies outside the circle, and the value later sets alpha.
                float normalizedDistSq = (float) (distanceX * distanceX + distanceZ * distanceZ) / radiusSquared;
                if (normalizedDistSq >= 1.0F) {
                    continue;
                }

                // Arithmetic shift floors negatives, so x = -1 is in chunk -1 at local 15.
                int chunkX = x >> 4;
                int chunkZ = z >> 4;
                if (precipitationChunk == null || chunkX != precipitationChunkX || chunkZ != precipitationChunkZ) {
                    precipitationChunk = world.func_72964_e(chunkX, chunkZ);
                    precipitationChunkX = chunkX;
                    precipitationChunkZ = chunkZ;
                }

                // Snow runs from the higher of playerY - radius and the column height from
                // func_76626_d, clamped at 0, up to playerY + radius; if that height reaches the
                // top, both ends are equal and the column is skipped.
                int surfaceY = Math.max(precipitationChunk.func_76626_d(x & 15, z & 15), 0);
                int bottomY = Math.max(playerY - radius, surfaceY);
                int topY = Math.max(playerY + radius, surfaceY);
                if (bottomY == topY) {
                    continue;
                }

                // Values depend only on x and z, so each column keeps the same offsets every
                // frame.
                int randomIndex = prepareRandomValues(x, z);
                // The u offset drifts at a column-specific Gaussian rate times tick, and v drifts
                // ten times more slowly.
                float uOffset = RANDOM_CACHE_U_BASE[randomIndex]
                        + tick * 0.01F * RANDOM_CACHE_U_GAUSSIAN[randomIndex];
                float vOffset = RANDOM_CACHE_V_BASE[randomIndex]
                        + tick * RANDOM_CACHE_V_GAUSSIAN[randomIndex] * 0.001F;
                float brightness = world.func_72801_o(x, 128, z);
                // 0.7 at the centre falling to 0 at the radius; normalizedDistSq 0.5 gives 0.35.
                float alpha = (1.0F - normalizedDistSq) * 0.7F;
                float uMin = uOffset;
                float uMax = textureScale + uOffset;
                // v advances a quarter per block, so a 20-block column spans 5 texture repeats,
                // plus the time scroll.
                float vBottom = bottomY * 2.0F / 8.0F + verticalOffset * 2.0F + vOffset;
                float vTop = topY * 2.0F / 8.0F + verticalOffset * 2.0F + vOffset;

                tessellator.func_78369_a(brightness, brightness, brightness, alpha);
                // Row and column in the 32x32 table, centred at 16.
                int rainIndex = (z - playerZ + 16) * 32 + x - playerX + 16;
                float offsetX = rainXCoords[rainIndex] * 0.5F;
                float offsetZ = rainZCoords[rainIndex] * 0.5F;
                // Corners lie half a unit either side of the column centre along the stored
                // vector: bottom pair first, then top pair.
                tessellator.func_78374_a((double) x - offsetX + 0.5D, bottomY, (double) z - offsetZ + 0.5D,
                        uMin, vBottom);
                tessellator.func_78374_a((double) x + offsetX + 0.5D, bottomY, (double) z + offsetZ + 0.5D,
                        uMax, vBottom);
                tessellator.func_78374_a((double) x + offsetX + 0.5D, topY, (double) z + offsetZ + 0.5D, uMax,
                        vTop);
                tessellator.func_78374_a((double) x - offsetX + 0.5D, topY, (double) z - offsetZ + 0.5D, uMin,
                        vTop);
            }
        }

        tessellator.func_78373_b(0.0D, 0.0D, 0.0D);
        // Submits the whole batch once, after all columns.
        tessellator.func_78381_a();
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Packs x into the high and z into the low 32 bits, folds them into an int, scrambles it, and
     * keeps the low 11 bits as the slot.
     */
    private static int getRandomCacheIndex(int x, int z) {
        long key = ((long) x << 32) ^ (z & 0xFFFFFFFFL);
        int hash = (int) (key ^ (key >>> 32));
        // Golden-ratio multiplicative hash
        hash *= -1640531527;
        return hash & RANDOM_CACHE_MASK;
    }

    /**
     * Direct-mapped memo: a column that hashes to a filled slot evicts its holder, and the evicted
     * column later gets the same values again from its seed.
     */
    private static int prepareRandomValues(int x, int z) {
        long key = ((long) x << 32) ^ (z & 0xFFFFFFFFL);
        int index = getRandomCacheIndex(x, z);
        if (RANDOM_CACHE_VALID[index] && RANDOM_CACHE_KEYS[index] == key) {
            return index;
        }

        // The seed is computed in int arithmetic, which wraps for large coordinates, and then
        // widened to long.
        RANDOM.setSeed(x * x * 3121 + x * 45238971 + z * z * 418711 + z * 13761);
        RANDOM_CACHE_KEYS[index] = key;
        // The draw order is fixed; reordering these calls changes every column's values.
        RANDOM_CACHE_U_BASE[index] = RANDOM.nextFloat();
        RANDOM_CACHE_U_GAUSSIAN[index] = (float) RANDOM.nextGaussian();
        RANDOM_CACHE_V_BASE[index] = RANDOM.nextFloat();
        RANDOM_CACHE_V_GAUSSIAN[index] = (float) RANDOM.nextGaussian();
        RANDOM_CACHE_VALID[index] = true;
        return index;
    }
}
