/*
 * Lists the four states that PlaybackService reports to its registered callbacks.
 */
package com.welmeria.soulmate.player;

/**
 * 播放状态
 */
public enum PlayState {
    PLAYING, PAUSE, COMPLETE, ERROR
}
