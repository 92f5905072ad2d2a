/*
 * Wraps AudioPlayer2 and registers itself as its listener, forwarding every callback to one
 * AudioPlayerListener. A main-thread Handler runs progressTask every 500ms while the player is
 * STARTED. The expected order is setListener, then load, then start once onPrepared arrives; pause
 * and resume follow, and release comes last. Pausing, completion, errors and release all cancel
 * the progress reports.
 */
package com.garvefen.common.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.media.AudioPlayer2;

/**
 * Plays one audio clip (a row's local file, else its network path, else its url) and reports
 * preparation, progress every half second, start, pause, completion and errors to its listener.
 */
public final class AudioPlayer implements AudioPlayer2.Listener {

    public interface AudioPlayerListener {
        void onPrepared(int duration);

        void onProgress(AudioPlayer2.State state, int position, int duration);

        void onStart();

        void onPause();

        void omCompleted(int duration);

        void onError();

        void onRelease();

        void onLoadSuccess();
    }

    private final AudioPlayer2 player = new AudioPlayer2();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AudioPlayerListener listener;
    /**
     * Stops on its own once the state is no longer STARTED, even if it was never removed.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player.state != AudioPlayer2.State.STARTED) return;
            if (listener != null) listener.onProgress(player.state, player.getCurrentPosition(), player.getDuration());
            handler.postDelayed(this, 500);
        }
    };

    public AudioPlayer(Context context) {
        player.listener = this;
    }

    public void setListener(AudioPlayerListener listener) {
        this.listener = listener;
    }

    public AudioPlayer2.State getStatus() {
        return player.state;
    }

    /** Prepares the clip asynchronously; the listener hears onPrepared when it can start. */
    public void load(AudioBean bean) {
        // TextUtils.isEmpty treats null and "" alike; if the local and network paths are both
        // empty, the url is used as it is.
        String path = !TextUtils.isEmpty(bean.getFileLocalPath()) ? bean.getFileLocalPath()
                : !TextUtils.isEmpty(bean.getFileNetPath()) ? bean.getFileNetPath() : bean.getMUrl();
        try {
            // Resetting first lets a player that held an earlier clip take a new data source.
            player.reset();
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            // A synchronous failure here reaches the listener through the same onError path as a
            // playback error.
            onError();
        }
    }

    /** Plays from the beginning (a finished or stopped clip is rewound first). */
    public void start() {
        // In IDLE or INITIALIZED no clip is prepared yet, so start does nothing until onPrepared.
        if (player.state == AudioPlayer2.State.IDLE || player.state == AudioPlayer2.State.INITIALIZED) return;
        if (player.state == AudioPlayer2.State.STOPPED) {
            try {
                // A stopped player must be prepared again before it can seek or start.
                player.prepare();
            } catch (Exception e) {
                onError();
                return;
            }
        }
        // Start always rewinds, so a paused clip restarts from 0; resume continues where it paused
        // instead.
        player.seekTo(0);
        play();
    }

    public void pause() {
        if (player.state != AudioPlayer2.State.STARTED) return;
        player.pause();
        handler.removeCallbacks(progressTask);
        if (listener != null) listener.onPause();
    }

    /** Continues from the paused position. */
    public void resume() {
        if (player.state == AudioPlayer2.State.PAUSED) play();
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        player.release();
        if (listener != null) listener.onRelease();
    }

    private void play() {
        player.start();
        if (listener != null) listener.onStart();
        // Posted at once, so the first progress report does not wait 500ms.
        handler.post(progressTask);
    }

    @Override
    public void onPrepared() {
        if (listener == null) return;
        listener.onPrepared(player.getDuration());
        listener.onLoadSuccess();
    }

    @Override
    public void omCompleted() {
        handler.removeCallbacks(progressTask);
        // The full duration is reported as the end position.
        if (listener != null) listener.omCompleted(player.getDuration());
    }

    @Override
    public void onError() {
        handler.removeCallbacks(progressTask);
        if (listener != null) listener.onError();
    }
}
