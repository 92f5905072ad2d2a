/*
 * Shared completion callback that logs and clears the static playing flag on AudioPlayer2 once
 * playback reaches its end.
 */
package app.audio.player;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public static final CompletionListener INSTANCE = new CompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        LogUtils.d("setOnCompletionListener");
        AudioPlayer2.playing = false;
    }
}
