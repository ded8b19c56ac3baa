// Stand-in for Minecraft's SoundManager (the host can't be had from a registry).
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
    /** The sound files added, as given. */
    public final List<String> addedSounds = new ArrayList<String>();

    public void func_77372_a(String path) {
        addedSounds.add(path);
    }
}
