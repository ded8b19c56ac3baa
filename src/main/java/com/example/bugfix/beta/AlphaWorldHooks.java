/*
 * Static helpers that gate the alpha features: a type matches when func_77127_a() is "alpha", and
 * winter is on only when func_82571_y() from the provider world's func_72912_H() is exactly
 * "alphaWinter=true". The two factory methods install AlphaWorldChunkManager or build
 * AlphaChunkProviderGenerate for alpha providers, passing that winter flag.
 */
package com.example.bugfix.beta;

import cpw.mods.fml.common.registry.LanguageRegistry;

import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldType;
import net.minecraft.world.chunk.IChunkProvider;

public final class AlphaWorldHooks {
    private AlphaWorldHooks() {
    }

    public static boolean isAlphaWorldType(WorldType type) {
        return type != null && "alpha".equals(type.func_77127_a());
    }

    public static boolean isWinter(WorldProvider provider) {
        if (provider == null || provider.field_76579_a == null || provider.field_76579_a.func_72912_H() == null) {
            return false;
        }
        String options = provider.field_76579_a.func_72912_H().func_82571_y();
        // Exact match, so any other text, even with further options added, leaves winter off.
        return "alphaWinter=true".equals(options);
    }

    public static boolean registerAlphaWorldChunkManager(WorldProvider provider) {
        if (provider == null || !isAlphaWorldType(provider.field_76577_b)) {
            return false;
        }
        // Replaces the provider's field_76578_c; other world types leave it unchanged and get
        // false.
        provider.field_76578_c = new AlphaWorldChunkManager(isWinter(provider));
        return true;
    }

    public static IChunkProvider createAlphaChunkGenerator(WorldProvider provider) {
        if (provider == null || !isAlphaWorldType(provider.field_76577_b)) {
            // null for a null or non-alpha provider; otherwise the generator takes the world,
            // func_72905_C(), func_76089_r() and the winter flag.
            return null;
        }
        return new AlphaChunkProviderGenerate(provider.field_76579_a, provider.field_76579_a.func_72905_C(),
                provider.field_76579_a.func_72912_H().func_76089_r(), isWinter(provider));
    }

    public static void registerLocalization() {
        LanguageRegistry.instance().addStringLocalization("generator.alpha", "Alpha");
    }
}
