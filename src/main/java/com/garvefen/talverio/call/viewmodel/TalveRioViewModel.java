/*
 * Holds the call screen's state around a ZegoExpressEngine: the ordered stream list, the local
 * mic, camera and screen-share flags, the video resolution and orientation, and the action
 * buttons. The first entry of streams is the one drawn into previewCanvas, either as the local
 * preview or as a remote stream played in the big video type. An add, insert or remove that
 * changes that first entry therefore starts preview or playback there. Mic, camera and
 * screen-share changes update the local stream's ZegoDevice, publish it as JSON stream extra info,
 * and push a copy through updateCurrentStream and the LiveData fields. previewCanvas,
 * commandSender, localZegoStream and meetNetViewModel are assigned from outside, and their getters
 * throw an UninitializedPropertyAccessException until then.
 */
package com.garvefen.talverio.call.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garvefen.talverio.R;
import com.garvefen.talverio.call.bean.BottomAction;
import com.garvefen.talverio.call.bean.Member;
import com.garvefen.talverio.call.bean.TalveRioStream;
import com.garvefen.talverio.call.bean.ZegoDevice;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoVideoSourceType;
import im.zego.zegoexpress.constants.ZegoVideoStreamType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.zego.callback.EngineDestroyCallback;
import app.zego.callback.RoomCommandSender;
import app.zego.callback.StreamExtraInfoLogCallbackOne;
import app.zego.callback.StreamExtraInfoLogCallbackThree;
import app.zego.callback.StreamExtraInfoLogCallbackTwo;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

