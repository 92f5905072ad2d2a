/*
 * Mirrors audio player callbacks in one item view: the control icon, the progress bar and an
 * elapsed/total time label. onPrepared formats the total duration and stores it in the shared
 * durationText holder, and onProgress appends it after the elapsed time. onPrepared therefore has
 * to run before onProgress for the total to appear. Durations arrive in milliseconds and are shown
 * as minutes and two-digit seconds.
 */
package app.healthrecord.report;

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

public final class AudioProgressListener implements AudioPlayer.AudioPlayerListener {

    /**
     * Holds the formatted total duration. onPrepared writes it and onProgress reads it.
     */
    public final Ref.ObjectRef<String> durationText;
    public final View view;

    public AudioProgressListener(Ref.ObjectRef<String> durationText,View view) {
        this.durationText = durationText;
        this.view = view;
    }

    @Override
    public void onStart() {
        // Starting loads one drawable id into the control icon. Pause, completion and error all
        // load a second id.
        ImageView controlView = (ImageView)this.view.findViewById(R.id.imAudioControl);
        Intrinsics.checkNotNullExpressionValue(controlView, "view.imAudioControl");
        ImageViewExtKt.load(controlView, 2131231086, 0, 0, false, false, 0,
                false, false);
    }

    @Override
    public void onPause() {
         ImageView controlView = (ImageView)this.view.findViewById(R.id.imAudioControl);
         Intrinsics.checkNotNullExpressionValue(controlView, "view.imAudioControl");
         ImageViewExtKt.load(controlView, 2131231087,0, 0, false, false, 0,
                 false, false);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void omCompleted(int duration) {
        QMUIProgressBar progressBar = (QMUIProgressBar)this.view.findViewById(R.id.audioProgressBar);
        // Completion sets the bar to 100 directly instead of relying on the last progress
        // callback.
        progressBar.setProgress(100, true);
        // For example, 75000 ms gives 75 s, minute 1 and seconds "15". 65000 ms gives "05",
        // because seconds of 9 or less get a leading zero.
        int totalTime = duration/1000;
        int second = totalTime/(60);
        String secondStr = totalTime%(60) > 9 ? String.valueOf(totalTime%(60)) : "0" + totalTime%(60);
        StringBuilder  sb = UiHelper.newBuilderFromChar('0')
                .append(second).append(':')
                .append(secondStr);

        TextView recordView = (TextView)this.view.findViewById(R.id.tvRecordTime);
        // The same builder text is placed on both sides of the slash.
        recordView.setText(sb + "/" + sb);
        ImageView controlView = (ImageView)this.view.findViewById(R.id.imAudioControl);
        Intrinsics.checkNotNullExpressionValue(controlView, "view.imAudioControl");
        ImageViewExtKt.load(controlView, 2131231087,0, 0, false, false, 0,
                false, false);
    }

    @Override
    public void onLoadSuccess() {
    }

    @Override
    public void onError() {
        ImageView controlView = (ImageView)this.view.findViewById(R.id.imAudioControl);
        Intrinsics.checkNotNullExpressionValue(controlView, "view.imAudioControl");
        ImageViewExtKt.load(controlView, 2131231087, 0, 0, false, false, 0,
                false, false);
    }

    @Override
    public void onProgress(AudioPlayer2.State state, int currentDuration, int totalDuration) {
        // Here totalTime holds the elapsed whole seconds, not the track length.
        int totalTime = currentDuration / 1000;
        QMUIProgressBar audioProgressBar = (QMUIProgressBar)this.view.findViewById(R.id.audioProgressBar);
        // The percentage uses integer math: 30000 of 120000 ms gives 25. A totalDuration of 0
        // would throw ArithmeticException.
        audioProgressBar.setProgress(currentDuration * 100 / totalDuration,true);

        int second = totalTime/(60);
        String secondStr = totalTime%(60) > 9 ? String.valueOf(totalTime%(60)) : "0" + totalTime%(60);
        StringBuilder  sb = UiHelper.newBuilderFromChar('0')
                .append(second).append(':').append(secondStr);
        // The elapsed text is joined with '/' through UiHelper, and the total cached by onPrepared
        // is appended after it.
        sb = UiHelper.newBuilderStringChar(sb.toString(), '/').append(this.durationText.element);
        TextView recordView = (TextView)this.view.findViewById(R.id.tvRecordTime);
        recordView.setText(sb.toString());
    }

    @Override
    public void onPrepared(int duration) {
        int seconds = duration / 1000;
        // Formats the total as minutes, ':' and two-digit seconds, so 125000 ms gives 2 and "05".
        // The result is cached for every later onProgress call.
        this.durationText.element = UiHelper.newBuilderFromChar('0').append(seconds / (60)).append(':').append(seconds % (60) > 9 ? String.valueOf(seconds % (60)) : "0" + seconds % (60)).toString();
        TextView recordView = (TextView)this.view.findViewById(R.id.tvRecordTime);
        // Playback has not begun, so the elapsed part reads 00:00 and the bar resets to 0 without
        // animation.
        recordView.setText("00:00" + '/' + this.durationText.element);
        QMUIProgressBar audioProgressBar = (QMUIProgressBar)this.view.findViewById(R.id.audioProgressBar);
        audioProgressBar.setProgress(0,false);
    }

}
