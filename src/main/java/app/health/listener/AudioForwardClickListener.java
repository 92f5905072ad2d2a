/*
 * Moves the audio player 15 seconds forward on click and clamps the target to the track's
 * duration. Positions are in milliseconds: at 50000 with a 60000 duration, the target 65000 passes
 * the end, so the seek goes to 60000.
 */
package app.health.listener;

import android.view.View;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthProject.act.AudioPlayActivity;
import com.garvefen.healthmgr.healthProject.view.AudioPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class AudioForwardClickListener implements View.OnClickListener {
    public final AudioPlayActivity activity;

    public AudioForwardClickListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AudioPlayActivity activity = this.activity;
        int defaultIndex = AudioPlayActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AudioPlayer currentPlayer = (AudioPlayer) activity.findViewById(R.id.audioPlayer);
        int progress = currentPlayer.getCurrentPositionWhenPlaying() + 15000;
        AudioPlayer durationPlayer = (AudioPlayer) activity.findViewById(R.id.audioPlayer);
        int target = durationPlayer.getDuration();
        AudioPlayer seekPlayer;
        // Only a target strictly past the end is clamped; a target equal to the duration is used
        // unchanged.
        if (progress > target) {
            seekPlayer = (AudioPlayer) activity.findViewById(R.id.audioPlayer);
            progress = seekPlayer.getDuration();
        }

        seekPlayer = (AudioPlayer) activity.findViewById(R.id.audioPlayer);
        target = progress;
        // seekTo receives the clamped millisecond position.
        seekPlayer.seekTo(target);
    }
}
