// Stand-in for FML's core mod loading: makes the launch class loader, reads the core plugin that
// each source's manifest names (FMLCorePlugin) and registers the plugin's class transformers.
package cpw.mods.fml.relauncher;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.Manifest;

import net.minecraft.launchwrapper.LaunchClassLoader;

public final class CoreModManager {
    private CoreModManager() {
    }

    public static LaunchClassLoader launch(URL... sources) throws Exception {
        LaunchClassLoader loader = new LaunchClassLoader(sources);
        loader.addClassLoaderExclusion("cpw.mods.fml.relauncher.");
        loader.addClassLoaderExclusion("org.objectweb.asm.");
        for (Enumeration<URL> manifests = loader.findResources("META-INF/MANIFEST.MF"); manifests.hasMoreElements(); ) {
            String pluginName;
            try (InputStream in = manifests.nextElement().openStream()) {
                pluginName = new Manifest(in).getMainAttributes().getValue("FMLCorePlugin");
            }
            if (pluginName == null) {
                continue;
            }
            Class<?> pluginClass = loader.loadClass(pluginName);
            IFMLLoadingPlugin.TransformerExclusions exclusions =
                    pluginClass.getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class);
            if (exclusions != null) {
                for (String prefix : exclusions.value()) {
                    loader.addTransformerExclusion(prefix);
                }
            }
            // Unlike FML, plugins load in manifest order, SortingIndex is ignored, and injectData
            // and the setup class are never called.
            IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) pluginClass.newInstance();
            for (String transformer : plugin.getASMTransformerClass()) {
                loader.registerTransformer(transformer);
            }
        }
        return loader;
    }
}
