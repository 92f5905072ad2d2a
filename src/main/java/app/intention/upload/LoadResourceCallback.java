/*
 * Receives the ZegoMediaPlayer load result for an audio row in TempUploadActivity. On result code
 * 0 it reads the player's total duration and stores it, with its text, on the AudioBean. It also
 * resets the row's progress bar and label and makes the bean the activity's currentAudio, which
 * lets AudioControlListener toggle it on later taps. Any other code is only logged.
 */
package app.intention.upload;

import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.garvefen.common.record.AudioBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.act.TempUploadActivity;

import com.blankj.utilcode.util.LogUtils;
import app.support.UiHelper;

import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LoadResourceCallback  implements IZegoMediaPlayerLoadResourceCallback {
    public final TempUploadActivity activity;

    public final View view;

    public final AudioBean audio;

    public LoadResourceCallback(TempUploadActivity activity, View view, AudioBean audio){
        this.activity = activity;
        this.view = view;
        this.audio = audio;
    }
    @Override
    public final void onLoadResourceCallback(int i) {
        int emptyFlag = TempUploadActivity.emptyFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(audio, "$uploadFile");
        LogUtils.d(Intrinsics.stringPlus("音频加载的code值为:", i));
        if (i == 0) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            long duration = activity.getZegoMediaPlayer().getTotalDuration();
            // Duration is in milliseconds: 95,000 ms gives 95 s, which splits into minutes 1 and
            // seconds part 35.
            long sec = duration / (long)1000;
            ((QMUIProgressBar)view.findViewById(R.id.audioProgressBar)).setProgress(0, false);
            String secStr;
            long secPart = sec % (long)60;
            if (secPart > (long)9) {
                secStr = String.valueOf(secPart);
            } else {
                secStr = Intrinsics.stringPlus("0", secPart);
            }

            String timeStr = UiHelper.newBuilderFromChar('0').append(sec / 60L).append(':').append(secStr).toString();
            // The bean keeps both the formatted text and the raw millisecond value.
            audio.setTotalTimeString(timeStr);
            audio.setTotalTime(duration);
            timeStr = Intrinsics.stringPlus("00:00/", timeStr);
            ((TextView)view.findViewById(R.id.tvRecordTime)).setText(timeStr);
            // currentAudio is set only on success, so a failed load keeps the previous current
            // audio.
            activity.currentAudio = audio;
        } else {
            LogUtils.d(Intrinsics.stringPlus("加载音频失败--errorCode:", i));
        }
    }
}
