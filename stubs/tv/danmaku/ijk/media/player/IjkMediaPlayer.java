// Stand-in for ijkplayer 0.8.x (not served): plays through android.media.MediaPlayer; like ijkplayer, a call made in the wrong state is ignored rather than thrown.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private String dataSource;

    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
        dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        player.setOnPreparedListener(mp -> listener.onPrepared(this));
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        player.setOnCompletionListener(mp -> listener.onCompletion(this));
    }

    public void setOnErrorListener(OnErrorListener listener) {
        player.setOnErrorListener((mp, what, extra) -> listener.onError(this, what, extra));
    }

    public void prepareAsync() {
        safely(player::prepareAsync);
    }

    public void start() {
        safely(player::start);
    }

    public void pause() {
        safely(player::pause);
    }

    public void stop() {
        safely(player::stop);
    }

    public void reset() {
        dataSource = null;
        safely(player::reset);
    }

    public void release() {
        dataSource = null;
        player.release();
    }

    public boolean isPlaying() {
        try {
            return player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private static void safely(Runnable call) {
        try {
            call.run();
        } catch (IllegalStateException ignored) {
        }
    }
}
