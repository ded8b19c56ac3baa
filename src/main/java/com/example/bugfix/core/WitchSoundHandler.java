package com.example.bugfix.core;

import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.event.ForgeSubscribe;

/**
 * Adds the mod's files for the sounds a witch asks for, which the host doesn't ship. The host names
 * each file by its path under assets/minecraft/sound/ without extension and trailing digits, so
 * "mob/witch/idle1.ogg" answers "mob.witch.idle".
 */
public class WitchSoundHandler {

    private static final String[] SOUNDS = { "mob/witch/idle1.ogg", "mob/witch/hurt1.ogg", "mob/witch/death1.ogg" };

    @ForgeSubscribe
    public void onSoundLoad(SoundLoadEvent event) {
        for (int i = 0; i < SOUNDS.length; ++i) {
            event.manager.func_77372_a(SOUNDS[i]);
        }
    }

}
