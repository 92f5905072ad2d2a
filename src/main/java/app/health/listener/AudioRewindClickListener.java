/*
 * Moves the audio player 15 seconds back on click, measured in milliseconds, and replaces a
 * negative target with 1.
 */
package app.health.listener;

import android.view.View;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthProject.act.AudioPlayActivity;
import com.garvefen.healthmgr.healthProject.view.AudioPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class AudioRewindClickListener implements View.OnClickListener {
    public final AudioPlayActivity activity;

    public AudioRewindClickListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AudioPlayActivity activity = this.activity;
        int defaultIndex = AudioPlayActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AudioPlayer currentPlayer = (AudioPlayer) activity.findViewById(R.id.audioPlayer);
        // The playing position is reduced by 15000 before any check.
        int progress = currentPlayer.getCurrentPositionWhenPlaying() - 15000;
        AudioPlayer seekPlayer = (AudioPlayer) activity.findViewById(R.id.audioPlayer);
        // Example: at 10000 the target is -5000, so the seek goes to 1; at 20000 it goes to 5000.
        if (progress < 0) {
            progress = 1;
        }

        seekPlayer.seekTo(progress);
    }
}
