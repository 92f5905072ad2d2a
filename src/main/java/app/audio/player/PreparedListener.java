package app.audio.player;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.just.agentweb.LogUtils;
import com.garvefen.common.R;

import app.display.Logger;
import coroutines.core.GlobalScope;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public static final PreparedListener INSTANCE = new PreparedListener();

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Logger.debug("setOnPreparedListener");
        // Cleared before starting so a later prepare call is not skipped as already in progress.
        AudioPlayer2.sourceSet = false;
        MediaPlayer mediaPlayer2 = AudioPlayer2.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.start();
        }
        // The flag keeps a second progress task from being launched on every prepare.
        if (!AudioPlayer2.preparing) {
            AudioPlayer2.preparing = true;
            LogUtils.j1(GlobalScope.INSTANCE, null, null, new AudioPlayer2.ProgressTask(null), 3, null);
        }
        ImageView imageView = AudioPlayer2.coverImage;
        if (imageView != null) {
            imageView.setImageResource(R.mipmap.icon_pash_white);
        }
        AudioPlayer2.stopRequested = false;
    }
}
