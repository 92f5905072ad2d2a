/*
 * Updates one audio row's views from player callbacks: the control icon, the progress bar and a
 * "played/total" time label. onPrepared formats the total length once and stores it in the shared
 * durationHolder. onProgress then appends that stored text after the elapsed time, so onPrepared
 * must run before progress updates can show the right total. Each callback looks up its views from
 * rootView again on every call.
 */
package app.intention.upload;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.garvefen.common.record.AudioPlayer;
import com.garvefen.healthmgr.R;

import app.media.AudioPlayer2;
import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * 音频播放进度监听器
 */
public final class AudioProgressListener implements AudioPlayer.AudioPlayerListener {
    /**
     * durationHolder.element holds the total length formatted as m:ss; onPrepared sets it and onProgress
     * reads it.
     */
    public final Ref.ObjectRef<String> durationHolder;
    /**
     * The row whose imAudioControl, tvRecordTime and audioProgressBar views the callbacks write.
     */
    public final View rootView;

    public AudioProgressListener(Ref.ObjectRef<String> durationHolder, View rootView) {
        this.durationHolder = durationHolder;
        this.rootView = rootView;
    }

    @Override
    public void onError() {
        ImageView controlView = (ImageView) this.rootView.findViewById(R.id.imAudioControl);
        Intrinsics.checkNotNullExpressionValue(controlView, "view.imAudioControl");
        // Loads the same image as onPause and omCompleted. onStart loads a different one, so the
        // icon switches between the two as playback starts and stops.
        ImageViewExtKt.load(controlView, 2131231087, 0, 0, false, false, 0, false, false);
    }

    @Override
    public void onPause() {
        ImageView controlView = (ImageView) this.rootView.findViewById(R.id.imAudioControl);
        Intrinsics.checkNotNullExpressionValue(controlView, "view.imAudioControl");
        ImageViewExtKt.load(controlView, 2131231087, 0, 0, false, false, 0, false, false);
    }

    @Override
    public void onPrepared(int totalMsec) {
        // Integer division drops the millisecond remainder: 125400 ms gives 125 s, which is 2
        // minutes and 5 seconds. Seconds below 10 get a leading "0", so 5 becomes "05".
        int durationInSeconds = totalMsec / 1000;
        int seconds = durationInSeconds % 60;
        String secondsText;
        if (seconds > 9) {
            secondsText = String.valueOf(seconds);
        } else {
            secondsText = Intrinsics.stringPlus("0", seconds);
        }

        // Minutes, ':' and the padded seconds are appended to the builder made from '0'. The label
        // then starts from 00:00, and the bar is reset to 0 without animation.
        durationHolder.element = UiHelper.newBuilderFromChar('0').append(durationInSeconds / 60).append(':').append(secondsText).toString();
        ((TextView) this.rootView.findViewById(R.id.tvRecordTime)).setText(Intrinsics.stringPlus("00:00/", this.durationHolder.element));
        ((QMUIProgressBar) this.rootView.findViewById(R.id.audioProgressBar)).setProgress(0, false);
    }

    @Override
    public void onLoadSuccess() {
    }

    @Override
    public void omCompleted(int durationMsec) {
        ((QMUIProgressBar) this.rootView.findViewById(R.id.audioProgressBar)).setProgress(100, true);
        int durationSec = durationMsec / 1000;
        int seconds = durationSec % 60;
        // Uses the same formatting as onPrepared, but from the final duration. That text is shown
        // on both sides of the slash once playback completes.
        String time = seconds > 9 ? String.valueOf(seconds) : Intrinsics.stringPlus("0", seconds);
        String minutes = (UiHelper.newBuilderFromChar('0').append(durationSec / 60).append(':').append(time)).toString();
        ((TextView) rootView.findViewById(R.id.tvRecordTime)).setText(minutes + '/' + minutes);
        ImageView controlView = (ImageView) this.rootView.findViewById(R.id.imAudioControl);
        Intrinsics.checkNotNullExpressionValue(controlView, "view.imAudioControl");
        ImageViewExtKt.load(controlView, 2131231087, 0, 0, false, false, 0, false, false);
    }

    @Override
    public void onProgress(AudioPlayer2.State action, int progressMsec, int totalMsec) {
        int progressInSeconds = progressMsec / 1000;
        ((QMUIProgressBar) this.rootView.findViewById(R.id.audioProgressBar)).setProgress(progressMsec * 100 / totalMsec, true);
        // Elapsed time is formatted the same way as the total, then '/' and the stored
        // durationHolder.element are appended to it.
        int seconds = progressInSeconds % 60;
        String secondsText;
        if (seconds > 9) {
            secondsText = String.valueOf(seconds);
        } else {
            secondsText = Intrinsics.stringPlus("0", seconds);
        }

        ((TextView) this.rootView.findViewById(R.id.tvRecordTime)).setText(UiHelper.newBuilderStringChar(UiHelper.newBuilderFromChar('0').append(progressInSeconds / 60).append(':').append(secondsText).toString(), '/').append(this.durationHolder.element).toString());
    }

    @Override
    public void onStart() {
        ImageView controlView = (ImageView) this.rootView.findViewById(R.id.imAudioControl);
        Intrinsics.checkNotNullExpressionValue(controlView, "view.imAudioControl");
        ImageViewExtKt.load(controlView, 2131231086, 0, 0, false, false, 0, false, false);
    }

    @Override
    public void onRelease() {
    }
}