public final class TalveRioViewModel extends AndroidViewModel {
    public TalveRioViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");


    }
    /**
     * Must be assigned before toggleMic or toggleCamera runs, since both read members through
     * getMeetNetViewModel.
     */
    public MeetNetViewModel meetNetViewModel;
    /**
     * Null until the owner assigns it. Each instance call on it in this class checks for null
     * first, so those calls are skipped while it is unset.
     */
    public ZegoExpressEngine engine;
    /**
     * One config object reused throughout: applyOrientation writes the resolutions into it and
     * then passes it to setVideoConfig.
     */
    public ZegoVideoConfig videoConfig = new ZegoVideoConfig();
    /**
     * Used for logoutRoom in release and for building user stream IDs in removeStreams.
     */
    public String roomId = "";
    public String streamPrefix = "";
    /**
     * Stream ID of this device's own publish stream. Any entry in streams whose ID equals it is
     * treated as the local stream.
     */
    public String localStreamId = "";

    /**
     * Ordered streams. Index 0 is shown large on previewCanvas, and the others keep their order,
     * with non-pinned streams added at the end.
     */
    public final List<TalveRioStream> streams = new ArrayList<>();
    public boolean autoPlay = true;
    /**
     * Starts muted, so the first toggleMic call unmutes.
     */
    public boolean micMuted = true;
    public boolean previewing = true;

    /**
     * One mutable object reused by updateCurrentStream for every currentStreamLiveData value, so
     * observers receive the same instance each time.
     */
    public final TalveRioStream sharedStream = new TalveRioStream("", 0, null, new ZegoDevice(0, 0, null));
    /**
     * When true, addStream appends members marked top instead of pinning them first. insertStream
     * does not read this flag.
     */
    public boolean topDisabled;

    /**
     * Portrait 540x960 until setHighResolution changes them. applyOrientation swaps width and
     * height for orientations 1 and 3.
     */
    public int captureWidth = 540;
    public int captureHeight = 960;
    public int encodeWidth = 540;
    public int encodeHeight = 960;



    /**
     * -1 until applyOrientation stores the value it was given. Values other than 0 to 3 map to
     * ORIENTATION_0.
     */
    public int orientation = -1;
    /**
     * Cleared by stopScreenShare. release and toggleCamera read it to decide whether to stop
     * screen capture or touch the preview.
     */
    public boolean screenSharing;
    public int screenWidth;
    public int screenHeight;

    public RoomCommandSender commandSender;
    public Member currentMember;
    /** Token of the joined room, used to log in to the Zego room. */
    public String roomToken;
    /** Room type of the joined room; only type 1 shows the host tag. */
    public int roomType;
    public boolean speakerOn = true;
    public boolean isFrontCamera = true;

    /**
     * Each action carries a label, a drawable and an integer: 5 to 7 here, 0 to 3 in bottomActions
     * and 4 in moreAction, so no two actions share a number.
     */
    public final List<BottomAction> topActions = CollectionsKt.mutableListOf(new BottomAction[]{new BottomAction("翻转", R.drawable.room_icon_camera, 5),
            new BottomAction("横竖屏", R.drawable.room_icon_orient, 6),
            new BottomAction("成员管理", R.drawable.icon_room_member, 7)});

    public final List<BottomAction> bottomActions = CollectionsKt.mutableListOf(new BottomAction[]{new BottomAction("取消静音", R.drawable.room_icon_mic_close, 0),
            new BottomAction("开启视频", R.drawable.room_icon_camera_close, 1),
            new BottomAction("会议资料", R.drawable.room_icon_infor, 2),
            new BottomAction("屏幕共享", R.drawable.room_icon_open_capture, 3)});

    public BottomAction moreAction = new BottomAction("更多", R.drawable.room_icon_more, 4);

    public final MutableLiveData<List<TalveRioStream>> streamsLiveData = new MutableLiveData<>();

    public final MutableLiveData<TalveRioStream> currentStreamLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> nameLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> cameraOnLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> micMutedLiveData = new MutableLiveData<>();

    public ZegoStream localZegoStream;

    /**
     * Starts false. toggleCamera flips it, and stopScreenShare re-applies it to the engine.
     */
    public boolean cameraOn;

    /**
     * Set by the first release call so that later calls do nothing.
     */
    public boolean released;

    public ZegoCanvas previewCanvas;

    /**
     * Drops the streams matching the removed ZegoStreams (arrayList) or the users who left
     * (arrayList2), stops playing each dropped ID, and shows the new first entry if the first
     * entry changed. The list must be non-empty on entry, because its first element is saved for
     * that comparison. Example: with streams [A, B, C] and A removed, A stops playing, B is now
     * first, and B is played in the big video type (or previewed if B is localStreamId).
     */
    public static final void removeStreams(TalveRioViewModel talveRioViewModel, ArrayList arrayList, ArrayList arrayList2) {
        TalveRioStream talveRioStream = talveRioViewModel.streams.get(0);
        Iterator<TalveRioStream> it = talveRioViewModel.streams.iterator();
        ArrayList<String> arrayList3 = new ArrayList<>();
        while (it.hasNext()) {
            TalveRioStream next = it.next();
            // Limits each entry to one removal even if it matches several stream or user entries,
            // since a second it.remove() on the same element would throw IllegalStateException.
            boolean removed = false;
            if (arrayList != null) {
                for (ZegoStream zegoStream : (ArrayList<ZegoStream>) arrayList) {
                    if (!removed && Intrinsics.areEqual(next.getStreamID(), zegoStream.streamID)) {
                        String str = zegoStream.streamID;
                        Intrinsics.checkNotNullExpressionValue(str, "stream.streamID");
                        arrayList3.add(str);
                        // Removing through the iterator keeps the outer loop valid, whereas
                        // removing from streams directly would throw
                        // ConcurrentModificationException.
                        it.remove();
                        removed = true;
                    }
                }
            }
            if (arrayList2 != null) {
                for (ZegoUser zegoUser : (ArrayList<ZegoUser>) arrayList2) {
                    // a user's stream ID is "<roomId>_<userId>"
                    String sb = talveRioViewModel.roomId + "_" + zegoUser.userID;
                    if (!removed && Intrinsics.areEqual(next.getStreamID(), sb)) {
                        arrayList3.add(sb);
                        it.remove();
                        removed = true;
                    }
                }
            }
        }
        // Engine calls and the LiveData update happen only when at least one entry was removed.
        if (arrayList3.size() > 0) {
            for (String str2 : arrayList3) {
                ZegoExpressEngine zegoExpressEngine = talveRioViewModel.engine;
                if (zegoExpressEngine != null) {
                    zegoExpressEngine.stopPlayingStream(str2);
                }
            }
            // the first stream changed, so show the new first one in the big view
            if (!Intrinsics.areEqual(talveRioStream.getStreamID(), talveRioViewModel.streams.get(0).getStreamID())) {
                // A local first entry uses the camera preview, while a remote one is switched to
                // the big video layer and then played into the same canvas.
                if (Intrinsics.areEqual(talveRioViewModel.streams.get(0).getStreamID(), talveRioViewModel.localStreamId)) {
                    ZegoExpressEngine zegoExpressEngine2 = talveRioViewModel.engine;
                    if (zegoExpressEngine2 != null) {
                        zegoExpressEngine2.startPreview(talveRioViewModel.getPreviewCanvas());
                    }
                } else {
                    ZegoExpressEngine zegoExpressEngine3 = talveRioViewModel.engine;
                    if (zegoExpressEngine3 != null) {
                        zegoExpressEngine3.setPlayStreamVideoType(talveRioViewModel.streams.get(0).getStreamID(), ZegoVideoStreamType.BIG);
                    }
                    ZegoExpressEngine zegoExpressEngine4 = talveRioViewModel.engine;
                    if (zegoExpressEngine4 != null) {
                        zegoExpressEngine4.startPlayingStream(talveRioViewModel.streams.get(0).getStreamID(), talveRioViewModel.getPreviewCanvas());
                    }
                }
            }
            // Posts the same list object. setValue must run on the main thread.
            talveRioViewModel.streamsLiveData.setValue(talveRioViewModel.streams);
        }
    }

    /**
     * Same placement as addStream but without the topDisabled check. A member with top set is put
     * at index 0 and the new first entry is shown on previewCanvas; any other member, including
     * null, is appended. streamsLiveData is not posted here.
     */
    public static final void insertStream(TalveRioViewModel talveRioViewModel, Member member, ZegoStream zegoStream, ZegoDevice zegoDevice) {
        if (member != null ? member.getTop() : false) {
            List<TalveRioStream> list = talveRioViewModel.streams;
            String str = zegoStream.streamID;
            Intrinsics.checkNotNullExpressionValue(str, "zegoStream.streamID");
            list.add(0, new TalveRioStream(str, -1, member, zegoDevice));
            int i = 0;
            // Renumbers after the front insert so that entry k gets tag k-1. For example, [P, A,
            // B] becomes tags -1, 0, 1.
            for (Object obj : talveRioViewModel.streams) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ((TalveRioStream) obj).setTag(i - 1);
                i = i2;
            }
            if (Intrinsics.areEqual(talveRioViewModel.streams.get(0).getStreamID(), talveRioViewModel.localStreamId)) {
                ZegoExpressEngine zegoExpressEngine = talveRioViewModel.engine;
                if (zegoExpressEngine != null) {
                    zegoExpressEngine.startPreview(talveRioViewModel.getPreviewCanvas());
                }
            } else {
                ZegoExpressEngine zegoExpressEngine2 = talveRioViewModel.engine;
                if (zegoExpressEngine2 != null) {
                    zegoExpressEngine2.setPlayStreamVideoType(talveRioViewModel.streams.get(0).getStreamID(), ZegoVideoStreamType.BIG);
                }
                ZegoExpressEngine zegoExpressEngine3 = talveRioViewModel.engine;
                if (zegoExpressEngine3 != null) {
                    zegoExpressEngine3.startPlayingStream(talveRioViewModel.streams.get(0).getStreamID(), talveRioViewModel.getPreviewCanvas());
                }
            }
        } else {
            List<TalveRioStream> list2 = talveRioViewModel.streams;
            String str2 = zegoStream.streamID;
            Intrinsics.checkNotNullExpressionValue(str2, "zegoStream.streamID");
            // The tag is the list size before adding, which is the new entry's index: appended to
            // three streams, it gets 3.
            list2.add(new TalveRioStream(str2, talveRioViewModel.streams.size(), member, zegoDevice));
        }
    }

    /**
     * Ends the call once. It stops publishing and preview, leaves the room, stops screen capture
     * if sharing, clears the global API callback and stops sound level monitoring, all while the
     * engine still exists, and only then destroys it.
     */
    public final void release() {
        if (!this.released) {
            this.released = true;
            LogUtils.d("---------关闭引擎-------");
            ZegoExpressEngine zegoExpressEngine = this.engine;
            if (zegoExpressEngine != null) {
                zegoExpressEngine.stopPublishingStream();
            }
            ZegoExpressEngine zegoExpressEngine2 = this.engine;
            if (zegoExpressEngine2 != null) {
                zegoExpressEngine2.stopPreview();
            }
            ZegoExpressEngine zegoExpressEngine3 = this.engine;
            if (zegoExpressEngine3 != null) {
                zegoExpressEngine3.logoutRoom(this.roomId);
            }
            if (this.screenSharing) {
                ZegoExpressEngine zegoExpressEngine4 = this.engine;
                if (zegoExpressEngine4 != null) {
                    zegoExpressEngine4.stopScreenCapture();
                }
            }
            ZegoExpressEngine.setApiCalledCallback(null);
            ZegoExpressEngine zegoExpressEngine5 = this.engine;
            if (zegoExpressEngine5 != null) {
                zegoExpressEngine5.stopSoundLevelMonitor();
            }
            // destroyEngine is static, so it runs even when engine is null. The engine field
            // itself is not cleared here.
            ZegoExpressEngine.destroyEngine(EngineDestroyCallback.INSTANCE);
        }
    }

    /**
     * Switches the main channel back to the camera and restores low-resolution video.
     * setHighResolution(false) must come before applyOrientation, since applyOrientation is what
     * copies the new sizes into videoConfig and sends them to the engine. The local entry's share
     * state then becomes DISABLE, the camera is enabled per cameraOn, the device JSON is published
     * as extra info, and the current stream is refreshed. screenSharing is cleared last.
     */
    public final void stopScreenShare() {
        ZegoExpressEngine zegoExpressEngine = this.engine;
        if (zegoExpressEngine != null) {
            zegoExpressEngine.stopScreenCapture();
        }
        ZegoExpressEngine zegoExpressEngine2 = this.engine;
        if (zegoExpressEngine2 != null) {
            zegoExpressEngine2.setVideoSource(ZegoVideoSourceType.ZEGO_VIDEO_SOURCE_CAMERA, ZegoPublishChannel.MAIN);
        }
        setHighResolution(false);
        applyOrientation(this.orientation);
        int i = 0;
        for (Object obj : this.streams) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TalveRioStream talveRioStream = (TalveRioStream) obj;
            if (Intrinsics.areEqual(talveRioStream.getStreamID(), this.localStreamId)) {
                talveRioStream.getZegoDevice().setShare(ZegoRemoteDeviceState.DISABLE.value());
                ZegoExpressEngine zegoExpressEngine3 = this.engine;
                if (zegoExpressEngine3 != null) {
                    zegoExpressEngine3.enableCamera(this.cameraOn);
                }
                ZegoExpressEngine zegoExpressEngine4 = this.engine;
                if (zegoExpressEngine4 != null) {
                    zegoExpressEngine4.setStreamExtraInfo(GsonUtils.toJson(talveRioStream.getZegoDevice()), StreamExtraInfoLogCallbackThree.INSTANCE);
                }
                // Passes the index minus one as the tag, the same offset toggleMic and
                // toggleCamera use.
                updateCurrentStream(talveRioStream.getStreamID(), i - 1, talveRioStream.getMember(), talveRioStream.getZegoDevice());
            }
            i = i2;
        }
        this.screenSharing = false;
    }

    /**
     * Stores the orientation, picks the matching ZegoOrientation and sets the resolutions: 0 and 2
     * keep width by height, while 1 and 3 swap them. With the default 540x960, orientation 1 gives
     * capture and encode sizes of 960x540 with ORIENTATION_90. Any other value uses ORIENTATION_0
     * and leaves the resolutions already in videoConfig untouched, though videoConfig is still
     * sent.
     */
    public final void applyOrientation(int i) {
        ZegoOrientation zegoOrientation;
        this.orientation = i;
        ZegoOrientation zegoOrientation2 = ZegoOrientation.ORIENTATION_0;
        if (i == 0) {
            this.videoConfig.setCaptureResolution(this.captureWidth, this.captureHeight);
            this.videoConfig.setEncodeResolution(this.encodeWidth, this.encodeHeight);
            zegoOrientation = zegoOrientation2;
        } else if (2 == i) {
            zegoOrientation = ZegoOrientation.ORIENTATION_180;
            this.videoConfig.setCaptureResolution(this.captureWidth, this.captureHeight);
            this.videoConfig.setEncodeResolution(this.encodeWidth, this.encodeHeight);
        } else if (3 == i) {
            zegoOrientation = ZegoOrientation.ORIENTATION_270;
            this.videoConfig.setCaptureResolution(this.captureHeight, this.captureWidth);
            this.videoConfig.setEncodeResolution(this.encodeHeight, this.encodeWidth);
        } else if (1 == i) {
            zegoOrientation = ZegoOrientation.ORIENTATION_90;
            this.videoConfig.setCaptureResolution(this.captureHeight, this.captureWidth);
            this.videoConfig.setEncodeResolution(this.encodeHeight, this.encodeWidth);
        } else {
            zegoOrientation = zegoOrientation2;
        }
        // Orientation is applied before the config. While engine is null both calls are skipped,
        // but the orientation field and videoConfig have already changed.
        ZegoExpressEngine zegoExpressEngine = this.engine;
        if (zegoExpressEngine != null) {
            zegoExpressEngine.setAppOrientation(zegoOrientation);
        }
        ZegoExpressEngine zegoExpressEngine2 = this.engine;
        if (zegoExpressEngine2 != null) {
            zegoExpressEngine2.setVideoConfig(this.videoConfig);
        }
    }

    /**
     * Throws an UninitializedPropertyAccessException naming commandControl while the field is
     * null.
     */
    public final RoomCommandSender getCommandSender() {
        RoomCommandSender roomCommandSender = this.commandSender;
        if (roomCommandSender != null) {
            return roomCommandSender;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commandControl");
        throw null;
    }

    public final ZegoStream getLocalZegoStream() {
        ZegoStream zegoStream = this.localZegoStream;
        if (zegoStream != null) {
            return zegoStream;
        }
        Intrinsics.throwUninitializedPropertyAccessException("localZegoStream");
        throw null;
    }

    public final MeetNetViewModel getMeetNetViewModel() {
        MeetNetViewModel meetNetViewModel = this.meetNetViewModel;
        if (meetNetViewModel != null) {
            return meetNetViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("meetNetViewModel");
        throw null;
    }

    /**
     * Throws while unset, so any path that starts preview or playback needs previewCanvas assigned
     * first.
     */
    public final ZegoCanvas getPreviewCanvas() {
        ZegoCanvas zegoCanvas = this.previewCanvas;
        if (zegoCanvas != null) {
            return zegoCanvas;
        }
        Intrinsics.throwUninitializedPropertyAccessException("previewCanvas");
        throw null;
    }

    /**
     * Changes only the four size fields, with encode equal to capture: 1080x1920 when true,
     * 540x960 when false. Nothing reaches the engine until applyOrientation runs.
     */
    public final void setHighResolution(boolean z) {
        this.captureWidth = z ? 1080 : 540;
        int i = z ? 1920 : 960;
        this.captureHeight = i;
        this.encodeWidth = this.captureWidth;
        this.encodeHeight = i;
    }

    /**
     * Places a new stream. If topDisabled is false and the member is marked top, the stream goes
     * to index 0 and is shown on previewCanvas at once; otherwise, including for a null member, it
     * is appended. streamsLiveData is not posted here.
     */
    public final void addStream(Member member, ZegoStream zegoStream, ZegoDevice zegoDevice) {
        if (!this.topDisabled && (member != null ? member.getTop() : false)) {
            List<TalveRioStream> list = this.streams;
            String str = zegoStream.streamID;
            Intrinsics.checkNotNullExpressionValue(str, "zegoStream.streamID");
            list.add(0, new TalveRioStream(str, -1, member, zegoDevice));
            int i = 0;
            // Retags the whole list: entry k gets k-1, so the pinned stream is -1 and the previous
            // first entry, now at index 1, becomes 0.
            for (Object obj : this.streams) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ((TalveRioStream) obj).setTag(i - 1);
                i = i2;
            }
            // A local pinned stream only starts the preview, while a remote one is set to the big
            // video type and played into previewCanvas. The stream that was first before is not
            // stopped here.
            if (Intrinsics.areEqual(this.streams.get(0).getStreamID(), this.localStreamId)) {
                ZegoExpressEngine zegoExpressEngine = this.engine;
                if (zegoExpressEngine != null) {
                    zegoExpressEngine.startPreview(getPreviewCanvas());
                }
            } else {
                ZegoExpressEngine zegoExpressEngine2 = this.engine;
                if (zegoExpressEngine2 != null) {
                    zegoExpressEngine2.setPlayStreamVideoType(this.streams.get(0).getStreamID(), ZegoVideoStreamType.BIG);
                }
                ZegoExpressEngine zegoExpressEngine3 = this.engine;
                if (zegoExpressEngine3 != null) {
                    zegoExpressEngine3.startPlayingStream(this.streams.get(0).getStreamID(), getPreviewCanvas());
                }
            }
        } else {
            List<TalveRioStream> list2 = this.streams;
            String str2 = zegoStream.streamID;
            Intrinsics.checkNotNullExpressionValue(str2, "zegoStream.streamID");
            list2.add(new TalveRioStream(str2, this.streams.size(), member, zegoDevice));
        }
    }

    /**
     * Overwrites the shared stream's fields and posts it, so an observer still holding an earlier
     * value sees that value change too. It uses setValue, so it must run on the main thread.
     */
    public final void updateCurrentStream(String str, int i, Member member, ZegoDevice zegoDevice) {
        this.sharedStream.setStreamID(str);
        this.sharedStream.setTag(i);
        this.sharedStream.setMember(member);
        this.sharedStream.setZegoDevice(zegoDevice);
        this.currentStreamLiveData.setValue(this.sharedStream);
    }

    /**
     * Flips the mute flag and applies it to the engine. For the local entry it then sets the mic
     * state (DISABLE when muted, OPEN otherwise), publishes the device as JSON extra info and
     * refreshes the current stream. micMutedLiveData is posted after the loop even when no local
     * entry exists.
     */
    public final void toggleMic() {
        boolean z = !this.micMuted;
        this.micMuted = z;
        ZegoExpressEngine zegoExpressEngine = this.engine;
        if (zegoExpressEngine != null) {
            zegoExpressEngine.muteMicrophone(z);
        }
        int value = this.micMuted ? ZegoRemoteDeviceState.DISABLE.value() : ZegoRemoteDeviceState.OPEN.value();
        int i = 0;
        for (Object obj : this.streams) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TalveRioStream talveRioStream = (TalveRioStream) obj;
            if (Intrinsics.areEqual(talveRioStream.getStreamID(), this.localStreamId)) {
                // Changes the device stored in the list. The device passed to updateCurrentStream
                // below is a new copy holding the stored cam, the new mic and the stored share
                // values.
                this.streams.get(i).getZegoDevice().setMic(value);
                ZegoExpressEngine zegoExpressEngine2 = this.engine;
                if (zegoExpressEngine2 != null) {
                    zegoExpressEngine2.setStreamExtraInfo(GsonUtils.toJson(this.streams.get(i).getZegoDevice()), StreamExtraInfoLogCallbackOne.INSTANCE);
                }
                // Needs meetNetViewModel set, otherwise getMeetNetViewModel throws.
                updateCurrentStream(talveRioStream.getStreamID(), i - 1, getMeetNetViewModel().getMember(talveRioStream.getStreamID(), this.roomId), new ZegoDevice(talveRioStream.getZegoDevice().getCam(), value, talveRioStream.getZegoDevice().getShare()));
            }
            i = i2;
        }
        this.micMutedLiveData.setValue(Boolean.valueOf(this.micMuted));
    }

    /**
     * Flips cameraOn and applies it to the engine. Turning the camera on starts the preview only
     * when the local stream is first and no screen share is running, and turning it off stops the
     * preview unless sharing. It then marks the local device's cam OPEN or DISABLE, publishes it
     * as extra info, refreshes the current stream and posts cameraOnLiveData.
     */
    public final void toggleCamera() {
        boolean z = !this.cameraOn;
        this.cameraOn = z;
        ZegoExpressEngine zegoExpressEngine = this.engine;
        if (zegoExpressEngine != null) {
            zegoExpressEngine.enableCamera(z);
        }
        int i = 0;
        if (this.cameraOn) {
            // Reads streams.get(0), so the list must hold at least one entry when the camera is
            // turned on.
            if (Intrinsics.areEqual(this.streams.get(0).getStreamID(), this.localStreamId) && !this.screenSharing) {
                ZegoExpressEngine zegoExpressEngine2 = this.engine;
                if (zegoExpressEngine2 != null) {
                    zegoExpressEngine2.startPreview(getPreviewCanvas());
                }
            }
        } else if (!this.screenSharing) {
            ZegoExpressEngine zegoExpressEngine3 = this.engine;
            if (zegoExpressEngine3 != null) {
                zegoExpressEngine3.stopPreview();
            }
        }
        int value = this.cameraOn ? ZegoRemoteDeviceState.OPEN.value() : ZegoRemoteDeviceState.DISABLE.value();
        for (Object obj : this.streams) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TalveRioStream talveRioStream = (TalveRioStream) obj;
            if (Intrinsics.areEqual(talveRioStream.getStreamID(), this.localStreamId)) {
                this.streams.get(i).getZegoDevice().setCam(value);
                ZegoExpressEngine zegoExpressEngine4 = this.engine;
                if (zegoExpressEngine4 != null) {
                    zegoExpressEngine4.setStreamExtraInfo(GsonUtils.toJson(this.streams.get(i).getZegoDevice()), StreamExtraInfoLogCallbackTwo.INSTANCE);
                }
                // A new ZegoDevice carries the new cam value together with the stored mic and
                // share values.
                updateCurrentStream(talveRioStream.getStreamID(), i - 1, getMeetNetViewModel().getMember(talveRioStream.getStreamID(), this.roomId), new ZegoDevice(value, talveRioStream.getZegoDevice().getMic(), talveRioStream.getZegoDevice().getShare()));
            }
            i = i2;
        }
        this.cameraOnLiveData.setValue(Boolean.valueOf(this.cameraOn));
    }

}
