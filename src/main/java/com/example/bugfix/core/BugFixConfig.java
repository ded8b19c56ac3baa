/*
 * Sets the five flags in a static initializer, so the file in FML's config directory is read once,
 * when the class is first used.
 */
package com.example.bugfix.core;

import cpw.mods.fml.common.Loader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * The mod's feature flags, read once from config/bugfix.cfg (lines of name=true|false). A flag the
 * file doesn't name, or a missing file, leaves that feature on.
 */
public final class BugFixConfig {

    public static boolean backportStoneBlockRecipes;
    public static boolean shapelessFlintAndSteelRecipe;
    public static boolean backportWitchSounds;
    public static boolean enableBetaWorldType;
    public static boolean fixThunderstormSky;

    static {
        Properties properties = new Properties();
        File file = new File(Loader.instance().getConfigDir(), "bugfix.cfg");
        if (file.isFile()) {
            try {
                InputStream input = new FileInputStream(file);
                try {
                    properties.load(input);
                }
                finally {
                    input.close();
                }
            }
            catch (Exception exception) {
                // A file that exists but cannot be read stops class initialization with this
                // wrapped exception instead of falling back to defaults.
                throw new RuntimeException("Bug Fix could not read " + file, exception);
            }
        }

        backportStoneBlockRecipes = flag(properties, "backportStoneBlockRecipes");
        shapelessFlintAndSteelRecipe = flag(properties, "shapelessFlintAndSteelRecipe");
        backportWitchSounds = flag(properties, "backportWitchSounds");
        enableBetaWorldType = flag(properties, "enableBetaWorldType");
        fixThunderstormSky = flag(properties, "fixThunderstormSky");
    }

    private BugFixConfig() {
    }

    private static boolean flag(Properties properties, String name) {
        // Only the text false, in any case and with surrounding spaces trimmed, turns a flag off.
        // " False " gives false, while "0" or "no" leave it on.
        return !"false".equalsIgnoreCase(properties.getProperty(name, "true").trim());
    }

}
