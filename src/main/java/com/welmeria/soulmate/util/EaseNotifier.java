/*
 * Gives a new-message alert at most once every two seconds, using the application context so that
 * no activity is held. Silent mode gives nothing, vibrate mode only vibrates, and normal mode
 * vibrates and also plays the default notification sound.
 */
package com.welmeria.soulmate.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

/**
 * 新消息提醒：vibrates and plays the notification sound, at most once every two seconds.
 */
public class EaseNotifier {
    private final Context context;
    private long lastTime;

    public EaseNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized void vibrateAndPlayTone() {
        long now = System.currentTimeMillis();
        if (now - lastTime < 2000) {
            return;
        }
        // The two-second window restarts even when silent mode then skips the alert.
        lastTime = now;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // The pattern waits 0 ms, vibrates for 180 ms, pauses for 80 ms, then vibrates for 120
            // ms; -1 plays it once.
            vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
        }
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }
}
