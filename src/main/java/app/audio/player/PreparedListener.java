/*
 * Shared prepare callback that, once a source is ready, clears the pending-source flag, starts the
 * static player if present, starts progress updates and swaps the cover image icon.
 */
package app.audio.player;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.garvefen.common.R;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public static final PreparedListener INSTANCE = new PreparedListener();

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        LogUtils.d("setOnPreparedListener");
        AudioPlayer2.sourceSet = false;
        MediaPlayer mediaPlayer2 = AudioPlayer2.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.start();
        }
        AudioPlayer2.INSTANCE.startProgressTask();
        ImageView imageView = AudioPlayer2.coverImage;
        if (imageView != null) {
            imageView.setImageResource(R.mipmap.icon_pash_white);
        }
        // Cleared after playback has started, so any stop request flagged during preparation is
        // dropped.
        AudioPlayer2.stopRequested = false;
    }
}
