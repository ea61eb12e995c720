package com.welmeria.soulmate.player;

/**
 * 单个音频的播放（录音、语音回答）
 */
public interface IPlayback {

    /**
     * Plays path (a file or a url) from the start.
     */
    void play(String path);

    /**
     * Resumes the paused song.
     */
    void play();

    void pause();

    boolean isPlaying();

    String getSong();

    void registerCallback(Callback callback);

    void unregisterCallback(Callback callback);

    interface Callback {
        void onComplete(PlayState state);

        void onPlayStatusChanged(PlayState state);

        /**
         * The position in milliseconds where playback paused.
         */
        void onPosition(int position);
    }
}
