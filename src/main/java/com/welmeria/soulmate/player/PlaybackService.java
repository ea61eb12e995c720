/*
 * Android service that plays one audio path at a time for clients bound through LocalBinder.
 * play(path) releases any previous player and prepares the new one asynchronously; playback
 * starts, and PLAYING is reported, only from the prepared callback. Registered callbacks hear
 * status changes, completion and, on pause, the position, and onDestroy releases the player.
 */
package com.welmeria.soulmate.player;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频播放服务：screens bind to it and play one song at a time through MediaPlayer; the
 * registered callbacks hear each state.
 */
public class PlaybackService extends Service implements IPlayback {

    public class LocalBinder extends Binder {
        public PlaybackService getService() {
            return PlaybackService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    /**
     * Notifications iterate over a copy of this list, so a callback may register or unregister
     * during a notification without a ConcurrentModificationException.
     */
    private final List<Callback> callbacks = new ArrayList<>();
    private MediaPlayer player;
    private String song;
    /**
     * Set only once preparation ends; start, pause and isPlaying reach the player only while it is
     * true.
     */
    private boolean prepared;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void play(String path) {
        release();
        song = path;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            notifyStatus(PlayState.PLAYING);
        });
        // Completion goes only to onComplete, not onPlayStatusChanged. prepared stays true, so a
        // later play() starts the track again from its beginning.
        player.setOnCompletionListener(mp -> {
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onComplete(PlayState.COMPLETE);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            release();
            notifyStatus(PlayState.ERROR);
            // Returning true marks the error handled, so the completion listener does not also
            // run.
            return true;
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            release();
            notifyStatus(PlayState.ERROR);
        }
    }

    @Override
    public void play() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            notifyStatus(PlayState.PLAYING);
        }
    }

    @Override
    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            notifyStatus(PlayState.PAUSE);
            for (Callback callback : new ArrayList<>(callbacks)) {
                // The position is read after pausing, so a pause at 12.5 s reports 12500.
                callback.onPosition(player.getCurrentPosition());
            }
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public String getSong() {
        return song;
    }

    @Override
    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    private void notifyStatus(PlayState state) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onPlayStatusChanged(state);
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
