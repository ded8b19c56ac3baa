// Stand-in for FML's Loader (the host can't be had from a registry).
package cpw.mods.fml.common;

import java.io.File;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    /** The game's config folder; set it to point the mod elsewhere. */
    public static File configDir = new File("config");

    public static Loader instance() {
        return INSTANCE;
    }

    public File getConfigDir() {
        return configDir;
    }
}
