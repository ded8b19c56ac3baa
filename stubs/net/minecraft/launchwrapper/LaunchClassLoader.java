// Stand-in for launchwrapper's LaunchClassLoader: loads the host's and the mods' classes from its
// sources, passing each class's bytes through the registered class transformers.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

public class LaunchClassLoader extends URLClassLoader {
    private final ClassLoader parent = getClass().getClassLoader();
    private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();
    private final List<String> classLoaderExceptions = new ArrayList<String>();
    private final List<String> transformerExceptions = new ArrayList<String>();

    public LaunchClassLoader(URL[] sources) {
        super(sources, null);
        String[] exceptions = {"java.", "javax.", "sun.", "jdk.", "org.lwjgl.", "net.minecraft.launchwrapper."};
        for (String exception : exceptions) {
            addClassLoaderExclusion(exception);
        }
    }

    /** Classes under this prefix come from the parent class loader. */
    public void addClassLoaderExclusion(String prefix) {
        classLoaderExceptions.add(prefix);
    }

    /** Classes under this prefix are loaded here but not transformed. */
    public void addTransformerExclusion(String prefix) {
        transformerExceptions.add(prefix);
    }

    public void registerTransformer(String transformerClassName) {
        try {
            transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
        } catch (Exception exception) {
            // Throws here, while launchwrapper's loader logs the failure and goes on without the
            // transformer.
            throw new RuntimeException("Could not register transformer " + transformerClassName, exception);
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        for (String prefix : classLoaderExceptions) {
            if (name.startsWith(prefix)) {
                return parent.loadClass(name);
            }
        }
        byte[] bytes;
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            bytes = out.toByteArray();
        } catch (java.io.IOException exception) {
            throw new ClassNotFoundException(name, exception);
        }
        if (!isTransformerExcluded(name)) {
            for (IClassTransformer transformer : transformers) {
                // Both names are the same here, while launchwrapper's loader passes the name its
                // rename transformer gives.
                bytes = transformer.transform(name, name, bytes);
            }
        }
        // No code source or package is defined, unlike launchwrapper's loader.
        return defineClass(name, bytes, 0, bytes.length);
    }

    private boolean isTransformerExcluded(String name) {
        for (String prefix : transformerExceptions) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
