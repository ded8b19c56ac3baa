// Stand-in for launchwrapper's IClassTransformer (the host can't be had from a registry).
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
