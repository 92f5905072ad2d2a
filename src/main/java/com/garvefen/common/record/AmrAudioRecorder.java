/*
 * Records microphone audio to AMR-NB files in the app cache through one shared instance.
 * startRecord picks a new timestamped path and starts a MediaRecorder. Two main-thread Handler
 * loops then report loudness every 100 ms and elapsed time every second, until the time limit is
 * hit or stopRecord releases the recorder and reports completion to the registered Callback.
 * getDuration reads the finished file back to measure it.
 */
package com.garvefen.common.record;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

/**
 * 音频录制引擎
 */
public class AmrAudioRecorder {
    public interface Callback {
        void onCompletion(Boolean success);

        void onVoiceDb(double db);   /* 监听麦克风状态*/

        void onSecondChange(int time); /*监听录音时长*/
    }

    private static AmrAudioRecorder sInstance = new AmrAudioRecorder();

    private static final String TAG = "AmrAudioRecorder";

    /**
     * Computed once at class load from the app cache directory; startRecord appends the current
     * millis and ".amr", giving paths like <cache>/auto_<millis>.amr.
     */
    private static String CURRENT_RECORD_FILE = Utils.getApp().getCacheDir().getAbsolutePath() + "/auto_";

    private MediaRecorder mRecorder;
    private boolean mIsCallkitRecorder;

    private Callback mRecordCallback;

    /**
     * Added to durations that pass the minimum in getDuration.
     */
    static private int MAGIC_NUMBER = 500; // 时长补偿，单位ms

    /**
     * Files shorter than this report a duration of 0.
     */
    static private int MIN_RECORD_DURATION = 1000; // 最小有效录音时长，单位ms
    //录制秒数
    private int currentTime;

    private boolean Recoding = false;
    /**
     * In seconds, as updateRecordTime adds one per tick; startRecord overwrites it.
     */
    private int maxRecordTime = 300;

    private AmrAudioRecorder() {
    }

    public static AmrAudioRecorder getInstance(){
        return sInstance;
    }

    private String mAudioRecordPath; // 录制目标文件路径

    private Handler mHandler;
    /**
     * Kept as fields so the same Runnable is reposted each tick and
     * removeCallbacksAndMessages(null) cancels both loops.
     */
    private Runnable mUpdateMicStatusTimer = () -> updateMicStatus();
    private Runnable mUpdateRecordTimeTimer = () -> updateRecordTime();

    {
        // Bound to the main looper, so the timer loops and the callbacks they fire run on the main
        // thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    private void onRecordCompleted(boolean success) {
        if (null != mRecordCallback) {
            mRecordCallback.onCompletion(success);
        }
        if (!mIsCallkitRecorder) {
            if (mRecorder != null) {
                mRecorder = null;
            }
        }
    }

    /**
     * 获取音频时长，单位ms
     */
    public int getDuration() {
        if (TextUtils.isEmpty(mAudioRecordPath)) {
            return 0;
        }
        // Example: a 3200 ms file reports 3700, while an 800 ms file reports 0.
        int duration = 0;
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(mAudioRecordPath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            if (duration >= MIN_RECORD_DURATION) {
                duration += MAGIC_NUMBER;
            } else {
                duration = 0;
            }
        } catch (Exception e) {
            // 读取失败时时长按 0 处理
        }
        // MediaPlayer.getDuration can return -1 when the length is unknown; this clamps it to 0.
        return duration >= 0 ? duration : 0;
    }

    public String getPath() {
        return mAudioRecordPath;
    }

    public boolean isRecoding() {
        return Recoding;
    }

    public void removeRecordListener() {
        mRecordCallback = null;
    }

    public void setRecordListener(Callback recordCallback) {
        mRecordCallback = recordCallback;
    }

    private void startSystemRecorder() { // 采用系统自带录音机来录音
        mIsCallkitRecorder = false;
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder needs the output format set before the output file and encoder, and
            // all of them before prepare.
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);

            mRecorder.setOutputFile(mAudioRecordPath);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            mRecorder.prepare();
            mRecorder.start();
            // Clears timers left from an earlier session so the two loops restart alone and do not
            // tick twice.
            mHandler.removeCallbacksAndMessages(null);
            Recoding = true;
            currentTime = 0;
            updateMicStatus();
            updateRecordTime();

        } catch (Exception e) {
            // A failure while setting up or starting releases the recorder and reports
            // onCompletion(false).
            stopInternalRecord();
            onRecordCompleted(false);
        }
    }

    private void stopCallkitRecord(){
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Clearing the flag and the Handler first stops both loops even when no recorder exists.
     */
    private void stopInternalRecord() {
        Recoding = false;
        mHandler.removeCallbacksAndMessages(null);
        if (mRecorder == null) return;

        mRecorder.release(); // 释放 mediaRecorder
        mRecorder = null;

    }

    private void stopMediaRecord() {
        stopInternalRecord();
        onRecordCompleted(true);
    }
    private void updateMicStatus() {
        if (mRecorder != null) {
            // getMaxAmplitude gives the peak since the previous call; for example 1000 maps to
            // 20*log10(1000) = 60 dB, and 1 or less reports 0.
            double ratio = (double) mRecorder.getMaxAmplitude() / 1;
            double db = 0;// 分贝
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
            }
            if (mRecordCallback != null) {
                mRecordCallback.onVoiceDb(db);

            }
            // The loop stops by itself once mRecorder is null, because nothing reposts it.
            mHandler.postDelayed(mUpdateMicStatusTimer, 100);
        }
    }

    //录制秒数更新
    private void updateRecordTime() {
        if (mRecorder != null) {

            // Example with maxRecordTime 60: the first call reports 1000 at once, each later
            // second adds 1000 up to 60000, and the next tick stops the recording at about 60 s.
            if (currentTime < maxRecordTime) {
                currentTime++;
                mHandler.postDelayed(mUpdateRecordTimeTimer, 1000);
                if (mRecordCallback != null) {
                    mRecordCallback.onSecondChange(currentTime *1000);

                }
            } else {
                // Ends through stopRecord, so a recording that reaches the limit reports
                // onCompletion(true), as a manual stop does.
                stopRecord();
            }
        }
    }

    public void startRecord(int maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
        // Each call writes a new file, and getPath and getDuration then point to it.
        mAudioRecordPath = CURRENT_RECORD_FILE + System.currentTimeMillis() + ".amr";
        startSystemRecorder();
    }

    public void stopRecord(){
        if(mIsCallkitRecorder){
            stopCallkitRecord();
        } else {
            stopMediaRecord();
        }
    }
}
