/*
 * Keeps the recording screen's playback views in step with the media player's callbacks. Progress
 * callbacks move the progress bar and write the elapsed/total time. The total is the recordTime
 * string that RecordProgressHandler stored on the fragment. State callbacks reset or fill the bar,
 * switch the record button's visibility and swap the play control's icon, and the record button is
 * hidden while playback runs.
 */
package app.record;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.view.ViewExtKt;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.record.RecordAudioFragment;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

public final class MediaPlayerEventListener extends IZegoMediaPlayerEventHandler {
    public final RecordAudioFragment fragment;

    public MediaPlayerEventListener(RecordAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaPlayerPlayingProgress(ZegoMediaPlayer mediaPlayer, long millisecond) {
        super.onMediaPlayerPlayingProgress(mediaPlayer, millisecond);

        // Whole seconds are only for the time text. The bar uses milliseconds against
        // getTotalDuration: 95,400 of 120,000 ms gives 9,540,000 / 120,000 = 79 percent, truncated
        // by long division.
        long seconds = millisecond / 1000;
        ((QMUIProgressBar) fragment.getView().findViewById(R.id.audioProgressBar))
                .setProgress((int) (((millisecond * 100) / fragment.mediaPlayer.getTotalDuration())), true);
        // Seconds are zero-padded to two digits, so 5 becomes "05" and 35 stays "35".
        long second = seconds % 60;
        String secondStr = second > 9 ? String.valueOf(second) : "0" + second;
        // A single '0' goes before the minute count, so 95 s reads "01:35". The text after the
        // slash is the recorded length.
        String first = "0" + (seconds / 60) + ':' + secondStr;
        ((TextView) fragment.getView().findViewById(R.id.tvRecordTime)).setText(first + '/' + fragment.recordTime);
    }

    @Override
    public void onMediaPlayerStateUpdate(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerState state, int errorCode) {
        super.onMediaPlayerStateUpdate(mediaPlayer, state, errorCode);

        // Returns early because a switch on a null enum value throws NullPointerException.
        if (state == null) {
            return;
        }

        // the last call of each branch sets the play/pause icon
        switch (state) {
            // Idle: the bar resets without animation and the record button is shown again.
            case NO_PLAY:
                ((QMUIProgressBar) fragment.getView().findViewById(R.id.audioProgressBar)).setProgress(0, false);
                ViewExtKt.show(fragment.getView().findViewById(R.id.imRecordControl));
                ImageViewExtKt.load((ImageView) fragment.getView().findViewById(R.id.imAudioControl), 2131231087, 0, 0, false, false, 0, false, false);
                break;
            // During playback the record button is hidden, and the control gets the one icon id
            // used only in this state.
            case PLAYING:
                ViewExtKt.hide(fragment.getView().findViewById(R.id.imRecordControl));
                ImageViewExtKt.load((ImageView) fragment.getView().findViewById(R.id.imAudioControl), 2131231086, 0, 0, false, false, 0, false, false);
                break;
            // Paused: recording is offered again, and the control shows the same icon id as the
            // idle and ended states.
            case PAUSING:
                ViewExtKt.show(fragment.getView().findViewById(R.id.imRecordControl));
                ImageViewExtKt.load((ImageView) fragment.getView().findViewById(R.id.imAudioControl), 2131231087, 0, 0, false, false, 0, false, false);
                break;
            // Finished: the bar fills with animation and the text shows the full length on both
            // sides, for example 01:35/01:35.
            case PLAY_ENDED:
                ((QMUIProgressBar) fragment.getView().findViewById(R.id.audioProgressBar)).setProgress(100, true);
                ((TextView) fragment.getView().findViewById(R.id.tvRecordTime)).setText(fragment.recordTime + "/" + fragment.recordTime);
                ViewExtKt.show(fragment.getView().findViewById(R.id.imRecordControl));
                ImageViewExtKt.load((ImageView) fragment.getView().findViewById(R.id.imAudioControl), 2131231087, 0, 0, false, false, 0, false, false);
                break;
            // Other player states leave the views unchanged.
            default:
                break;
        }
    }
}
