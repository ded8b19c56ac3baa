package com.example.bugfix.core;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.Map;

/**
 * The core plugin the jar's manifest names. Sorted after FML's deobfuscation, so the transformer
 * sees srg names.
 */
@IFMLLoadingPlugin.TransformerExclusions({"com.example.bugfix.core"})
@IFMLLoadingPlugin.SortingIndex(1001)
public class BugFixLoadingPlugin implements IFMLLoadingPlugin {

    public String[] getLibraryRequestClass() {
        return null;
    }

    public String[] getASMTransformerClass() {
        return new String[] {"com.example.bugfix.core.BugFixClassTransformer"};
    }

    public String getModContainerClass() {
        return null;
    }

    public String getSetupClass() {
        return null;
    }

    public void injectData(Map<String, Object> data) {
    }
}
