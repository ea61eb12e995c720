/*
 * Switches call audio between the speaker and the earpiece through one shared AudioManager holder;
 * init must run first, because audioManager stays null until then.
 */
package com.welmeria.soulmate.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * 通话声音外放/听筒切换
 */
public class PlayerManager {
    private static PlayerManager manager;
    private AudioManager audioManager;

    public static synchronized PlayerManager getManager() {
        if (manager == null) {
            manager = new PlayerManager();
        }
        return manager;
    }

    public void init(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void changeToSpeakerMode() {
        // Speaker mode uses the normal audio mode, while earpiece mode uses the in-communication
        // mode with speakerphone off.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }

    public void changeToEarpieceMode() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
    }
}
