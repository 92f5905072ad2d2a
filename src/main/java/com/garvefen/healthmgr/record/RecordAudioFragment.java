/*
 * Records a voice note with ZegoExpressEngine into the cache directory and plays it back through
 * the engine's media player. initViews creates the engine and player, sets their handlers and
 * hides delete, submit and play until a take exists. The record button routes RecordToggleAction
 * through a microphone permission request; startRecord and stopRecord swap the record icon, and
 * stopRecord reveals the hidden controls. onDestroy stops an active recording and the player
 * before destroying the engine, and RecordDestroyCallback runs once that is done.
 */
package com.garvefen.healthmgr.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.util.MDialog;
import com.garvefen.healthmgr.R;

import java.io.File;

import app.core.PermissionRequester;
import app.record.MediaLoadCallback;
import app.record.MediaPlayerEventListener;
import app.record.RecordDeleteAction;
import app.record.RecordDestroyCallback;
import app.record.RecordProgressHandler;
import app.record.RecordToggleAction;
import app.ui.view.ViewExtKt;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import kotlin.collections.CollectionsKt;

/**
 * Records a voice note of at most five minutes, plays it back, deletes or re-records it; submit
 * closes the screen and, once the engine is gone, posts the file path on the "TypeUpload" bus.
 */
public final class RecordAudioFragment extends NewBaseFragment {
    /**
     * Created in initViews and destroyed in onDestroy, so the methods that use it work only
     * between those two calls.
     */
    public ZegoExpressEngine engine;
    public ZegoMediaPlayer mediaPlayer;
    /**
     * One config for every take: startRecord gives it a new filePath each time, and playback
     * always reads the latest one.
     */
    public final ZegoDataRecordConfig recordInfo = new ZegoDataRecordConfig();
    public String recordTime = "00:00";
    /**
     * Read by onDestroy, but set outside this class; startRecord and stopRecord leave it
     * unchanged.
     */
    public boolean recording;
    public boolean recorded;
    /**
     * Set only by the submit button, just before the activity finishes.
     */
    public boolean needUpload;

    public ZegoDataRecordConfig getRecordInfo() {
        return recordInfo;
    }

    @Override
    public int getLayoutViewId2() {
        return R.layout.fragment_record_audio;
    }

    @Override
    public void initViews(View rootView) {
        ZegoEngineProfile profile = new ZegoEngineProfile();
        profile.appID = 0L;
        profile.scenario = ZegoScenario.STANDARD_VOICE_CALL;
        profile.application = requireActivity().getApplication();
        engine = ZegoExpressEngine.createEngine(profile, null);
        engine.setDataRecordEventHandler(new RecordProgressHandler(this));
        // The player comes from the engine, so onDestroy stops it before the engine is destroyed.
        mediaPlayer = engine.createMediaPlayer();
        mediaPlayer.setEventHandler(new MediaPlayerEventListener(this));
        // Audio only; filePath stays unset until startRecord.
        recordInfo.recordType = ZegoDataRecordType.ONLY_AUDIO;

        ViewExtKt.hide(rootView.findViewById(R.id.ivDel));
        ViewExtKt.hide(rootView.findViewById(R.id.btnSubmit));
        ViewExtKt.hide(rootView.findViewById(R.id.imAudioControl));
        ((TextView) rootView.findViewById(R.id.tvRecordTime)).setText("00:00/05:00");
        // The toggle is passed to the permission requester as the action for the microphone
        // request instead of running directly.
        rootView.findViewById(R.id.imRecordControl).setOnClickListener(v -> PermissionRequester.INSTANCE
                .startRequest(requireContext(), CollectionsKt.listOf("MICROPHONE"), new RecordToggleAction(this)));
        rootView.findViewById(R.id.imAudioControl).setOnClickListener(v -> togglePlayback());
        // Asks for confirmation first; RecordDeleteAction runs on confirm.
        rootView.findViewById(R.id.ivDel).setOnClickListener(v -> MDialog.tip(requireContext(),
                "确定删除当前录音？", "取消", "确定", new RecordDeleteAction(this, false)));
        rootView.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            needUpload = true;
            requireActivity().finish();
        });
    }

    @Override
    public void initData() {
    }

    public void startRecord() {
        // The millisecond time in the name (record_<millis>.m4a) gives each take its own file, so
        // re-recording never overwrites the previous take.
        recordInfo.filePath = new File(requireContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        engine.startRecordingCapturedData(recordInfo, ZegoPublishChannel.MAIN);
        ((ImageView) getView().findViewById(R.id.imRecordControl)).setImageResource(R.drawable.ic_record_audio);
    }

    public void stopRecord() {
        engine.stopRecordingCapturedData(ZegoPublishChannel.MAIN);
        // recorded becomes true here and nothing in this class sets it back.
        recorded = true;
        ((ImageView) getView().findViewById(R.id.imRecordControl)).setImageResource(R.drawable.ic_record_start);
        ViewExtKt.show(getView().findViewById(R.id.ivDel));
        ViewExtKt.show(getView().findViewById(R.id.btnSubmit));
        ViewExtKt.show(getView().findViewById(R.id.imAudioControl));
    }

    private void togglePlayback() {
        ZegoMediaPlayerState state = mediaPlayer.getCurrentState();
        if (state == ZegoMediaPlayerState.PLAYING) {
            mediaPlayer.pause();
        } else if (state == ZegoMediaPlayerState.PAUSING) {
            mediaPlayer.resume();
        } else {
            // Any other state, such as idle after playback ends, loads the latest take's file
            // again, and MediaLoadCallback handles the load result.
            mediaPlayer.loadResource(recordInfo.filePath, new MediaLoadCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        // An active take is stopped first so the engine is not destroyed in the middle of a
        // recording.
        if (recording) engine.stopRecordingCapturedData(ZegoPublishChannel.MAIN);
        mediaPlayer.stop();
        // Destruction completes through RecordDestroyCallback, which runs after the engine is
        // gone.
        ZegoExpressEngine.destroyEngine(new RecordDestroyCallback(this));
        super.onDestroy();
    }
}
