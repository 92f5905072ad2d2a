/*
 * Renders one audio item's playback into its row view: the progress bar, a "position/total" time
 * label and the control icon. The Ref passed in is a shared box for the total-time text.
 * onPrepared fills it and onProgress appends it after the slash, so until onPrepared runs the
 * label shows the position with an empty total. Durations and positions arrive in milliseconds and
 * are shown as minutes and two-digit seconds.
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

public final class AudioProgressListener2 implements AudioPlayer.AudioPlayerListener {
    public final Ref.ObjectRef<String> totalTime;
    public final View view;

    public AudioProgressListener2(Ref.ObjectRef<String> totalTime, View view){
        this.totalTime = totalTime;
        this.view = view;
    }

    @Override
    public void onPrepared(int duration) {
        // Seconds are padded to two digits: a 65,000 ms duration gives 65 s, so minutes 1 and
        // seconds part "05".
        duration = duration / 1000;// ms to seconds
        int sec = (duration % 60);
        String secStr;
        if(sec > 9) {
            secStr = String.valueOf(sec);
        } else {
            secStr = "0" + sec;
        }
        totalTime.element = UiHelper.newBuilderFromChar('0').append(duration / 60).append(':').append(secStr).toString();
        // The position side starts at 00:00 because nothing has played yet.
        String timeStr = "00:00/" + totalTime.element;
        ((TextView) view.findViewById(R.id.tvRecordTime)).setText(timeStr);
        ((QMUIProgressBar) view.findViewById(R.id.audioProgressBar)).setProgress(0, false);
    }

    @Override
    public void onProgress(AudioPlayer2.State state, int position, int duration) {
        // The percentage is taken while both values are still milliseconds, so 3,000 of 12,000 ms
        // gives 25. Duration must be nonzero here, or the integer division throws.
        int rate = 100 * position / duration;
        position = position / 1000;// ms to seconds
        ((QMUIProgressBar) view.findViewById(R.id.audioProgressBar)).setProgress(rate, true);
        int sec = (position % 60);
        String secStr;
        if(sec > 9) {
            secStr = String.valueOf(sec);
        } else {
            secStr = "0" + sec;
        }
        String timeStr = UiHelper.newBuilderStringChar(UiHelper.newBuilderFromChar('0').append(position / 60).append(':').append(secStr).toString(), '/').append(totalTime.element).toString();
        ((TextView) view.findViewById(R.id.tvRecordTime)).setText(timeStr);
    }

    @Override
    public void onStart() {
        ImageView imAudioControl = view.findViewById( R.id.imAudioControl);
        Intrinsics.checkNotNullExpressionValue(imAudioControl, "view.imAudioControl");
        // onStart loads one drawable into the control icon, while onPause, omCompleted and onError
        // all load the other one.
        ImageViewExtKt.load(imAudioControl, 2131231086, 0, 0, false, false, 0, false, false);
    }

    @Override
    public void onPause() {
        ImageView imAudioControl = view.findViewById( R.id.imAudioControl);
        Intrinsics.checkNotNullExpressionValue(imAudioControl, "view.imAudioControl");
        ImageViewExtKt.load(imAudioControl, 2131231087, 0, 0, false, false, 0, false, false);
    }

    @Override
    public void omCompleted(int duration) {
        ((QMUIProgressBar) view.findViewById(R.id.audioProgressBar)).setProgress(100, true);
        //更新时间
        duration = duration / 1000;// ms to seconds
        // The bar is set to 100 directly rather than computed, so it ends full even if the last
        // onProgress fell short.
        int sec = (duration % 60);
        String secStr;
        if(sec > 9) {
            secStr = String.valueOf(sec);
        } else {
            secStr = "0" + sec;
        }
        String timeStr = UiHelper.newBuilderFromChar('0').append(duration / 60).append(':').append(secStr).toString();
        // Both halves of the label become the full duration, since a completed position equals the
        // total.
        timeStr += "/" + timeStr;
        ((TextView) view.findViewById(R.id.tvRecordTime)).setText(timeStr);

        ImageView imAudioControl = view.findViewById( R.id.imAudioControl);
        Intrinsics.checkNotNullExpressionValue(imAudioControl, "view.imAudioControl");
        ImageViewExtKt.load(imAudioControl, 2131231087, 0, 0, false, false, 0, false, false);
    }

    @Override
    public void onError() {
        ImageView imAudioControl = view.findViewById( R.id.imAudioControl);
        Intrinsics.checkNotNullExpressionValue(imAudioControl, "view.imAudioControl");
        ImageViewExtKt.load(imAudioControl, 2131231087, 0, 0, false, false, 0, false, false);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onLoadSuccess() {

    }
}
