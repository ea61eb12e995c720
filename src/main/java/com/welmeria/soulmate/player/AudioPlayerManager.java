/*
 * Keeps one shared MediaPlayer for the mood radio in static fields, so every caller works on the
 * same player and the same current url. play either resumes the loaded item or releases the old
 * player and prepares the new url asynchronously; playback starts in the prepared callback, which
 * sets prepared. pause and seekTo act only once prepared is true, and release resets player, url
 * and flag together.
 */
package com.welmeria.soulmate.player;

import android.media.MediaPlayer;

import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.AudioItemDao;
import com.welmeria.soulmate.bean.audio.AudioList;
import com.ypy.eventbus.EventBus;

import java.io.IOException;

/**
 * 心情电台播放器：plays one item of an audio list through MediaPlayer and reports on EventBus:
 * Event 21 playing (data: duration in ms), 20 position (data: ms), 22 paused, 23 completed.
 */
public class AudioPlayerManager {
    private static final AudioPlayerManager instance = new AudioPlayerManager();
    private static MediaPlayer player;
    private static String url;
    private static boolean prepared;

    public static AudioPlayerManager getAudioPlayerManager() {
        return instance;
    }

    /**
     * Plays item position of list; the item already loaded resumes where it paused.
     */
    public static void play(AudioList list, int position) {
        // List.get throws for a position outside the list.
        AudioItemDao item = list.getMusicList().get(position);
        String itemUrl = item.getIos_media_url();
        // A repeat call for the loaded url never restarts preparation: while it is still preparing
        // or already playing, the call does nothing.
        if (player != null && itemUrl != null && itemUrl.equals(url)) {
            if (prepared && !player.isPlaying()) {
                player.start();
                reportPlaying();
            }
            return;
        }
        release();
        url = itemUrl;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            reportPlaying();
        });
        player.setOnCompletionListener(mp -> EventBus.getDefault().post(new Event(23)));
        player.setOnErrorListener((mp, what, extra) -> {
            release();
            EventBus.getDefault().post(new Event(22));
            // Returning true marks the error handled, so MediaPlayer does not also run the
            // completion listener and post 23.
            return true;
        });
        try {
            player.setDataSource(itemUrl);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            release();
            EventBus.getDefault().post(new Event(22));
        }
    }

    public static void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            EventBus.getDefault().post(new Event(22));
        }
    }

    /**
     * Moves to millis; a playing item reports its new position.
     */
    public static void seekTo(int millis) {
        if (player != null && prepared) {
            player.seekTo(millis);
            if (player.isPlaying()) {
                // A seek while paused posts nothing; resuming through play calls reportPlaying,
                // which sends the position then.
                EventBus.getDefault().post(new Event(20, millis));
            }
        }
    }

    private static void reportPlaying() {
        EventBus.getDefault().post(new Event(21, player.getDuration()));
        EventBus.getDefault().post(new Event(20, player.getCurrentPosition()));
    }

    private static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Clearing url makes the next play of the same item build a new player instead of
        // resuming.
        url = null;
        prepared = false;
    }
}
