/*
 * Drives the recording screen from capture progress callbacks. It fills the progress bar, writes
 * the elapsed/limit time, and stores the elapsed text in the fragment's recordTime. Playback later
 * shows recordTime as the total length. When capture reaches 300,000 ms (five minutes), the
 * handler stops the recording itself. State updates are only passed to the base handler.
 */
package app.record;

import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.record.RecordAudioFragment;

import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.constants.ZegoDataRecordState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordProgress;

import com.blankj.utilcode.util.LogUtils;

public final class RecordProgressHandler extends IZegoDataRecordEventHandler {

    public final RecordAudioFragment fragment;

    public RecordProgressHandler(RecordAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCapturedDataRecordProgressUpdate(ZegoDataRecordProgress progress,
                                                   ZegoDataRecordConfig config,
                                                   ZegoPublishChannel channel) {
        super.onCapturedDataRecordProgressUpdate(progress, config, channel);

        // recording stops at five minutes
        if (progress.duration >= 300000) {
            // Stops the recording at the limit, then shows a full bar and 05:00. The return keeps
            // the normal computation below from overwriting them.
            fragment.stopRecord();

            ((QMUIProgressBar) fragment.getView().findViewById(R.id.audioProgressBar)).setProgress(100, true);
            ((TextView) fragment.getView().findViewById(R.id.tvRecordTime)).setText("05:00/05:00");
            return;
        }

        // The bar value is seconds / 3 because 300 s maps to 100. For example, 95,400 ms gives 95
        // s and a bar value of 31.
        long second = progress.duration / 1000;
        ((QMUIProgressBar) fragment.getView().findViewById(R.id.audioProgressBar)).setProgress((int) (second / 3), true);

        // Continuing the example, 95 s splits into 1 min and 35 s, so recordTime becomes "01:35"
        // and the label reads "01:35/05:00".
        long min = second / 60;
        long sec = second % 60;
        String secStr = sec > 9 ? String.valueOf(sec) : "0" + sec;

        LogUtils.e(new Object[]{"分钟为:" + min + ",秒为" + sec});

        // Stored on the fragment because MediaPlayerEventListener shows it after the slash during
        // playback and on both sides when playback ends.
        fragment.recordTime = "0" + min + ":" + secStr;
        ((TextView) fragment.getView().findViewById(R.id.tvRecordTime)).setText(fragment.recordTime + "/05:00");
    }

    /**
     * State changes get no extra handling here; only the base class method runs.
     */
    @Override
    public void onCapturedDataRecordStateUpdate(ZegoDataRecordState state, int errorCode,
                                                ZegoDataRecordConfig config,
                                                ZegoPublishChannel channel) {
        super.onCapturedDataRecordStateUpdate(state, errorCode, config, channel);
    }
}
